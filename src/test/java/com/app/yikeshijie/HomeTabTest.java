/*
 * Robolectric tests for the home tab: the pager of video categories and the two kinds of page it
 * creates, a grid of series and a playable short-video feed. The page helper selects a pager
 * position and returns the fragment the adapter keeps there. Both page kinds share the list and
 * refresh-layout ids, so one pair of lookups serves both. The tests cover paging, refreshing,
 * failed and empty replies, likes and their event, sharing, comments with replies and reports, and
 * auto-play of the row nearest the screen centre.
 */
package com.app.yikeshijie;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.module.ui.adapter.VideoGridAdapter;
import com.app.yikeshijie.mvp.ui.activity.MainActivity;
import com.app.yikeshijie.mvp.ui.activity.video.VideoDetailActivity;
import com.app.yikeshijie.mvp.ui.fragment.mainlist.FindFragment;
import com.app.yikeshijie.mvp.ui.fragment.mainlist.ShortVideoListFragment;
import com.app.yikeshijie.mvp.ui.fragment.mainlist.TVSeriesFragment;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.EventBusUtil;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends AppTest {
    private FindFragment find;

    @Before
    public void openHome() {
        AppStore.markNotFirstOpen(RuntimeEnvironment.getApplication());
        MainActivity activity = open(MainActivity.class);
        // The tab's fragment is found under its class name; the other tests reach every category
        // page through this fragment's view pager.
        find = (FindFragment) activity.getSupportFragmentManager().findFragmentByTag(FindFragment.class.getName());
    }

    private Fragment page(int position) {
        ViewPager pager = find.getView().findViewById(R.id.vp_find);
        // The page is selected and the looper run, so the adapter has added the fragment and it
        // has loaded its first page before it is read back.
        pager.setCurrentItem(position);
        idle();
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // For a position whose fragment is already added, FragmentPagerAdapter.instantiateItem
        // returns that fragment, so this hands back the live page and does not build a new one.
        return (Fragment) adapter.instantiateItem(pager, position);
    }

    private RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recy_tvseries_list);
    }

    private SmartRefreshLayout refresh(Fragment fragment) {
        return fragment.getView().findViewById(R.id.smartRefreshTvSeries_list);
    }

    @Test
    public void categoriesBecomeGridOrFeedPagesByType() {
        // Pages alternate by category type: positions 0 and 2 are grids and 1 and 3 are feeds. The
        // first category loads page 1 of its list.
        assertTrue(page(0) instanceof TVSeriesFragment);
        assertTrue(page(1) instanceof ShortVideoListFragment);
        assertTrue(page(2) instanceof TVSeriesFragment);
        assertTrue(page(3) instanceof ShortVideoListFragment);
        assertTrue(requests("/site/videoList").contains("/site/videoList {\"category_id\":1,\"page\":1}"));
    }

    @Test
    public void seriesGridPagesRefreshesEndsAndOpensADetail() {
        TVSeriesFragment grid = (TVSeriesFragment) page(0);
        VideoGridAdapter adapter = (VideoGridAdapter) list(grid).getAdapter();
        GridLayoutManager layout = (GridLayoutManager) list(grid).getLayoutManager();
        // The first page holds 4 items. Position 0 spans 1 column and position 3 spans 3, so that
        // item takes a whole row of its own.
        assertEquals(4, adapter.getData().size());
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(0));
        assertEquals(3, layout.getSpanSizeLookup().getSpanSize(3));
        // The first load-more adds 2 items, for 6. The second returns nothing new and adds an end
        // footer with its progress bar hidden, and the refresh layout goes back to the None state.
        grid.onLoadMore(refresh(grid));
        assertEquals(6, adapter.getData().size());
        grid.onLoadMore(refresh(grid));
        assertEquals(1, adapter.getFooterLayoutCount());
        assertEquals(View.GONE, adapter.getFooterLayout().findViewById(R.id.loading_progress).getVisibility());
        assertEquals(RefreshState.None, refresh(grid).getState());
        // A refresh goes back to the 4 items of page 1 and takes away the end footer.
        grid.onRefresh(refresh(grid));
        assertEquals(4, adapter.getData().size());
        assertEquals(0, adapter.getFooterLayoutCount());
        // Clicking the full-row item at position 3 starts nothing; position 1 opens the detail
        // screen with video id 102 in the bundle under the activity's name.
        grid.onItemClick(adapter, null, 3);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
        grid.onItemClick(adapter, null, 1);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getBundleExtra("VideoDetailActivity").getInt("id"));
    }

    @Test
    public void emptyCategoryShowsTheEmptyView() {
        // Replies can be keyed by the full query, so only page 1 of category 3 is empty; that
        // category sits at pager position 2.
        server.setReply("/site/videoList?category_id=3&page=1", 200, "ok", JsonParser.parseString("{\"list\":[]}"));
        TVSeriesFragment grid = (TVSeriesFragment) page(2);
        VideoGridAdapter adapter = (VideoGridAdapter) list(grid).getAdapter();
        assertTrue(adapter.hasEmptyView());
        assertNotNull(adapter.getEmptyLayout().getChildAt(0));
    }

    @Test
    public void aFailedRefreshKeepsTheRowsAndAnEmptyOneEmptiesTheGrid() {
        ShortVideoListFragment feed = (ShortVideoListFragment) page(1);
        // A failed refresh of the feed leaves its rows in place, so the first row's like button
        // still posts a like.
        server.setReply("/site/videoList?category_id=2&page=1", 500, "失败", JsonNull.INSTANCE);
        feed.onRefresh(refresh(feed));
        list(feed).getChildAt(0).findViewById(R.id.btn_follow_video).performClick();
        assertEquals(1, requests("/customer/like").size());
        TVSeriesFragment grid = (TVSeriesFragment) page(0);
        VideoGridAdapter adapter = (VideoGridAdapter) list(grid).getAdapter();
        server.setReply("/site/videoList?category_id=1&page=1", 500, "失败", JsonNull.INSTANCE);
        // The failed grid refresh keeps the items too, so position 1 still opens video 102. An
        // empty success then clears the grid to 0.
        grid.onRefresh(refresh(grid));
        grid.onItemClick(adapter, null, 1);
        assertEquals(102, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBundleExtra("VideoDetailActivity").getInt("id"));
        server.setReply("/site/videoList?category_id=1&page=1", 200, "ok", JsonParser.parseString("{\"list\":[]}"));
        grid.onRefresh(refresh(grid));
        assertEquals(0, adapter.getData().size());
    }

    @Test
    public void feedPagesLikesAndFlipsOnEventNine() {
        ShortVideoListFragment feed = (ShortVideoListFragment) page(1);
        RecyclerView rows = list(feed);
        // The feed pages like the grid: 4 items, then 6 after load-more, no change on a further
        // load, and back to 4 after a refresh.
        assertEquals(4, rows.getAdapter().getItemCount());
        feed.onLoadMore(refresh(feed));
        assertEquals(6, rows.getAdapter().getItemCount());
        feed.onLoadMore(refresh(feed));
        assertEquals(6, rows.getAdapter().getItemCount());
        feed.onRefresh(refresh(feed));
        idle();
        assertEquals(4, rows.getAdapter().getItemCount());
        TextView like = rows.getChildAt(0).findViewById(R.id.btn_follow_video);
        // Liking video 201 posts its id, and after the looper runs the count on the rebound row
        // reads 16.
        like.performClick();
        assertEquals("/customer/like {\"video_id\":201}", requests("/customer/like").get(0));
        idle();
        TextView likeAfter = rows.getChildAt(0).findViewById(R.id.btn_follow_video);
        assertEquals("16", likeAfter.getText().toString());
        // Event code 9 that carries video id 201 brings the same row's count back to 15.
        EventBusUtil.post(new BaseEventBean<>(9, 201));
        idle();
        assertEquals("15", ((TextView) rows.getChildAt(0).findViewById(R.id.btn_follow_video)).getText().toString());
    }

    @Test
    public void feedShareCopiesTheShareUrl() {
        ShortVideoListFragment feed = (ShortVideoListFragment) page(1);
        list(feed).getChildAt(0).findViewById(R.id.btn_share_video).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("猫咪翻车", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
        // Without WeChat installed, the share option only shows a toast.
        share.findViewById(R.id.tv_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Copying the link puts the share URL on the clipboard, with the video id and the
        // percent-encoded image and description values as its query.
        share.findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://share.example/share?videoId=201&img=https%3A%2F%2Fimg.example%2F201.png&desc="
                + "%E7%8C%AB%E5%92%AA%E7%BF%BB%E8%BD%A6%E7%9A%84%E7%B2%BE%E5%BD%A9%E7%89%87%E6%AE%B5",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedCommentsReplyAndReport() {
        ShortVideoListFragment feed = (ShortVideoListFragment) page(1);
        list(feed).getChildAt(0).findViewById(R.id.layout_comment_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView comments = sheet.findViewById(R.id.rv_comments);
        // The comments load once the looper runs; two arrive, and the state line shows the
        // no-more-comments text.
        idle();
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("没有更多评论了", ((TextView) sheet.findViewById(R.id.tv_comment_state)).getText().toString());
        // Tapping comment 0 makes it the reply target, and sending with an empty box only shows a
        // toast.
        comments.getChildAt(0).performClick();
        sheet.findViewById(R.id.tv_reply_send).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.findViewById(R.id.et_reply)).setText("同意");
        sheet.findViewById(R.id.tv_reply_send).performClick();
        assertEquals("/comment/reply {\"comment_id\":1,\"content\":\"同意\"}", requests("/comment/reply").get(0));
        idle();
        // A long press on comment row 1 (comment id 2) fetches the report reasons once and shows
        // them in an AlertDialog.
        comments.getChildAt(1).performLongClick();
        assertEquals(1, requests("/comment/report_reason_list").size());
        Dialog reasons = ShadowDialog.getLatestDialog();
        idle();
        ListView items = ((androidx.appcompat.app.AlertDialog) reasons).getListView();
        // Picking list item 1 reports with reason id 2, so items are offset by one from their ids.
        items.performItemClick(items.getChildAt(1), 1, 1);
        assertEquals("/comment/report {\"comment_id\":2,\"reason_id\":2}", requests("/comment/report ").get(0));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoWithoutCommentsShowsTheEmptyStateAndNoOtherVideosComments() {
        // Only video 202, the second row, gets an empty comment list.
        server.setReply("/comment/list?page=1&video_id=202", 200, "ok", JsonParser.parseString("{\"list\":[]}"));
        ShortVideoListFragment feed = (ShortVideoListFragment) page(1);
        list(feed).getChildAt(0).findViewById(R.id.layout_comment_icon).performClick();
        // The sheet is opened for row 0 and then row 1, so the latest sheet must show the empty
        // state and none of video 201's comments.
        list(feed).getChildAt(1).findViewById(R.id.layout_comment_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("还没有评论，快来抢沙发吧", ((TextView) sheet.findViewById(R.id.tv_comment_state)).getText().toString());
        assertEquals(0, ((RecyclerView) sheet.findViewById(R.id.rv_comments)).getAdapter().getItemCount());
    }

    @Test
    public void theRowInTheCentreBandPlaysAndRefreshItemRestartsIt() {
        ShortVideoListFragment feed = (ShortVideoListFragment) page(1);
        RecyclerView rows = list(feed);
        // After a 230 px scroll, the player whose row lies within 50 dp of the screen centre is
        // the one playing.
        rows.scrollBy(0, 230);
        StandardGSYVideoPlayer playing = GSYVideoManager.getCurrentPlayer();
        assertNotNull(playing);
        int[] at = new int[2];
        playing.getLocationOnScreen(at);
        // The centre is the player's top on screen plus half its height; it is compared with half
        // the display height.
        int centre = at[1] + playing.getHeight() / 2;
        int screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        assertTrue(Math.abs(centre - screen / 2) <= 50 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        playing.onVideoPause();
        // After a pause, asking the fragment to play the row at the player's own adapter position
        // brings it back to the playing state.
        feed.onItemPlay(((RecyclerView.LayoutParams) ((View) playing.getParent()).getLayoutParams()).getViewAdapterPosition());
        idle();
        assertSame(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, GSYVideoManager.getCurrentPlayer().getCurrentState());
    }
}
