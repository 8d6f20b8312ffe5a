/*
 * Connects the annotated view fields of TipDialog2 to views found under a root view and sends
 * clicks on the two buttons to its onClick. The constructor looks up each view by id, and each
 * lookup fails if the view is missing or has the wrong type. The two button views are also kept in
 * fields so unbind can remove their click listeners later. unbind clears every bound field on the
 * dialog, and it may run only once.
 */
package com.seldetix.waimai.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.waimai.R;

public class TipDialog2_ViewBinding implements Unbinder {
  private TipDialog2 target;

  private View tipNegativeView;

  private View tipPositiveView;

  @UiThread
  public TipDialog2_ViewBinding(TipDialog2 target) {
    // Searches from the window's decor view, so the dialog's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipDialog2_ViewBinding(final TipDialog2 target, View source) {
    this.target = target;

    View view;
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'tipTitle'", TextView.class);
    target.llTipTitle = Utils.findRequiredViewAsType(source, R.id.ll_tip_title, "field 'llTipTitle'", LinearLayout.class);
    target.tipMessage = Utils.findRequiredViewAsType(source, R.id.tip_message, "field 'tipMessage'", TextView.class);
    target.llTipMessage = Utils.findRequiredViewAsType(source, R.id.ll_tip_message, "field 'llTipMessage'", LinearLayout.class);
    // One lookup serves both the field and the click target, so the error message names both.
    view = Utils.findRequiredView(source, R.id.tip_negative, "field 'tipNegative' and method 'onClick'");
    target.tipNegative = Utils.castView(view, R.id.tip_negative, "field 'tipNegative'", TextView.class);
    tipNegativeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run the listener
    // and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_positive, "field 'tipPositive' and method 'onClick'");
    target.tipPositive = Utils.castView(view, R.id.tip_positive, "field 'tipPositive'", TextView.class);
    tipPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDialog2 target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTitle = null;
    target.llTipTitle = null;
    target.tipMessage = null;
    target.llTipMessage = null;
    target.tipNegative = null;
    target.tipPositive = null;

    // Detaching the listeners stops the anonymous classes, which hold the dialog, from reaching it
    // after unbind.
    tipNegativeView.setOnClickListener(null);
    tipNegativeView = null;
    tipPositiveView.setOnClickListener(null);
    tipPositiveView = null;
  }
}
