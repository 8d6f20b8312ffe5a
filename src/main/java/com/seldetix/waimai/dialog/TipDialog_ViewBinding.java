/*
 * Connects TipDialog's title, message and button view fields to views under a given root and sends
 * clicks on the negative and positive buttons to TipDialog.onClick. Lookups throw if an id is
 * missing or the view has the wrong type, so the layout must contain all six ids. The button views
 * are kept in fields so unbind can remove their click listeners. unbind clears everything and
 * throws if called a second time.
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

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View tipNegativeView;

  private View tipPositiveView;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target) {
    // Uses the window's decor view as the search root, which works only after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.tip_title, "field 'tipTitle'", TextView.class);
    target.llTipTitle = Utils.findRequiredViewAsType(source, R.id.ll_tip_title, "field 'llTipTitle'", LinearLayout.class);
    target.tipMessage = Utils.findRequiredViewAsType(source, R.id.tip_message, "field 'tipMessage'", TextView.class);
    target.llTipMessage = Utils.findRequiredViewAsType(source, R.id.ll_tip_message, "field 'llTipMessage'", LinearLayout.class);
    // The negative button is looked up once, then cast for the field and reused as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tip_negative, "field 'tipNegative' and method 'onClick'");
    target.tipNegative = Utils.castView(view, R.id.tip_negative, "field 'tipNegative'", TextView.class);
    tipNegativeView = view;
    // Repeat taps arriving in quick succession are filtered by the debouncing listener before
    // onClick sees them.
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
    TipDialog target = this.target;
    // The null check on target marks the binding as used up. Calling unbind twice throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTitle = null;
    target.llTipTitle = null;
    target.tipMessage = null;
    target.llTipMessage = null;
    target.tipNegative = null;
    target.tipPositive = null;

    // Removing the listeners drops the anonymous classes that capture the dialog.
    tipNegativeView.setOnClickListener(null);
    tipNegativeView = null;
    tipPositiveView.setOnClickListener(null);
    tipPositiveView = null;
  }
}
