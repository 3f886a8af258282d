/*
 * Binds each item's title, content and creation time into item_message. MyGoldActivity also uses
 * it to list coin records.
 */
package com.app.yikeshijie.module.ui.adapter;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.MessageInteractiveBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Messages and coin records: title, text and time. */
public class MessageAdapter extends BaseQuickAdapter<MessageInteractiveBean.ListBean, BaseViewHolder> {

    public MessageAdapter() {
        // The layout is fixed here, and the adapter starts with no data.
        super(R.layout.item_message, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageInteractiveBean.ListBean item) {
        holder.setText(R.id.tv_message_title, item.getTitle());
        holder.setText(R.id.tv_message_content, item.getContent());
        holder.setText(R.id.tv_message_time, item.getCreatedAt());
    }
}
