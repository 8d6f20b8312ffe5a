/*
 * Binds a LoginActivity to its layout. The title and the two ClearEditText input fields are only
 * looked up. The back, account, login, quick-login, forget and wechat views also get debouncing
 * click listeners that all forward to the activity's onClick. Each clickable view is kept in a
 * field here, so that unbind can remove its listener after the target and the activity's nine
 * fields are cleared. Binding has to happen after the layout exists, and unbind is allowed only
 * once.
 */
package com.seldetix.shequ.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.common.widget.ClearEditText;
import com.seldetix.waimai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Six view references, one per clickable view, exist only so unbind can reach them after the
   * activity's own fields are nulled.
   */
  private View ivBackView;

  private View accountTvView;

  private View loginTvView;

  private View quickLoginTvView;

  private View forgetTvView;

  private View wechatLlView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first missing or mistyped id, since
   * findRequiredView and castView throw.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the listener is attached to the same object that is
    // stored in the activity field.
    View view;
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
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", ClearEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.account_tv, "field 'accountTv' and method 'onClick'");
    target.accountTv = Utils.castView(view, R.id.account_tv, "field 'accountTv'", TextView.class);
    accountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_login_tv, "field 'quickLoginTv' and method 'onClick'");
    target.quickLoginTv = Utils.castView(view, R.id.quick_login_tv, "field 'quickLoginTv'", TextView.class);
    quickLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onClick'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_ll, "field 'wechatLl' and method 'onClick'");
    // The clickable view here is a LinearLayout, so a click anywhere inside it that its children
    // do not consume reaches onClick.
    target.wechatLl = Utils.castView(view, R.id.wechat_ll, "field 'wechatLl'", LinearLayout.class);
    wechatLlView = view;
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
    LoginActivity target = this.target;
    // Throws on a repeated unbind before touching anything, because the view fields below would be
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.mobileEt = null;
    target.passwordEt = null;
    target.accountTv = null;
    target.loginTv = null;
    target.quickLoginTv = null;
    target.forgetTv = null;
    target.wechatLl = null;

    // Each listener holds the activity through the final target captured in the constructor;
    // removing it stops the views from pinning the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    accountTvView.setOnClickListener(null);
    accountTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    quickLoginTvView.setOnClickListener(null);
    quickLoginTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    wechatLlView.setOnClickListener(null);
    wechatLlView = null;
  }
}
