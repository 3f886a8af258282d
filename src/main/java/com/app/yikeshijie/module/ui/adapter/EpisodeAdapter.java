/*
 * An AboutVideoAdapter that also colours the title of the selected episode in the primary colour
 * and every other title in the dark text colour.
 */
package com.app.yikeshijie.module.ui.adapter;

import androidx.core.content.ContextCompat;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.CommonVideoListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The episode strip; the selected episode is marked. */
public class EpisodeAdapter extends AboutVideoAdapter {
    /**
     * Defaults to 0, so the first row is marked until setSelectedPosition is called.
     */
    private int selectedPosition;

    public EpisodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row so the previously marked title also loses its colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonVideoListBean.ListBean item) {
        super.convert(holder, item);
        // The selection is compared against the holder's binding adapter position, so
        // selectedPosition must use the same numbering.
        boolean selected = holder.getBindingAdapterPosition() == selectedPosition;
        holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.text_dark));
    }
}
