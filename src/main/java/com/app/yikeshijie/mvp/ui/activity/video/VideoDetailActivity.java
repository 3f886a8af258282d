/*
 * Shows one video's detail screen and keeps its player, the timer circle, the author row, the
 * like/comment/share bar and three lists in step with that video. initData reads the id from the
 * intent and asks VideoDetailPresenter for the detail. The presenter is built with this activity
 * as its VideoDetailView, and it answers through the show* and *Done callbacks, which fill the
 * views or flip local state. showVideoDetail stores mVideoDetail, and most click handlers do
 * nothing until it is set. It also rebuilds the player through initPlayer, whose playback
 * callbacks start and stop mTimerCircle. The lifecycle methods pause and resume both the player
 * and the timer, and mPlayerPrepared and mInBackground decide whether rotation may turn into
 * fullscreen.
 */
package com.app.yikeshijie.mvp.ui.activity.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.yikeshijie.AppConstants;
import com.app.yikeshijie.R;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.MBaseActivity;
import com.app.yikeshijie.base.PageJumpUtil;
import com.app.yikeshijie.bean.GuessYouLkeBean;
import com.app.yikeshijie.bean.VideoDetailBean;
import com.app.yikeshijie.common.image.ImageLoader;
import com.app.yikeshijie.mvp.contract.VideoDetailView;
import com.app.yikeshijie.module.presenter.VideoDetailPresenter;
import com.app.yikeshijie.module.ui.adapter.AboutVideoAdapter;
import com.app.yikeshijie.module.ui.adapter.EpisodeAdapter;
import com.app.yikeshijie.module.ui.adapter.LikeAdapter;
import com.app.yikeshijie.mvp.ui.activity.user.PersonalPageActivity;
import com.app.yikeshijie.util.AppManager;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.EventBusUtil;
import com.app.yikeshijie.util.LiveEventBus;
import com.app.yikeshijie.util.Logger;
import com.app.yikeshijie.util.StringUtil;
import com.app.yikeshijie.view.CommentDetailView;
import com.app.yikeshijie.view.SpannableFoldTextView;
import com.app.yikeshijie.view.dialog.ShareDialog;
import com.app.yikeshijie.view.dialog.ShareHelper;
import com.app.yikeshijie.view.gold.TimerPercentCircleView;
import com.app.yikeshijie.view.dialog.RewardAdHelper;
import com.app.yikeshijie.view.video.MyDetailVideoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.List;

/**
 * Serves as the presenter's view, as the item click listener for all three adapters, as the
 * comment box's send listener and as the player's icon click listener, so callbacks from each of
 * these land on the shared fields below.
 */
