/*
 * A BaseQuickAdapter that binds a video's title, play count and cover image into whatever layout
 * it is given. That layout must contain tv_title, tv_play_count and iv_cover. Subclasses either
 * fix the layout or extend convert after calling super.
 */
package com.app.yikeshijie.module.ui.adapter;

import android.widget.ImageView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.CommonVideoListBean;
import com.app.yikeshijie.common.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Video cells: cover, title and play count, in the layout given. Every video list but the feed uses it.
 */
public class AboutVideoAdapter extends BaseQuickAdapter<CommonVideoListBean.ListBean, BaseViewHolder> {

    public AboutVideoAdapter(int layoutResId) {
        // Starts with no data. The list is supplied later.
        super(layoutResId, null);
    }

    public AboutVideoAdapter(int layoutResId, List<CommonVideoListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonVideoListBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The count gets a suffix appended. For example, a play count of 1200 becomes "1200次播放".
        holder.setText(R.id.tv_play_count, item.getPlayCount() + "次播放");
        ImageLoader.getInstance().loadImage(getContext(), item.getCoverImg(), (ImageView) holder.getView(R.id.iv_cover));
    }
}
