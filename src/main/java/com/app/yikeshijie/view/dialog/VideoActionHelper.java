/*
 * Opens the comment sheet for a feed row. The callback maps a row position to its video, and that
 * video's id is passed to show. One ShareHelper, built with a new VideoApi, serves every row.
 */
package com.app.yikeshijie.view.dialog;

import android.app.Activity;

import com.app.yikeshijie.api2.VideoApi;
import com.app.yikeshijie.bean.CommonVideoListBean;

/**
 * Actions on a feed row: its comments open in the comment sheet.
 */
public class VideoActionHelper {
    private final Callback callback;
    private final ShareHelper comments;

    public VideoActionHelper(Activity activity, Callback callback) {
        this.callback = callback;
        this.comments = new ShareHelper(activity, new VideoApi());
    }

    public void showComments(int position) {
        comments.show(callback.getVideo(position).getId());
    }

    public interface Callback {
        CommonVideoListBean.ListBean getVideo(int position);
    }
}
