/*
 * Shows a video's comments in a dialog list and lets the user reply to one or report one. show
 * builds the dialog, wires tap and long-press on the adapter, then calls load. load, reply and
 * report each send a VideoApi request whose callback is wrapped by requests.call. The callbacks
 * feed the CommentView methods, which fill the adapter and the state text. show must run before
 * any other path, since they all use the dialog and state fields it sets.
 */
package com.app.yikeshijie.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.bean.CommentManagementBean;
import com.app.yikeshijie.bean.ReportReasonBean;
import com.app.yikeshijie.mvp.contract.CommentView;
import com.app.yikeshijie.util.StringUtil;
import com.app.yikeshijie.util.ToastUtil;
import com.app.yikeshijie.view.CommentDetailView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A video's comments in a sheet: tap a comment to reply to it, hold it to report it with a reason.
 * On a screen with a comment bar (CommentDetailView), the reply is typed there.
 */
public class ShareHelper implements CommentView {
    /**
     * A first page shorter than this means there are no more comments: for example, 7 items are
     * listed and the end text is shown.
     */
    private static final int PAGE_SIZE = 10;
    private final Activity activity;
    private final VideoApi model;
    private final BasePresenter<CommentView> requests;
    private final CommentAdapter adapter = new CommentAdapter();
    /**
     * Replaced on every show, while the single adapter is reused across shows.
     */
    private Dialog dialog;
    private TextView state;
    private int videoId;

    public ShareHelper(Activity activity, VideoApi model) {
        this.activity = activity;
        this.model = model;
        this.requests = new BasePresenter<>(activity);
    }

    public void show(int videoId) {
        this.videoId = videoId;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_comments);
        state = dialog.findViewById(R.id.tv_comment_state);
        RecyclerView list = dialog.findViewById(R.id.rv_comments);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Item listeners are set again on each show, on the same adapter.
        adapter.setOnItemClickListener((a, v, position) -> reply(adapter.getItem(position)));
        adapter.setOnItemLongClickListener((a, v, position) -> {
            report(adapter.getItem(position).getId());
            return true;
        });
        dialog.show();
        // Runs after the state view is found, because the callbacks write to it.
        load();
    }

    private Map<String, Object> params(String key, int value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    private void load() {
        Map<String, Object> params = params("video_id", videoId);
        // Only page 1 is requested, here and on every reload after a reply.
        params.put("page", 1);
        model.getCommentManagement(params, requests.call((CommentManagementBean data) -> {
            // A null or empty list clears the adapter and shows the empty-state text instead of a
            // list.
            if (data.getList() == null || data.getList().isEmpty()) {
                showEmptyComments();
                return;
            }
            showComments(data.getList());
            if (data.getList().size() < PAGE_SIZE) {
                onCommentsEnd();
            }
        }));
    }

    private void reply(CommentManagementBean.ListBean comment) {
        // When the activity has a comment bar, the dialog is closed and the comment id goes to the
        // bar, so no inline reply is sent from here.
        View bar = activity.findViewById(R.id.mViewCommentDetail);
        if (bar instanceof CommentDetailView) {
            dialog.dismiss();
            ((CommentDetailView) bar).showCommentInput("comment_video_repay", comment.getId());
            return;
        }
        // Inline path: each tap replaces the send button's click listener, so the send goes to the
        // comment tapped last.
        EditText input = dialog.findViewById(R.id.et_reply);
        input.setHint("回复 " + comment.getCustomerNickname());
        dialog.findViewById(R.id.tv_reply_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and sends nothing.
            if (StringUtil.isEmpty(content)) {
                ToastUtil.showToast("请输入回复内容");
                return;
            }
            Map<String, Object> params = params("comment_id", comment.getId());
            params.put("content", content);
            // On success the input is cleared, and onReplySuccess reloads page 1 so the new reply
            // appears.
            model.replyComment(params, requests.call(data -> {
                input.setText("");
                onReplySuccess("回复成功");
            }));
        });
    }

    private void report(int commentId) {
        // Reasons are fetched again on every long press.
        model.getReportReason(new HashMap<>(), requests.call((ReportReasonBean data) -> {
            // The array is filled in the same order as data.getList(), so the dialog's index which
            // picks the matching reason id.
            String[] reasons = new String[data.getList().size()];
            for (int i = 0; i < reasons.length; i++) {
                reasons[i] = data.getList().get(i).getReason();
            }
            new AlertDialog.Builder(activity).setTitle("举报原因").setItems(reasons, (d, which) -> {
                Map<String, Object> params = params("comment_id", commentId);
                params.put("reason_id", data.getList().get(which).getId());
                model.reportComment(params, requests.call(result -> onReportSuccess("举报成功")));
            }).show();
        }));
    }

    @Override
    public void showComments(List<CommentManagementBean.ListBean> comments) {
        // Hides the empty or end text before the rows are shown, so a reload that finds comments
        // replaces an earlier empty message.
        state.setVisibility(View.GONE);
        adapter.setList(comments);
    }

    @Override
    public void onReplySuccess(String msg) {
        ToastUtil.showToast(msg);
        load();
    }

    @Override
    public void onReportSuccess(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showEmptyComments() {
        // Clears the rows left from an earlier load.
        adapter.setList(null);
        state.setVisibility(View.VISIBLE);
        state.setText("还没有评论，快来抢沙发吧");
    }

    @Override
    public void onCommentsEnd() {
        state.setVisibility(View.VISIBLE);
        state.setText("没有更多评论了");
    }

    /**
     * Binds only the nickname and the content of each comment row.
     */
    static class CommentAdapter extends BaseQuickAdapter<CommentManagementBean.ListBean, BaseViewHolder> {
        CommentAdapter() {
            super(R.layout.item_comment, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommentManagementBean.ListBean item) {
            holder.setText(R.id.tv_comment_name, item.getCustomerNickname());
            holder.setText(R.id.tv_comment_content, item.getContent());
        }
    }
}
