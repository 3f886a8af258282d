/*
 * Robolectric tests for VideoDetailActivity, each opened through openVideo with the video id as an
 * int in a Bundle under the "VideoDetailActivity" key. Small helpers read text, click and then
 * idle the looper, read the player state, and take the next started screen from the application
 * shadow. With the default replies, video 101 has episodes and plays at once, while 201 first
 * shows a reward dialog and a gold timer. Tests replace a reply or the stored config to reach the
 * failure and gold-off cases.
 */
package com.app.yikeshijie;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.mvp.ui.activity.LoginInWxActivity;
import com.app.yikeshijie.mvp.ui.activity.user.PersonalPageActivity;
import com.app.yikeshijie.mvp.ui.activity.video.VideoDetailActivity;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.EventBusUtil;
import com.app.yikeshijie.util.SpUtil;
import com.app.yikeshijie.view.CommentDetailView;
import com.app.yikeshijie.view.video.MyDetailVideoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonNull;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openVideo; every helper reads from it, so openVideo must run first.
     */
    private VideoDetailActivity activity;

    private VideoDetailActivity openVideo(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        activity = open(VideoDetailActivity.class, new Intent(app, VideoDetailActivity.class).putExtra("VideoDetailActivity", bundle));
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private int playerState() {
        return ((MyDetailVideoView) activity.findViewById(R.id.detail_player)).getCurrentState();
    }

    private String nextScreen() {
        // Each call takes the started intent off the shadow's queue, so repeated calls return
        // successive screens.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void videoWithEpisodesShowsItsFieldsAndPlays() {
        openVideo(101);
        assertEquals("剧场君", text(R.id.mTvUserName));
        assertEquals("2026-12-10", text(R.id.mTvTime));
        assertEquals("长安夜话", text(R.id.mTvVideoTitle));
        assertEquals("#热播剧", text(R.id.mTvVideoType));
        assertEquals("1101次播放", text(R.id.mTvVideoPlayTimes));
        assertEquals("长安夜话的精彩片段", text(R.id.mTvVideoDec));
        // The like, comment and share counts and the follow label are joined with spaces so one
        // assertion covers all four.
        assertEquals("13 4 6 关注", text(R.id.mTvLikeTimes) + " " + text(R.id.mTvCommentTimes) + " "
                + text(R.id.mTvCommentShare) + " " + text(R.id.mTvFollowAction));
        // For 101, vewStubVideo is visible and mTimerCircle hidden, three related videos are
        // listed, ll_gu is visible and the player is already playing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vewStubVideo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mTimerCircle).getVisibility());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.mRecyclerAboutVideo)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_gu).getVisibility());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, playerState());
    }

    @Test
    public void rewardDialogComesBeforePlaybackAndTheGoldTimerClaimsARound() {
        openVideo(201);
        // For 201, the layout is the reverse: the stub is hidden, the timer shown, and the player
        // stays in NORMAL until the reward dialog's button is tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.vewStubVideo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mTimerCircle).getVisibility());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, playerState());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得50金币", ((TextView) reward.findViewById(R.id.tv_top_content)).getText().toString());
        reward.findViewById(R.id.btn_action).performClick();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, playerState());
        // idleFor moves the main looper clock 11 seconds forward, enough for the timer to send one
        // play reward for video 201 and show its toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("/customer/play_video_one {\"video_id\":201}", requests("/customer/play_video_one").get(0));
        assertEquals("恭喜获得50金币", ShadowToast.getTextOfLatestToast());
        ((MyDetailVideoView) activity.findViewById(R.id.detail_player)).getStartButton().performClick();
        // Pressing start again and waiting another 11 seconds sends no second claim; the count
        // stays at one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, requests("/customer/play_video_one").size());
    }

    @Test
    public void tapsBeforeTheDetailArrivesSendNothing() {
        // A 500 reply for /video/info leaves the detail unloaded. Even with a login stored, the
        // taps below and the direct shareVideo and likeVideo calls must send no follow or like
        // request.
        server.setReply("/video/info", 500, "失败", JsonNull.INSTANCE);
        AppStore.saveLoginState(app, "token-1", 1001);
        openVideo(101);
        for (int id : new int[]{R.id.mTvFollowAction, R.id.rl_jump, R.id.mTvLikeTimes, R.id.mTvCommentShare, R.id.tv_share}) {
            click(id);
        }
        activity.shareVideo();
        activity.likeVideo();
        assertTrue(requests("/customer/follow").isEmpty() && requests("/customer/like").isEmpty());
    }

    @Test
    public void goldTimerStaysHiddenWhenGoldIsOff() {
        // Storing config_info with show set to true keeps the timer hidden even for 201.
        SpUtil.put(app, "config_info", "{\"show\":true}");
        openVideo(201);
        assertEquals(View.GONE, activity.findViewById(R.id.mTimerCircle).getVisibility());
    }

    @Test
    public void followAndLikeToggleTheirOwnLabels() {
        openVideo(101);
        // listen() comes before the taps so events are captured. Follow posts author 1002 and
        // changes only its own label; like raises 13 to 14 without touching the follow label. The
        // first captured event has code 9, and a second likeVideo brings the count back to 13.
        listen();
        click(R.id.mTvFollowAction);
        assertEquals("/customer/follow {\"customer_id\":1002}", requests("/customer/follow").get(0));
        assertEquals("已关注", text(R.id.mTvFollowAction));
        click(R.id.mTvLikeTimes);
        assertEquals("14", text(R.id.mTvLikeTimes));
        assertEquals("已关注", text(R.id.mTvFollowAction));
        assertEquals(9, (int) events.codes.get(0));
        activity.likeVideo();
        assertEquals("13", text(R.id.mTvLikeTimes));
    }

    @Test
    public void commentNeedsALoginAndEmptyTextIsNotSent() {
        openVideo(101);
        // While logged out, both the comment bar and tv_share start LoginInWxActivity.
        click(R.id.mTvCommentDown);
        assertEquals(LoginInWxActivity.class.getName(), nextScreen());
        click(R.id.tv_share);
        assertEquals(LoginInWxActivity.class.getName(), nextScreen());
        AppStore.saveLoginState(app, "token-1", 1001);
        // After login, the comment bar opens the input view. Sending empty text posts nothing;
        // sending text posts it with video_id 101 and clears the input.
        click(R.id.mTvCommentDown);
        CommentDetailView input = activity.findViewById(R.id.mViewCommentDetail);
        assertEquals(View.VISIBLE, input.getVisibility());
        input.findViewById(R.id.tv_send).performClick();
        assertTrue(requests("/video/comment").isEmpty());
        input.getEditTextView().setText("好看");
        input.findViewById(R.id.tv_send).performClick();
        assertEquals("/video/comment {\"content\":\"好看\",\"video_id\":101}", requests("/video/comment").get(0));
        assertEquals("", input.getEditTextView().getText().toString());
        // mTvCommentShare opens a share dialog whose title is the video title.
        click(R.id.mTvCommentShare);
        assertEquals("长安夜话", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_title)).getText().toString());
    }

    @Test
    public void replyFromTheCommentSheetGoesThroughTheCommentBar() {
        openVideo(101);
        click(R.id.mTvCommentTimes);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's comment list loads during idle(). Tapping the second comment closes the
        // sheet, so the next send from the comment bar becomes a reply to comment id 2.
        idle();
        ((RecyclerView) sheet.findViewById(R.id.rv_comments)).getChildAt(1).performClick();
        assertFalse(sheet.isShowing());
        CommentDetailView input = activity.findViewById(R.id.mViewCommentDetail);
        input.getEditTextView().setText("同感");
        input.findViewById(R.id.tv_send).performClick();
        assertEquals("/comment/reply {\"comment_id\":2,\"content\":\"同感\"}", requests("/comment/reply").get(0));
    }

    @Test
    public void followOnTheAuthorsPageShowsOnTheVideo() {
        openVideo(101);
        click(R.id.rl_jump);
        // The author page opens from the exact intent the detail screen started, so it gets the
        // same bundle with customer_id 1002.
        TextView follow = open(PersonalPageActivity.class, shadowOf(app).getNextStartedActivity()).findViewById(R.id.tv_action);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        idle();
        assertEquals("/customer/follow {\"customer_id\":1002}", requests("/customer/follow").get(0));
        assertEquals("已关注", follow.getText().toString());
        // A follow on the author page must also update the label on the detail screen still open
        // beneath it.
        assertEquals("已关注", text(R.id.mTvFollowAction));
    }

    @Test
    public void authorEpisodesAndListsOpenWhatTheyShow() {
        openVideo(101);
        click(R.id.rl_jump);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1002, page.getBundleExtra("PersonalPageActivity").getInt("customer_id"));
        RecyclerView episodes = activity.findViewById(R.id.mRecyclerVideoList);
        // onItemClick is called directly with a null view. Position 1 loads episode 102 in place:
        // the title changes, and later comment loads use video_id 102.
        activity.onItemClick((BaseQuickAdapter) episodes.getAdapter(), null, 1);
        assertTrue(requests("/video/info").contains("/video/info {\"id\":102}"));
        assertEquals("山海经纪", text(R.id.mTvVideoTitle));
        click(R.id.mTvCommentTimes);
        assertTrue(requests("/comment/list").get(0).contains("\"video_id\":102"));
        RecyclerView related = activity.findViewById(R.id.mRecyclerAboutVideo);
        // Position 0 in the related list starts a new detail screen for 203 and finishes this one
        // instead of reloading in place.
        activity.onItemClick((BaseQuickAdapter) related.getAdapter(), null, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(203, next.getBundleExtra("VideoDetailActivity").getInt("id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventSixRefreshesThePlayerAndBackLeavesFullscreenFirst() {
        openVideo(101);
        MyDetailVideoView player = activity.findViewById(R.id.detail_player);
        // An event with code 6 posted on the bus resets the player to its normal state.
        EventBusUtil.post(new BaseEventBean<>(6));
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        player.getFullscreenButton().performClick();
        assertTrue(player.isIfCurrentIsFullscreen());
        // While fullscreen, back only leaves fullscreen and keeps the activity open.
        activity.onBackPressed();
        assertFalse(player.isIfCurrentIsFullscreen());
        assertFalse(activity.isFinishing());
    }
}
