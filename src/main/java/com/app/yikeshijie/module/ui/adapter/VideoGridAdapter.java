/*
 * An AboutVideoAdapter fixed to the item_gridview layout that starts from the list passed in.
 */
package com.app.yikeshijie.module.ui.adapter;

import com.app.yikeshijie.R;
import com.app.yikeshijie.bean.CommonVideoListBean;

import java.util.List;

/** The series grid's cells. */
public class VideoGridAdapter extends AboutVideoAdapter {

    public VideoGridAdapter(List<CommonVideoListBean.ListBean> data) {
        super(R.layout.item_gridview, data);
    }
}
