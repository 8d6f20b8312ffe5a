/*
 * Connects VipCardSelectDialog's five view fields to views under a root view. The cancel text and
 * the not-buy row are also wired to the dialog's onViewClicked. tvSelect, rvCard and llContent get
 * no listeners; the dialog only reads or configures them. The two clickable views are kept in
 * fields so unbind can detach their listeners. unbind clears every field and is allowed only once.
 */
package com.seldetix.waimai.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.waimai.R;

public class VipCardSelectDialog_ViewBinding implements Unbinder {
  private VipCardSelectDialog target;

  private View tvCancelView;

  private View llNotBuyView;

  @UiThread
  public VipCardSelectDialog_ViewBinding(VipCardSelectDialog target) {
    // Searches from the decor view, so the dialog must have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardSelectDialog_ViewBinding(final VipCardSelectDialog target, View source) {
    this.target = target;

    View view;
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    // Cancel and not-buy share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_not_buy, "field 'llNotBuy' and method 'onViewClicked'");
    target.llNotBuy = Utils.castView(view, R.id.ll_not_buy, "field 'llNotBuy'", LinearLayout.class);
    llNotBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llContent is bound inside the same constructor call as the others, so it is ready before
    // onCreate resizes it and reads its parent.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardSelectDialog target = this.target;
    // Throws on a repeated call, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.rvCard = null;
    target.tvCancel = null;
    target.llNotBuy = null;
    target.llContent = null;

    // Detaching the debouncing listeners drops their references to the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llNotBuyView.setOnClickListener(null);
    llNotBuyView = null;
  }
}