public class VideoDetailActivity extends MBaseActivity<VideoDetailPresenter>
        implements VideoDetailView, OnItemClickListener, CommentDetailView.OnSendClickListener,
        MyDetailVideoView.OnThreeIconClickListener {
    @BindView(R.id.mTvVideoTitle)
    TextView mTvVideoTitle;
    @BindView(R.id.mTvVideoType)
    TextView mTvVideoType;
    @BindView(R.id.mTvVideoPlayTimes)
    TextView mTvVideoPlayTimes;
    @BindView(R.id.mTvVideoDec)
    SpannableFoldTextView mTvVideoDec;
    /**
     * ButterKnife binds this field, and initView assigns it again from the same view id before
     * attaching the icon click listener.
     */
    @BindView(R.id.detail_player)
    MyDetailVideoView detailPlayer;
    @BindView(R.id.mIvPhoto)
    ImageView mIvPhoto;
    @BindView(R.id.mTvUserName)
    TextView mTvUserName;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mTvFollowAction)
    TextView mTvFollowAction;
    @BindView(R.id.mRecyclerVideoList)
    RecyclerView mRecyclerVideoList;
    @BindView(R.id.mRecyclerLikeList)
    RecyclerView mRecyclerLikeList;
    @BindView(R.id.mRecyclerAboutVideo)
    RecyclerView mRecyclerAboutVideo;
    @BindView(R.id.mViewCommentDetail)
    CommentDetailView mViewCommentDetail;
    @BindView(R.id.mBottom)
    ConstraintLayout mBottom;
    @BindView(R.id.mTvLikeTimes)
    TextView mTvLikeTimes;
    @BindView(R.id.mTvCommentTimes)
    TextView mTvCommentTimes;
    @BindView(R.id.mTvCommentShare)
    TextView mTvCommentShare;
    /**
     * Counts only while the video plays: the playback callbacks and onPause/onResume start and
     * stop it, and initData and episode clicks give it the current mVideoId.
     */
    @BindView(R.id.mTimerCircle)
    TimerPercentCircleView mTimerCircle;
    /**
     * Made visible by showRecommend and hidden again by onShareDone.
     */
    @BindView(R.id.ll_gu)
    LinearLayout ll_gu;
    @BindView(R.id.tv_share)
    TextView tv_share;
    /**
     * Holds the episode list: showVideoInfo shows it and showVideoUpdate hides it.
     */
    @BindView(R.id.vewStubVideo)
    LinearLayout vewStubVideo;
    @BindView(R.id.mTvCommentDown)
    TextView mTvCommentDown;

    private EpisodeAdapter mEpisodeAdapter;
    private LikeAdapter mLikeAdapter;
    private AboutVideoAdapter mAboutAdapter;
    /**
     * Stays null until showVideoDetail runs and is replaced on each load, including episode
     * switches. onLikeDone changes its like flag and like count in place, so the counter reflects
     * local toggles, not a fresh fetch.
     */
    private VideoDetailBean mVideoDetail;
    /**
     * mLikeList backs mLikeAdapter (from showRecommend) and mAboutList backs mAboutAdapter (from
     * showGuessLikes); onItemClick reads the clicked entry's id from them by adapter position.
     */
    private List<GuessYouLkeBean.ListBean> mLikeList, mAboutList;
    private ShareHelper mShareHelper;
    /**
     * Starts as the intent's id and is replaced when an episode is picked. Comments, share URLs,
     * ShareHelper, the timer, the player and the like event all use it rather than
     * mVideoDetail.getId().
     */
    private int mVideoId;

    /**
     * Replaced on each initPlayer call. It stays disabled until the video is prepared, and the
     * lock button toggles it while the player is locked.
     */
    private OrientationUtils mOrientationUtils;
    /**
     * Set to true after onPause and false after onResume, so onConfigurationChanged does not
     * switch the player to fullscreen while the screen is not in front.
     */
    private boolean mInBackground;

    /**
     * Set to true by onPrepared, by playVideo(false) and by the reward listener; nothing in this
     * class sets it back to false. It gates the fullscreen switch on rotation and the timer calls
     * in onPause/onResume.
     */
    private boolean mPlayerPrepared = false;
    /**
     * Written only at the end of initPlayer. showVideoDetail calls refresh before initPlayer, so
     * that call receives the previous URL, which is null on the first load.
     */
    private String mPlayUrl;
    private ShareDialog mShareDialog;
    /**
     * Created in initView; its reward callback marks the player prepared and starts playback.
     */
    private RewardAdHelper mRewardAdHelper;

    /**
     * Builds the cover view, orientation helper and player options for one URL. It runs again on
     * every detail load, creating a new OrientationUtils each time after releasing the last one.
     */
    private void initPlayer(String pic, String playUrl, String title) {
        // The cover image becomes the player's thumbnail, center-cropped, and is shown until
        // playback begins.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().loadImage(this, pic, imageView);

        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        //设置旋转
        if (mOrientationUtils != null) {
            // Detaches the previous helper's listener before a new one is made, so an episode
            // switch does not leave two helpers reacting to the device orientation.
            mOrientationUtils.releaseListener();
        }
        mOrientationUtils = new OrientationUtils(this, detailPlayer);
        // Kept off until onPrepared, so rotating the device before playback starts cannot drive
        // the player into fullscreen.
        mOrientationUtils.setEnable(false);

        // Turns auto-rotation, landscape lock, auto-fullscreen by size, the fullscreen animation
        // and play-while-caching off. It leaves touch gestures and the fullscreen lock on, and
        // build applies the options to detailPlayer.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(playUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Calls the base implementation first, then enables rotation, marks the
                        // player prepared and starts the timer.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        mOrientationUtils.setEnable(true);
                        // From here on, onPause and onResume stop and restart the timer, and
                        // rotation may enter fullscreen.
                        mPlayerPrepared = true;
                        Logger.d("VideoDetailActivity", "onPrepared-----------");
                        if (mTimerCircle != null) {
                            mTimerCircle.startTimer();
                        }
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        // The stop-type callbacks (stop, stop in fullscreen, play error,
                        // completion) all stop the timer, and the resume-type ones restart it, so
                        // the timer runs only while video is actually playing.
                        super.onClickStop(url, objects);
                        Logger.d("VideoDetailActivity", "onClickStop-----------");
                        if (mTimerCircle != null) {
                            mTimerCircle.stopTimer();
                        }
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        Logger.d("VideoDetailActivity", "onClickResume-----------");
                        //又开始播放
                        if (mTimerCircle != null) {
                            mTimerCircle.startTimer();
                        }
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        Logger.d("VideoDetailActivity", "onClickResumeFullscreen-----------");
                        if (mTimerCircle != null) {
                            mTimerCircle.startTimer();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        Logger.d("VideoDetailActivity", "onPlayError-----------");
                        if (mTimerCircle != null) {
                            mTimerCircle.stopTimer();
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        Logger.d("VideoDetailActivity", "onAutoComplete-----------");
                        if (mTimerCircle != null) {
                            mTimerCircle.stopTimer();
                        }
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Returns the screen to portrait when fullscreen ends.
                        super.onQuitFullscreen(url, objects);
                        if (mOrientationUtils != null) {
                            mOrientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        Logger.d("VideoDetailActivity", "onClickStopFullscreen-----------");
                        if (mTimerCircle != null) {
                            mTimerCircle.stopTimer();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // Locking disables orientation handling and unlocking enables it again, so a locked
            // player ignores rotation until it is unlocked.
            if (mOrientationUtils != null) {
                //配合下方的onConfigurationChanged
                mOrientationUtils.setEnable(!lock);
            }
        }).build(detailPlayer);

        // Rotates to landscape first through resolveByClick, then opens window fullscreen with
        // both the action bar and the status bar hidden.
        detailPlayer.getFullscreenButton().setOnClickListener(
                v -> {
                    //直接横屏
                    mOrientationUtils.resolveByClick();
                    //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                    detailPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
                });
        // Recorded last; later refresh calls in showVideoInfo and onReceiveEvent use this URL.
        mPlayUrl = playUrl;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_detial;
    }

    @Override
    public VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter(this);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Needs a Bundle stored under the key "VideoDetailActivity" holding an int "id";
        // Bundle.getInt returns 0 when the key is absent.
        Bundle vBundle = getIntent().getBundleExtra("VideoDetailActivity");
        mVideoId = vBundle.getInt("id");
        // The request goes out before the timer and player get the id, but the answer arrives
        // later through showVideoDetail.
        mPresenter.getVideoDetail(mVideoId);
        mTimerCircle.setVideoId(mVideoId);
        detailPlayer.setVideoId(mVideoId);
    }

    @Override
    public void initView() {
        // The timer circle is shown only when gold is enabled, here and in showVideoUpdate;
        // showVideoInfo hides it again.
        if (AppStore.isHidden(this)) {
            mTimerCircle.setVisibility(View.VISIBLE);
            tv_share.setText("分享领金币");
        } else {
            tv_share.setText("分享给好友");
        }
        // Makes the status bar transparent with dark icons and text.
        ImmersionBar.with(this).statusBarColor(R.color.colorTransParent)
                .statusBarDarkFont(true, 1.0f)
                .init();

        // Must come before setOnThreeIconClickListener so the listener lands on the view this
        // lookup returns.
        detailPlayer = findViewById(R.id.detail_player);
        detailPlayer.setOnThreeIconClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Episodes and "guess you like" scroll horizontally; the related-video list is vertical.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerVideoList.setLayoutManager(linearLayoutManager);
        //剧集
        mEpisodeAdapter = new EpisodeAdapter(R.layout.item_video_list);
        mRecyclerVideoList.setAdapter(mEpisodeAdapter);
        mEpisodeAdapter.setOnItemClickListener(this);
        //猜你喜欢
        LinearLayoutManager likeLayoutManager = new LinearLayoutManager(this);
        likeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerLikeList.setLayoutManager(likeLayoutManager);
        mLikeAdapter = new LikeAdapter(R.layout.item_gridview);
        mRecyclerLikeList.setAdapter(mLikeAdapter);
        mLikeAdapter.setOnItemClickListener(this);
        //相关视频
        mAboutAdapter = new AboutVideoAdapter(R.layout.item_video_list_about);
        mRecyclerAboutVideo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerAboutVideo.setAdapter(mAboutAdapter);
        mAboutAdapter.setOnItemClickListener(this);
        // Turning off nested scrolling lets the vertical related list scroll with the page instead
        // of on its own.
        mRecyclerAboutVideo.setNestedScrollingEnabled(false);
        //发表评论
        mViewCommentDetail.setOnSendClickListener(this);
        //分享
        mShareHelper = new ShareHelper(this, mPresenter.getModel());
        mShareDialog = new ShareDialog(this);
        // Observed with this activity as lifecycle owner. Each value applies the same follow
        // styling as showVideoDetail, so a follow change made on the author's page shows here on
        // return.
        LiveEventBus.get().with("follow_state", Boolean.class).observe(this,
                isFollowed -> {
                    if (isFollowed) {
                        mTvFollowAction.setText("已关注");
                        mTvFollowAction.setTextColor(getResources().getColor(R.color.white));
                        mTvFollowAction.setBackground(getResources().getDrawable(R.drawable.shape_round_follow_selected));
                    } else {
                        mTvFollowAction.setText("关注");
                        mTvFollowAction.setTextColor(getResources().getColor(R.color.bg_red_color));
                        mTvFollowAction.setBackground(getResources().getDrawable(R.drawable.shape_round_follow_red));
                    }
                }
        );
        mRewardAdHelper = new RewardAdHelper(this);
        // A completed reward ad starts playback just as playVideo(false) does, including setting
        // mPlayerPrepared.
        mRewardAdHelper.setRewardListener(
                new RewardAdHelper.RewardListener() {
                    @Override
                    public void onAdRewarded() {
                        mPlayerPrepared = true;
                        detailPlayer.startPlay();
                    }
                });
    }

    @Override
    public void showVideoDetail(VideoDetailBean bean) {
        mVideoDetail = bean;
        // With no player view, nothing is filled in, but mVideoDetail is already stored for the
        // click handlers.
        if (detailPlayer == null) {
            return;
        }
        detailPlayer.refresh(mPlayUrl);
        initPlayer(mVideoDetail.getCoverImg(), mVideoDetail.getUrl(), mVideoDetail.getTitle());
        // Reads getCustomer() without a null check, so the detail must include the author.
        ImageLoader.getInstance().loadAvatar(this, mVideoDetail.getCustomer().getHeaderImg(), mIvPhoto);
        mTvUserName.setText(mVideoDetail.getCustomer().getCustomerNickname());
        mTvTime.setText(mVideoDetail.getCustomer().getCreatedAt());

        // The follow button's text doubles as its state: onFollowDone and the rl_jump click both
        // decide by comparing it with "已关注".
        if (mVideoDetail.isFollow()) {
            mTvFollowAction.setText("已关注");
            mTvFollowAction.setTextColor(getResources().getColor(R.color.white));
            mTvFollowAction.setBackground(getResources().getDrawable(R.drawable.shape_round_follow_selected));
        } else {
            mTvFollowAction.setText("关注");
            mTvFollowAction.setTextColor(getResources().getColor(R.color.bg_red_color));
            mTvFollowAction.setBackground(getResources().getDrawable(R.drawable.shape_round_follow_red));
        }
        mTvVideoTitle.setText(mVideoDetail.getTitle());
        // Example: a category label of "Music" shows as "#Music", and a play count of 1200 shows
        // as "1200次播放".
        mTvVideoType.setText("#" + mVideoDetail.getCatLabel());
        mTvVideoPlayTimes.setText(mVideoDetail.getPlayCount() + "次播放");
        // An empty description hides the folding text view instead of showing a blank line.
        if (StringUtil.isEmpty(mVideoDetail.getDesc())) {
            mTvVideoDec.setVisibility(View.GONE);
        } else {
            mTvVideoDec.setVisibility(View.VISIBLE);
            mTvVideoDec.setText(mVideoDetail.getDesc());
        }
        // Picks the filled or the default heart icon, and the next step tells the player the same
        // like state so its own icon matches.
        if (mVideoDetail.isLike()) {
            mTvLikeTimes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like),
                    null, null, null);
        } else {
            mTvLikeTimes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like_default),
                    null, null, null);
        }
        detailPlayer.setLikeState(mVideoDetail.isLike());
        mTvLikeTimes.setText(String.valueOf(mVideoDetail.getLikeNum()));
        mTvCommentTimes.setText(String.valueOf(mVideoDetail.getCommentNum()));
        mTvCommentShare.setText(String.valueOf(mVideoDetail.getShareNum()));
    }

    @OnClick({R.id.rl_jump, R.id.mTvCommentDown, R.id.mTvCommentShare, R.id.mTvCommentTimes,
            R.id.mTvFollowAction, R.id.mTvLikeTimes, R.id.tv_share})
    public void onViewClicked(View view) {
        // A new Bundle is made on every click, but only rl_jump fills it.
        int id = view.getId();
        Bundle vBundle = new Bundle();
        // Every case except mTvCommentDown and mTvCommentTimes reads mVideoDetail, so until
        // showVideoDetail has run they do nothing.
        if (mVideoDetail == null && id != R.id.mTvCommentDown && id != R.id.mTvCommentTimes) {
            return;
        }
        switch (id) {
            // The Bundle is only filled for rl_jump: the author's id and the follow state, which
            // the author's page can change ("follow_state").
            case R.id.mTvFollowAction:
                mPresenter.followUser(mVideoDetail.getCustomerId());
                break;
            case R.id.rl_jump:
                vBundle.putInt("customer_id", mVideoDetail.getCustomer().getID());
                vBundle.putBoolean("is_follow", mTvFollowAction.getText().toString().equals("已关注"));
                AppManager.getInstance().startActivityWithBundle(PersonalPageActivity.class,vBundle,"PersonalPageActivity");
                break;
            case R.id.mTvCommentDown:
                // Logged-out users go to the WeChat login page instead of opening the comment box;
                // both share buttons use the same gate.
                if (!AppStore.isLoggedIn(this)) {
                    PageJumpUtil.LoginInWxActivity();
                    return;
                }
                // The "comment_video" type and mVideoId given here come back through
                // onCommentSend.
                mViewCommentDetail.showCommentInput("comment_video", mVideoId);
                break;
            case R.id.mTvLikeTimes:
                mPresenter.likeVideo(mVideoDetail.getId());
                break;
            case R.id.mTvCommentTimes:
                // Needs only mVideoId, which is why this case and mTvCommentDown pass the null
                // check above.
                mShareHelper.show(mVideoId);
                break;
            case R.id.mTvCommentShare:
                if (!AppStore.isLoggedIn(this)) {
                    PageJumpUtil.LoginInWxActivity();
                    return;
                }
                // mTvCommentShare and tv_share build the same link from mVideoId, the cover and
                // the description, then open the same dialog with the title; shareVideo does it
                // too, without the login gate.
                String shareUrl = AppStore.getShareUrl(this,
                        mVideoId, mVideoDetail.getCoverImg(), mVideoDetail.getDesc());
                mShareDialog.showShare("share_video",
                        mVideoDetail.getTitle(), shareUrl, mVideoDetail.getDesc(), mVideoDetail.getCoverImg());
                break;
            case R.id.tv_share:
                if (!AppStore.isLoggedIn(this)) {
                    PageJumpUtil.LoginInWxActivity();
                    return;
                }
                String share = AppStore.getShareUrl(this,
                        mVideoId, mVideoDetail.getCoverImg(), mVideoDetail.getDesc());
                mShareDialog.showShare("share_video",
                        mVideoDetail.getTitle(), share, mVideoDetail.getDesc(), mVideoDetail.getCoverImg());
                break;
        }
    }

    @Override
    public void showVideoInfo(VideoDetailBean videoDetail) {
        // Hides the timer circle and shows the episode list.
        mTimerCircle.setVisibility(View.GONE);
        vewStubVideo.setVisibility(View.VISIBLE);
        mEpisodeAdapter.setList(videoDetail.getEpisodeList());

        if (detailPlayer == null) {
            return;
        }
        // Uses the URL stored by the last initPlayer call.
        detailPlayer.refresh(mPlayUrl);
    }

    @Override
    public void showVideoUpdate(VideoDetailBean videoDetail) {
        // Shows the timer circle only when AppStore.isHidden is true, matching initView, and hides
        // the episode list.
        mTimerCircle.setVisibility(AppStore.isHidden(this) ? View.VISIBLE : View.GONE);
        vewStubVideo.setVisibility(View.GONE);
    }

    @Override
    public void showGuessLikes(GuessYouLkeBean bean) {
        // The presenter's "guess likes" data fills the vertical related list, while showRecommend
        // fills the horizontal one.
        mAboutList = bean.getList();
        mAboutAdapter.setList(mAboutList);
    }

    @Override
    public void playVideo(boolean isRewardAd) {
        if (isRewardAd) {
            // Reads mVideoDetail without a null check, so this branch needs showVideoDetail to
            // have run. Example: a reward count of 50 gives the hint "恭喜获得50金币".
            String hint = "恭喜获得" + mVideoDetail.getVideoDetailTaskRewardCount() + "金币";
            String gold = mVideoDetail.getMyCoinNumber();
            // 播放激励视频
            mRewardAdHelper.showRewardDialog(
                    "videoDetail",
                    AppConstants.REWARD_SCENE,
                    0,
                    0,
                    hint,
                    "完整观看30秒视频即可领取",
                    "看视频领金币",
                    gold,
                    "AD_CODE_ID_1",
                    "AD_CODE_ID_2");
        } else {
            if (detailPlayer == null) {
                return;
            }
            // Marks the player prepared before starting, so rotation and the lifecycle timer calls
            // apply even before onPrepared fires.
            mPlayerPrepared = true;
            detailPlayer.startPlay();
        }
    }

    @Override
    public void showRecommend(GuessYouLkeBean bean) {
        // Shows the recommendation section and keeps the list so onItemClick can map a position to
        // an id.
        ll_gu.setVisibility(View.VISIBLE);
        mLikeList = bean.getList();
        mLikeAdapter.setList(mLikeList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatch is by adapter identity, since all three adapters share this one listener.
        if (adapter == mEpisodeAdapter) {
            mEpisodeAdapter.setSelectedPosition(position);
            // Reloads this screen in place with the episode's id, which the timer, comments, share
            // links and like events then use.
            mVideoId = mVideoDetail.getEpisodeList().get(position).getId();
            mPresenter.getVideoDetail(mVideoId);
            mTimerCircle.setVideoId(mVideoId);
            detailPlayer.setVideoId(mVideoId);
        }
        if (adapter == mLikeAdapter) {
            // Recommended and related items open a new detail screen and close this one, so they
            // do not pile up on the back stack.
            PageJumpUtil.VideoDetailActivity(mLikeList.get(position).getId());
            AppManager.getInstance().finishCurrentActivity();
        }
        if (adapter == mAboutAdapter) {
            PageJumpUtil.VideoDetailActivity(mAboutList.get(position).getId());
            AppManager.getInstance().finishCurrentActivity();
        }
    }


    @Override
    public void onCommentSend(String type, int episodeId, String content) {
        // The type tells a new comment from a reply. For "comment_video", episodeId is the
        // mVideoId passed to showCommentInput.
        if (type.equals("comment_video")) {
            //发布评论
            mPresenter.commentVideo(episodeId, content);
        }
        if (type.equals("comment_video_repay")) {
            mPresenter.replyComment(episodeId, content);
        }
    }

    @Override
    public void onFollowDone() {
        // Flips the button from whatever its text shows now, not from a server value, so each
        // finished follow call toggles it once.
        if (mTvFollowAction.getText().toString().equals("已关注")) {
            mTvFollowAction.setText("关注");
            mTvFollowAction.setTextColor(getResources().getColor(R.color.bg_red_color));
            mTvFollowAction.setBackground(getResources().getDrawable(R.drawable.shape_round_follow_red));
        } else {
            mTvFollowAction.setText("已关注");
            mTvFollowAction.setTextColor(getResources().getColor(R.color.white));
            mTvFollowAction.setBackground(getResources().getDrawable(R.drawable.shape_round_follow_selected));
        }
    }

    @Override
    public void onPlayDone() {
    }

    @Override
    public void shareVideo() {
        // Does nothing until the detail has loaded.
        if (mVideoDetail == null) {
            return;
        }
        String share = AppStore.getShareUrl(this,
                mVideoId, mVideoDetail.getCoverImg(), mVideoDetail.getDesc());
        mShareDialog.showShare("share_video",
                mVideoDetail.getTitle(), share, mVideoDetail.getDesc(), mVideoDetail.getCoverImg());
    }

    @Override
    public void onShareDone() {
        // Hides the recommendation section that showRecommend revealed.
        ll_gu.setVisibility(View.GONE);
    }

    @Override
    public void onLikeDone() {
        // Toggles locally: a liked video with 10 likes becomes unliked with 9, and an unliked one
        // with 10 becomes liked with 11.
        if (mVideoDetail.isLike()) {
            mVideoDetail.setLike(false);
            mVideoDetail.setLikeNum(mVideoDetail.getLikeNum() - 1);
            mTvLikeTimes.setText(String.valueOf(mVideoDetail.getLikeNum()));
            mTvLikeTimes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like_default),
                    null, null, null);
        } else {
            mVideoDetail.setLike(true);
            mVideoDetail.setLikeNum(mVideoDetail.getLikeNum() + 1);
            mTvLikeTimes.setText(String.valueOf(mVideoDetail.getLikeNum()));
            mTvLikeTimes.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_like),
                    null, null, null);
        }
        detailPlayer.setLikeState(mVideoDetail.isLike());
        // Event code 9 carries mVideoId, the id of the video or episode shown.
        EventBusUtil.post(new BaseEventBean<>(9, mVideoId));
    }

    @Override
    public void onCommentDone() {
        // Clears the input once the presenter reports the comment sent.
        mViewCommentDetail.getEditTextView().setText("");
    }

    @Override
    public void likeVideo() {
        // Delegates to the presenter's likeVideo with the loaded video's id, once there is one.
        if (mVideoDetail == null) {
            return;
        }
        mPresenter.likeVideo(mVideoDetail.getId());
    }

    @Override
    public void onReceiveEvent(BaseEventBean event) {
        // Only event code 6 is handled: the player is refreshed with the stored URL.
        if (event.getCode() == 6) {
            if (detailPlayer == null) {
                return;
            }
            detailPlayer.refresh(mPlayUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to portrait first, so leaving fullscreen through back does not leave the screen
        // in landscape.
        if (mOrientationUtils != null) {
            mOrientationUtils.backToProtVideo();
        }
        // When backFromWindowFull returns true the back press is consumed here and the activity stays open.
        // backToProtVideo above has already run either way.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation switches the player to fullscreen only after the video was prepared and while
        // the screen is in front. updateConfiguration runs on every change regardless.
        super.onConfigurationChanged(newConfig);
        // 如果旋转了，就全屏
        if (mPlayerPrepared && !mInBackground) {
            detailPlayer.onConfigurationChanged(this, newConfig, mOrientationUtils, true, true);
        }
        detailPlayer.updateConfiguration(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Releases the player, the timer and the orientation listener before the base class tears
        // down the activity.
        if (detailPlayer != null) {
            detailPlayer.getCurrentPlayer().release();
        }
        if (mTimerCircle != null) {
            mTimerCircle.release();
        }
        if (mOrientationUtils != null) {
            mOrientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the video every time, but stops the timer only once playback has been prepared.
        if (detailPlayer != null) {
            detailPlayer.getCurrentPlayer().onVideoPause();
        }
        if (mPlayerPrepared && mTimerCircle != null) {
            mTimerCircle.stopTimer();
        }
        super.onPause();
        // Set after the base call so onConfigurationChanged skips fullscreen until onResume clears
        // it.
        mInBackground = true;
    }

    @Override
    public void onResume() {
        if (detailPlayer != null) {
            // Resumes the player and, if playback was prepared, restarts the timer, which the
            // pause path stopped.
            detailPlayer.getCurrentPlayer().onVideoResume(false);
        }
        if (mPlayerPrepared && mTimerCircle != null) {
            mTimerCircle.startTimer();
        }
        super.onResume();
        mInBackground = false;
    }
}
