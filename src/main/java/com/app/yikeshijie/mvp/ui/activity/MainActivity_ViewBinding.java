/*
 * Connects MainActivity's layout views to its fields and click handler. The constructor looks up
 * each required view in source, casts it to the field's type, and for the five tab buttons also
 * sets a debouncing listener that passes the clicked view to onViewClicked. It keeps those five
 * views so unbind can later remove their listeners. unbind clears every bound field on the
 * activity and may run only once.
 */
package com.app.yikeshijie.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.yikeshijie.R;

public class MainActivity_ViewBinding implements Unbinder {

  /**
   * Becomes null in unbind; a second unbind sees that and throws.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredView fails at bind time if the id is missing from the layout; the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.radBtnMain, "field 'radBtnMain' and method 'onViewClicked'");
    activity.radBtnMain = Utils.castView(view, R.id.radBtnMain, "field 'radBtnMain'", RadioButton.class);
    this.radBtnMainView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radBtnGold, "field 'radBtnGold' and method 'onViewClicked'");
    activity.radBtnGold = Utils.castView(view, R.id.radBtnGold, "field 'radBtnGold'", RadioButton.class);
    this.radBtnGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radBtnMine, "field 'radBtnMine' and method 'onViewClicked'");
    activity.radBtnMine = Utils.castView(view, R.id.radBtnMine, "field 'radBtnMine'", RadioButton.class);
    this.radBtnMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    // The radio groups are only needed as fields, so they get no listener and no stored view.
    activity.mRadioGroupMain = Utils.findRequiredViewAsType(source, R.id.mRadioGroupMain, "field 'mRadioGroupMain'", RadioGroup.class);
    activity.mRadioGroupReview = Utils.findRequiredViewAsType(source, R.id.mRadioGroupReview, "field 'mRadioGroupReview'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.mRadBtnMainReview, "field 'mRadBtnMainReview' and method 'onViewClicked'");
    activity.mRadBtnMainReview = Utils.castView(view, R.id.mRadBtnMainReview, "field 'mRadBtnMainReview'", RadioButton.class);
    this.mRadBtnMainReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRadBtnMineReview, "field 'mRadBtnMineReview' and method 'onViewClicked'");
    activity.mRadBtnMineReview = Utils.castView(view, R.id.mRadBtnMineReview, "field 'mRadBtnMineReview'", RadioButton.class);
    this.mRadBtnMineReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are released, so any later unbind call throws instead of touching
    // released views.
    this.target = null;

    target.radBtnMain = null;
    target.radBtnGold = null;
    target.radBtnMine = null;
    target.mRadioGroupMain = null;
    target.mRadioGroupReview = null;
    target.mRadBtnMainReview = null;
    target.mRadBtnMineReview = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture it.
    this.radBtnMainView.setOnClickListener(null);
    this.radBtnMainView = null;
    this.radBtnGoldView.setOnClickListener(null);
    this.radBtnGoldView = null;
    this.radBtnMineView.setOnClickListener(null);
    this.radBtnMineView = null;
    this.mRadBtnMainReviewView.setOnClickListener(null);
    this.mRadBtnMainReviewView = null;
    this.mRadBtnMineReviewView.setOnClickListener(null);
    this.mRadBtnMineReviewView = null;
  }

  /**
   * Kept only for unbind, one per view that received a click listener.
   */
  private View radBtnMainView;
  private View radBtnGoldView;
  private View radBtnMineView;
  private View mRadBtnMainReviewView;
  private View mRadBtnMineReviewView;
}
