/*
 * Butter Knife style binder for MineFragment. The constructor assigns 19 required views from
 * source to the fragment's fields and routes clicks on 15 views through one debouncing listener to
 * onViewClicked. unbind nulls those fields and detaches the listeners, and it throws if called a
 * second time. Two click ids, mine_cash_redeem and mine_feedback, have no field and are reached
 * only through clickViews.
 */
package com.app.yikeshijie.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.app.yikeshijie.view.item.MineAccountItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.yikeshijie.R;

/**
 * Binds the view fields and the onViewClicked views, and clears them again on unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null and uses that as its once-only flag.
   */
  private MineFragment target;
  /**
   * Click views in the order of the ids array, kept so unbind can remove their listeners.
   */
  private final View[] clickViews;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is missing from
    // source or the view has a different class.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ll_now_balance = Utils.findRequiredViewAsType(source, R.id.ll_now_balance, "field 'll_now_balance'", LinearLayout.class);
    // The field and id names differ here, as they do for mineDown and ivChangeName, so renaming a
    // layout id means editing the R.id reference, not the field.
    target.tvNowBalance = Utils.findRequiredViewAsType(source, R.id.tv_now_balance, "field 'tvNowBalance'", TextView.class);
    target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", LinearLayout.class);
    target.tvNowGold = Utils.findRequiredViewAsType(source, R.id.tv_now_gold, "field 'tvNowGold'", TextView.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.lineOne, "field 'lineOne'", View.class);
    target.mineContribute = Utils.findRequiredViewAsType(source, R.id.mine_contribute, "field 'mineContribute'", MineAccountItem.class);
    target.mineLike = Utils.findRequiredViewAsType(source, R.id.mine_like, "field 'mineLike'", MineAccountItem.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.mineDown = Utils.findRequiredViewAsType(source, R.id.mine_download, "field 'mineDown'", MineAccountItem.class);
    target.mineEmail = Utils.findRequiredViewAsType(source, R.id.mine_email, "field 'mineEmail'", MineAccountItem.class);
    target.mineHistory = Utils.findRequiredViewAsType(source, R.id.mine_history, "field 'mineHistory'", MineAccountItem.class);
    target.mineSetting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mineSetting'", MineAccountItem.class);
    target.mineSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mineSmartRefresh, "field 'mineSmartRefresh'", SmartRefreshLayout.class);
    target.ivChangeName = Utils.findRequiredViewAsType(source, R.id.iv_change_nick, "field 'ivChangeName'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    target.ivCopyInviteCode = Utils.findRequiredViewAsType(source, R.id.ivCopyInviteCode, "field 'ivCopyInviteCode'", ImageView.class);
    target.is_bind_wx = Utils.findRequiredViewAsType(source, R.id.is_bind_wx, "field 'is_bind_wx'", MineAccountItem.class);

    // A single listener serves all 15 views; clicks that come in quick succession after the first
    // are dropped, so a double tap runs onViewClicked once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets the clicked view and has to branch on its id.
        target.onViewClicked(p0);
      }
    };
    // Every entry is required, so an id listed here must exist in the layout or the constructor
    // throws.
    int[] ids = {R.id.ll_now_balance, R.id.mine_contribute, R.id.mine_like, R.id.mine_history,
        R.id.mine_email, R.id.mine_download, R.id.mine_setting, R.id.iv_change_nick,
        R.id.ivPhoto, R.id.ivCopyInviteCode, R.id.ll_gold, R.id.is_bind_wx,
        R.id.tv_login, R.id.mine_cash_redeem, R.id.mine_feedback};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable after the field is cleared.
    MineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a repeated unbind hits the throw above.
    this.target = null;

    target.tvUserName = null;
    target.ivPhoto = null;
    target.ll_now_balance = null;
    target.tvNowBalance = null;
    target.ll_gold = null;
    target.tvNowGold = null;
    target.lineOne = null;
    target.mineContribute = null;
    target.mineLike = null;
    target.tv_login = null;
    target.mineDown = null;
    target.mineEmail = null;
    target.mineHistory = null;
    target.mineSetting = null;
    target.mineSmartRefresh = null;
    target.ivChangeName = null;
    target.tvInviteCode = null;
    target.ivCopyInviteCode = null;
    target.is_bind_wx = null;
    // Removes the path from each view back to onViewClicked, including the two click-only views
    // that have no field to null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
