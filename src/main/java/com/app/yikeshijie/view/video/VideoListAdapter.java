/*
 * Adapts a list of feed videos to RecyclerView rows, each with a GSY player, a title, a comment
 * count and a like count. The adapter owns its list: setData replaces it and addData appends to
 * it. Taps on the like, comment and share views, and the end of each video, go to one Listener
 * with the row's current adapter position. A "refresh-like-state" payload rebinds only the like
 * view, while refreshItem triggers a full rebind that also restarts the row's video.
 */
package com.app.yikeshijie.view.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.CommonVideoListBean;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the video feed: a player, the title and the like, comment and share buttons.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
    private final Activity activity;
    private final List<CommonVideoListBean.ListBean> data = new ArrayList<>();
    private Listener listener;
    /**
     * The position whose next full bind restarts its video, where -1 means none.
     */
    private int restartPosition = -1;

    public VideoListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<CommonVideoListBean.ListBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<CommonVideoListBean.ListBean> list) {
        int start = data.size();
        data.addAll(list);
        // New rows are announced starting at the old size: 10 existing rows plus 5 new ones give
        // an insert at positions 10 to 14.
        notifyItemRangeInserted(start, list.size());
    }

    /** Binds the row again and starts its video from the beginning. */
    public void refreshItem(int position) {
        restartPosition = position;
        // No payload is passed, so the bind goes through the full onBindViewHolder, which is where
        // restartPosition is acted on.
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_video_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // Any other payload, or none at all, falls back to the full bind, which also sets the
        // player up again.
        if (payloads.contains("refresh-like-state")) {
            bindLike(holder, data.get(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommonVideoListBean.ListBean item = data.get(position);
        holder.title.setText(item.getTitle());
        holder.comments.setText(String.valueOf(item.getCommentNum()));
        bindLike(holder, item);
        holder.player.setUp(item.getUrl(), false, item.getTitle());
        holder.player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                if (listener != null) {
                    // The position is read when the video ends, not when the row was bound, so
                    // moves made since binding are reflected.
                    listener.onItemPlay(holder.getBindingAdapterPosition());
                }
            }
        });
        if (position == restartPosition) {
            // Clearing the value first makes the restart happen once, and a later rebind of the
            // same row just sets the player up.
            restartPosition = -1;
            holder.player.release();
            holder.player.startPlayLogic();
        }
        // One listener serves all three buttons, and the receiver tells them apart by the view it
        // gets.
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onItemChildClick(v, holder.getBindingAdapterPosition());
            }
        };
        holder.like.setOnClickListener(click);
        holder.comments.setOnClickListener(click);
        holder.share.setOnClickListener(click);
    }

    private void bindLike(Holder holder, CommonVideoListBean.ListBean item) {
        holder.like.setText(String.valueOf(item.getLikeNum()));
        holder.like.setCompoundDrawablesWithIntrinsicBounds(
                item.isLike() ? R.drawable.icon_like : R.drawable.icon_like_default, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final StandardGSYVideoPlayer player;
        final TextView title;
        final TextView like;
        final TextView comments;
        final View share;

        Holder(View view) {
            super(view);
            player = view.findViewById(R.id.list_item_video_player);
            title = view.findViewById(R.id.tv_video_title);
            like = view.findViewById(R.id.btn_follow_video);
            comments = view.findViewById(R.id.layout_comment_icon);
            share = view.findViewById(R.id.btn_share_video);
        }
    }

    public interface Listener {
        void onItemChildClick(View v, int position);

        void onItemPlay(int position);
    }
}
