/*
 * Butter Knife binding for GuiGeDialogAdapter.MyViewHolder: the constructor looks up the title
 * TextView and the TagFlowLayout in the item view and stores them on the holder, and unbind nulls
 * them again. Each lookup fails with the quoted field name if the view is missing or has the wrong
 * type.
 */
package com.seldetix.waimai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetix.waimai.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GuiGeDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GuiGeDialogAdapter.MyViewHolder target;

  @UiThread
  public GuiGeDialogAdapter$MyViewHolder_ViewBinding(GuiGeDialogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tflAttr = Utils.findRequiredViewAsType(source, R.id.tfl_attr, "field 'tflAttr'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiGeDialogAdapter.MyViewHolder target = this.target;
    // Unbinding is allowed once; the null target marks a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttr = null;
    target.tflAttr = null;
  }
}
