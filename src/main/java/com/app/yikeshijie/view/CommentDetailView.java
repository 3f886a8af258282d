package com.app.yikeshijie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.yikeshijie.R;
import com.app.yikeshijie.util.StringUtil;
import com.app.yikeshijie.util.ToastUtil;

/**
 * The comment bar: showCommentInput opens it for a comment ("comment_video") or a reply
 * ("comment_video_repay") on the given id; send hands the text on, and empty text is not sent.
 */
public class CommentDetailView extends LinearLayout {
    private final EditText editText;
    private OnSendClickListener listener;
    private String type;
    private int id;

    public CommentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_comment_detail, this);
        editText = findViewById(R.id.et_comment);
        setVisibility(GONE);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (StringUtil.isEmpty(content)) {
                ToastUtil.showToast("请输入评论内容");
                return;
            }
            if (listener != null) {
                listener.onCommentSend(type, id, content);
            }
        });
    }

    public void showCommentInput(String type, int id) {
        this.type = type;
        this.id = id;
        editText.setHint("comment_video_repay".equals(type) ? "回复评论" : "写评论...");
        setVisibility(View.VISIBLE);
        editText.requestFocus();
    }

    public EditText getEditTextView() {
        return editText;
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.listener = listener;
    }

    public interface OnSendClickListener {
        void onCommentSend(String type, int id, String content);
    }
}
