/*
 * Butter Knife style binder for VideoDetailActivity. The constructor looks up 22 required views in
 * source and assigns them to the activity's fields, then attaches one shared debouncing listener
 * that forwards clicks on seven views to onViewClicked. unbind reverses this by nulling the same
 * fields and detaching the listeners; a second call on the same binder throws. The click views are
 * kept in an array so unbind can reach them without another lookup.
 */
package com.app.yikeshijie.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.yikeshijie.view.CommentDetailView;
import com.app.yikeshijie.view.SpannableFoldTextView;
import com.app.yikeshijie.view.gold.TimerPercentCircleView;
import com.app.yikeshijie.view.video.MyDetailVideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.yikeshijie.R;

/**
 * Binds the view fields and the onViewClicked views, and clears them again on unbind.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind, which uses null as its already-unbound
   * flag.
   */
  private VideoDetailActivity target;
  /**
   * The views holding the click listener, in the same order as the ids array in the constructor.
   */
  private final View[] clickViews;

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity activity, View source) {
    this.target = activity;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from source or
    // its view is not of the given class, so the layout must contain every one of these.
    activity.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.mTvVideoTitle, "field 'mTvVideoTitle'", TextView.class);
    activity.mTvVideoType = Utils.findRequiredViewAsType(source, R.id.mTvVideoType, "field 'mTvVideoType'", TextView.class);
    activity.mTvVideoPlayTimes = Utils.findRequiredViewAsType(source, R.id.mTvVideoPlayTimes, "field 'mTvVideoPlayTimes'", TextView.class);
    activity.mTvVideoDec = Utils.findRequiredViewAsType(source, R.id.mTvVideoDec, "field 'mTvVideoDec'", SpannableFoldTextView.class);
    activity.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", MyDetailVideoView.class);
    activity.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.mIvPhoto, "field 'mIvPhoto'", ImageView.class);
    activity.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
    activity.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    activity.mTvFollowAction = Utils.findRequiredViewAsType(source, R.id.mTvFollowAction, "field 'mTvFollowAction'", TextView.class);
    activity.mRecyclerVideoList = Utils.findRequiredViewAsType(source, R.id.mRecyclerVideoList, "field 'mRecyclerVideoList'", RecyclerView.class);
    activity.mRecyclerLikeList = Utils.findRequiredViewAsType(source, R.id.mRecyclerLikeList, "field 'mRecyclerLikeList'", RecyclerView.class);
    activity.mRecyclerAboutVideo = Utils.findRequiredViewAsType(source, R.id.mRecyclerAboutVideo, "field 'mRecyclerAboutVideo'", RecyclerView.class);
    activity.mViewCommentDetail = Utils.findRequiredViewAsType(source, R.id.mViewCommentDetail, "field 'mViewCommentDetail'", CommentDetailView.class);
    activity.mBottom = Utils.findRequiredViewAsType(source, R.id.mBottom, "field 'mBottom'", ConstraintLayout.class);
    activity.mTvLikeTimes = Utils.findRequiredViewAsType(source, R.id.mTvLikeTimes, "field 'mTvLikeTimes'", TextView.class);
    activity.mTvCommentTimes = Utils.findRequiredViewAsType(source, R.id.mTvCommentTimes, "field 'mTvCommentTimes'", TextView.class);
    activity.mTvCommentShare = Utils.findRequiredViewAsType(source, R.id.mTvCommentShare, "field 'mTvCommentShare'", TextView.class);
    activity.mTimerCircle = Utils.findRequiredViewAsType(source, R.id.mTimerCircle, "field 'mTimerCircle'", TimerPercentCircleView.class);
    activity.ll_gu = Utils.findRequiredViewAsType(source, R.id.ll_gu, "field 'll_gu'", LinearLayout.class);
    activity.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    activity.vewStubVideo = Utils.findRequiredViewAsType(source, R.id.vewStubVideo, "field 'vewStubVideo'", LinearLayout.class);
    activity.mTvCommentDown = Utils.findRequiredViewAsType(source, R.id.mTvCommentDown, "field 'mTvCommentDown'", TextView.class);

    // One listener is shared by all click views; DebouncingOnClickListener drops a click that
    // comes before the previous one is released on the main thread, so a fast double tap reaches
    // doClick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked has to tell the seven sources apart by its id.
        activity.onViewClicked(p0);
      }
    };
    // Several of these ids are also bound as fields above, such as mTvCommentDown and
    // mTvFollowAction; rl_jump is bound only for clicks.
    int[] ids = {R.id.rl_jump, R.id.mTvCommentDown, R.id.mTvCommentShare, R.id.mTvCommentTimes,
        R.id.mTvFollowAction, R.id.mTvLikeTimes, R.id.tv_share};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A missing id throws here, after all the fields above have already been assigned.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has a reference.
    VideoDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind on this binder hits the throw above.
    this.target = null;

    target.mTvVideoTitle = null;
    target.mTvVideoType = null;
    target.mTvVideoPlayTimes = null;
    target.mTvVideoDec = null;
    target.detailPlayer = null;
    target.mIvPhoto = null;
    target.mTvUserName = null;
    target.mTvTime = null;
    target.mTvFollowAction = null;
    target.mRecyclerVideoList = null;
    target.mRecyclerLikeList = null;
    target.mRecyclerAboutVideo = null;
    target.mViewCommentDetail = null;
    target.mBottom = null;
    target.mTvLikeTimes = null;
    target.mTvCommentTimes = null;
    target.mTvCommentShare = null;
    target.mTimerCircle = null;
    target.ll_gu = null;
    target.tv_share = null;
    target.vewStubVideo = null;
    target.mTvCommentDown = null;
    // Detaching the listeners cuts the click path back to the activity; clickViews itself is final
    // and keeps the view references.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
