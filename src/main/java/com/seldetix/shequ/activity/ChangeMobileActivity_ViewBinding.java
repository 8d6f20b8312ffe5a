/*
 * Connects a ChangeMobileActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. It wires the verify, commit and back views
 * to the activity's single onClick method through debouncing listeners. Those three views are also
 * kept here, so that unbind can detach their listeners after it clears the target and the
 * activity's fields.
 */
package com.seldetix.shequ.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.common.widget.ClearEditText;
import com.seldetix.waimai.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls that field first and still needs
   * this view to remove its listener.
   */
  private View verifyBtnView;

  private View commitBtnView;

  private View ivBackView;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Uses the window's decor view as the search root, so every id must already exist in the
    // content set on the activity; a missing one makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mMobileEt'", ClearEditText.class);
    target.mNewMobileEt = Utils.findRequiredViewAsType(source, R.id.new_mobile_et, "field 'mNewMobileEt'", EditText.class);
    // One lookup serves both the field and the listener, and the message names both, so a missing
    // id says which binding failed.
    view = Utils.findRequiredView(source, R.id.verify_btn, "field 'mVerifyBtn' and method 'onClick'");
    target.mVerifyBtn = Utils.castView(view, R.id.verify_btn, "field 'mVerifyBtn'", TextView.class);
    verifyBtnView = view;
    // All three listeners call the same onClick, which has to tell the views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'mConfirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.mtvPhone, "field 'mtvPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEt = null;
    target.mNewMobileEt = null;
    target.mVerifyBtn = null;
    target.mConfirmPasswordEt = null;
    target.mCommitBtn = null;
    target.mtvPhone = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.top = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous class
    // holds.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
