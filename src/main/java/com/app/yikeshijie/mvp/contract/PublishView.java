/*
 * Callbacks for publishing a video: progress while it runs, the remote URLs and details on
 * success, or an empty result.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;

public interface PublishView extends IBaseView {
    void showPublishSuccess(String remoteVideoUrl, String remoteImgUrl, int id, String title, int duration, String type, long playTime);
    void showPublishProgress(String type, String videoPath, long progress);
    void onPublishEmpty();
}
