/*
 * Robolectric tests for the gold-coin tab of the main screen: each test opens MainActivity,
 * switches to the gold tab and drives its sign-in row, task list, coin bubbles, tips and
 * treasure-box dialog. Clicks go through the real views or straight to the fragment's click and
 * refresh callbacks. The tests check the outcome through the requests recorded for each endpoint,
 * the dialogs and toasts shown, and the activities started. The shared setup empties the recorded
 * replies once the tab has loaded, so each count the tests check starts after that first load.
 */
package com.app.yikeshijie;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.yikeshijie.mvp.ui.activity.FillInInviteCodeActivity;
import com.app.yikeshijie.mvp.ui.activity.LoginInWxActivity;
import com.app.yikeshijie.mvp.ui.activity.MainActivity;
import com.app.yikeshijie.mvp.ui.activity.WithDrawMoneyActivity;
import com.app.yikeshijie.mvp.ui.fragment.GoldCoinsFragment;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.view.gold.GoldBubbleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs against a fresh activity created in openGoldTab, and gold is the fragment that
 * the activity's fragment manager holds under the class-name tag.
 */
public class GoldTabTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GoldCoinsFragment gold;

    @Before
    public void openGoldTab() {
        // Marking the app as already opened keeps the first-open privacy dialog (tag "first", see
        // MainActivityTest) from covering the tab.
        AppStore.markNotFirstOpen(app);
        MainActivity activity = open(MainActivity.class);
        activity.findViewById(R.id.radBtnGold).performClick();
        // Waiting for the main looper here lets the tab switch and the fragment's first loads
        // finish before the fragment is looked up.
        idle();
        gold = (GoldCoinsFragment) activity.getSupportFragmentManager().findFragmentByTag(GoldCoinsFragment.class.getName());
        // After this call, the recorded requests for an endpoint hold only the calls a test makes
        // itself, so a count of 1 means one call after setup.
        server.clearReplies();
    }

    /** The row at position, bound by its adapter as the list binds it. */
    private TextView button(int list, int position, int id) {
        // A fresh holder is created and bound instead of reading a laid-out child, so any position
        // in the adapter can be checked, even one that is off screen.
        RecyclerView view = gold.getView().findViewById(list);
        RecyclerView.ViewHolder holder = view.getAdapter().createViewHolder(view, 0);
        view.getAdapter().bindViewHolder(holder, position);
        return holder.itemView.findViewById(id);
    }

    private void task(int id) {
        RecyclerView tasks = gold.getView().findViewById(R.id.recyclerGoldTask);
        // Task ids start at 1 and the rows are in id order, so the id minus one is the adapter
        // position; for example, task(7) clicks position 6, and that click posts task_id 7. The
        // view passed in is the first button with this id found in the tab, not the row's own
        // button; only the position decides which task runs.
        gold.onItemChildClick((BaseQuickAdapter) tasks.getAdapter(), gold.getView().findViewById(R.id.btnGetGold), id - 1);
        idle();
    }

    private String shownTitle(int id) {
        // Reads the text of a view in the most recently shown dialog; it throws if that dialog
        // lacks the view, so a call whose result is ignored still checks that the view exists.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsSignDaysTasksBubblesTipAndTheCoinBox() {
        // Sign rows 1, 2 and 3 each show a different button label, which proves that the adapter
        // picks the label from each day's own state.
        assertEquals("翻倍 签到 已签", button(R.id.recyclerGoldSign, 1, R.id.btnGetSignGold).getText() + " "
                + button(R.id.recyclerGoldSign, 2, R.id.btnGetSignGold).getText() + " " + button(R.id.recyclerGoldSign, 3, R.id.btnGetSignGold).getText());
        // Task positions 0, 1 and 3 show the to-do, claim and done labels. Position 3 is task 4,
        // which another test shows does nothing on click.
        assertEquals("去完成 领取 已完成", button(R.id.recyclerGoldTask, 0, R.id.btnGetGold).getText() + " "
                + button(R.id.recyclerGoldTask, 1, R.id.btnGetGold).getText() + " " + button(R.id.recyclerGoldTask, 3, R.id.btnGetGold).getText());
        GoldBubbleView bubbles = gold.getView().findViewById(R.id.mViewGoldList);
        assertEquals("+35", ((TextView) bubbles.getChildAt(1)).getText().toString());
        Spanned tip = (Spanned) ((TextView) gold.getView().findViewById(R.id.tvTipSign)).getText();
        ForegroundColorSpan mark = tip.getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        assertEquals("七天", tip.subSequence(tip.getSpanStart(mark), tip.getSpanEnd(mark)).toString());
        // This checks that the treasure-box dialog opened at startup is the latest dialog before
        // its open button is clicked.
        shownTitle(R.id.btn_open);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
        assertEquals("/customer/task_finish {\"task_id\":7}", requests("/customer/task_finish").get(0));
        assertEquals("恭喜获得50金币", shownTitle(R.id.tv_top_content));
    }

    @Test
    public void signingShowsTheCoinsWithTheDoubleOfferAndRefreshes() {
        ((RecyclerView) gold.getView().findViewById(R.id.recyclerGoldSign)).getChildAt(2).findViewById(R.id.btnGetSignGold).performClick();
        assertEquals("/customer/sign_in {\"task_id\":1,\"id\":3}", requests("/customer/sign_in").get(0));
        assertEquals(1, requests("/customer/sign_in_day").size());
        assertEquals("看视频金币翻倍", shownTitle(R.id.tv_content));
        // The action button of the coin dialog posts a double request with the same task and day
        // ids as the sign-in before it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_action).performClick();
        assertEquals("/customer/coin_double {\"task_id\":1,\"id\":3}", requests("/customer/coin_double").get(0));
    }

    @Test
    public void doublingADayShowsTheResult() {
        ((RecyclerView) gold.getView().findViewById(R.id.recyclerGoldSign)).getChildAt(1).findViewById(R.id.btnGetSignGold).performClick();
        assertEquals("/customer/coin_double {\"task_id\":1,\"id\":2}", requests("/customer/coin_double").get(0));
        assertEquals("恭喜获得50金币", shownTitle(R.id.tv_top_content));
    }

    @Test
    public void inviteTaskNeedsALoginThenClaimsOrAsksForTheCode() {
        // With no saved login, the invite task starts the WeChat login screen and posts nothing.
        task(2);
        assertEquals(LoginInWxActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AppStore.saveLoginState(app, "token-1", 1001);
        task(2);
        assertEquals("/customer/task_finish_invite {\"task_id\":2,\"id\":0}", requests("/customer/task_finish_invite").get(0));
        assertEquals("恭喜获得50金币", shownTitle(R.id.tv_share_title));
        // A successful claim reloads the task list exactly once.
        assertEquals(1, requests("/customer/task_list").size());
        // Once the task list is replaced by one that holds only ids 1 and 2 and the tab is
        // refreshed, the same row opens the invite-code screen instead of claiming.
        server.setReply("/customer/task_list", 200, "ok", JsonParser.parseString("{\"list\":[{\"ID\":1},{\"ID\":2}]}"));
        gold.onRefresh(null);
        task(2);
        assertEquals(FillInInviteCodeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchAndShareTasksShowTheHomeTabAndADoneTaskDoesNothing() {
        // Task 4 is the done row, so the tab stays visible; tasks 3 and 5 both switch away to the
        // home tab.
        task(4);
        assertTrue(gold.isVisible());
        task(3);
        assertTrue(gold.isHidden());
        // The gold tab is shown again so that task 5 starts from a visible tab.
        gold.getActivity().findViewById(R.id.radBtnGold).performClick();
        idle();
        task(5);
        assertTrue(gold.isHidden());
    }

    @Test
    public void treasureAndWithdrawTasksClaimOrOpenTheirScreen() {
        task(7);
        assertEquals("/customer/task_finish {\"task_id\":7,\"id\":0}", requests("/customer/task_finish").get(0));
        // Task 8 posts nothing and opens the withdraw screen.
        task(8);
        assertEquals(WithDrawMoneyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rewardVideoAndNewUserTasksPlayAnAdThenClaim() {
        task(9);
        task(10);
        // Both ad tasks claim in the order they were run, and the new-user task also logs its
        // analytics event.
        assertEquals(Arrays.asList("/customer/task_finish {\"task_id\":9,\"id\":0}", "/customer/task_finish {\"task_id\":10,\"id\":0}"),
                requests("/customer/task_finish"));
        assertTrue(MobclickAgent.getEvents().contains("get_newuser_gift"));
        task(1);
        assertEquals("/customer/sign_in {\"task_id\":1,\"id\":3}", requests("/customer/sign_in").get(0));
    }

    @Test
    public void bubblePickShowsTheCoinsAndReloadsAndRefreshReloadsAll() {
        GoldBubbleView bubbles = gold.getView().findViewById(R.id.mViewGoldList);
        // Bubble child 2 carries id 3. Picking it posts that id, reloads the bubbles once and
        // shows the coin and balance totals in the share dialog.
        bubbles.getChildAt(2).performClick();
        assertEquals("/coin/pick {\"id\":3}", requests("/coin/pick").get(0));
        assertEquals(1, requests("/coin/bubble").size());
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("金币：1250  余额：0.13", ((TextView) share.findViewById(R.id.tv_share_reward)).getText().toString());
        // A refresh reloads both the bubbles and the task list.
        gold.onRefresh(null);
        assertEquals(2, requests("/coin/bubble").size());
        assertEquals(1, requests("/customer/task_list").size());
    }

    @Test
    public void eachPullDownReloadsTheTab() {
        View layout = gold.getView().findViewById(R.id.smartRefreshGold);
        // Each pull is a down at y 100, then 20 moves 40 px apart, 16 ms apart (the last one at y
        // 900 after 320 ms), then an up at y 900 after 400 ms.
        for (int pull = 0; pull < 2; pull++) {
            long t = SystemClock.uptimeMillis();
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            for (int i = 1; i <= 20; i++) {
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 100 + i * 40, 0));
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 900, 0));
            // Three idle seconds let the refresh finish and the header settle before the next
            // pull; the two pulls should then give two task-list loads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals(2, requests("/customer/task_list").size());
    }
}
