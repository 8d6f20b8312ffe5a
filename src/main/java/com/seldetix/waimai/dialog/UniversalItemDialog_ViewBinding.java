/*
 * Looks up the dialog's list and bottom button under a root view and assigns them to its fields.
 * It attaches no click listeners, because the dialog sets its own handlers in initView. unbind
 * nulls both fields and throws if the bindings were already cleared.
 */
package com.seldetix.waimai.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.waimai.R;

public class UniversalItemDialog_ViewBinding implements Unbinder {
  private UniversalItemDialog target;

  @UiThread
  public UniversalItemDialog_ViewBinding(UniversalItemDialog target) {
    // Searches under the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversalItemDialog_ViewBinding(UniversalItemDialog target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvBottomBtn = Utils.findRequiredViewAsType(source, R.id.tv_bottom_btn, "field 'tvBottomBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversalItemDialog target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.tvBottomBtn = null;
  }
}
