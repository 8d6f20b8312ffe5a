/*
 * The password field does double duty: codeLogin decides whether login_tv sends its text as
 * "password" or "code". quick_login_tv sends an SMS code and, once the request is queued, switches
 * the field to code mode; account_tv switches back. A successful login keeps the answer as the
 * account and closes, forget_tv opens ChangePasswordActivity, and wechat_ll hands an authorization
 * request to WeChat.
 */
package com.seldetix.shequ.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.common.net.AccountClient;
import com.seldetix.common.utils.Utils;
import com.seldetix.common.widget.ClearEditText;
import com.seldetix.waimai.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录: with mobile and password, or with a code sent to the mobile by SMS, or through WeChat.
 */
public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mobile_et)
    ClearEditText mobileEt;
    @BindView(R.id.password_et)
    ClearEditText passwordEt;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.quick_login_tv)
    TextView quickLoginTv;
    @BindView(R.id.forget_tv)
    TextView forgetTv;
    @BindView(R.id.wechat_ll)
    LinearLayout wechatLl;
    /**
     * True while the password field takes an SMS code instead of the password.
     */
    private boolean codeLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.account_tv, R.id.login_tv, R.id.quick_login_tv, R.id.forget_tv,
            R.id.wechat_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login_tv:
                // Both fields are needed in either mode.
                if (!Utils.isFilled(this, mobileEt, passwordEt)) break;
                // Same path for both modes; only the second pair's name changes, e.g.
                // mobile=…&code=… after a quick login.
                AccountClient.post(this, "login", answer -> {
                    AccountClient.keep(this, answer);
                    Toast.makeText(this, R.string.操作成功, Toast.LENGTH_SHORT).show();
                    finish();
                }, "mobile", mobileEt.getText().toString(), codeLogin ? "code" : "password",
                        passwordEt.getText().toString());
                break;
            case R.id.quick_login_tv:
                // The field switches as soon as the request is queued, before the server answers;
                // an empty mobile leaves the mode as it was.
                if (AccountClient.sendCode(this, mobileEt)) setCodeLogin(true);
                break;
            case R.id.account_tv:
                // Clears the field even when already in password mode.
                setCodeLogin(false);
                break;
            case R.id.forget_tv:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.wechat_ll:
                // The same app id goes to createWXAPI and registerApp.
                String appId = getString(R.string.wechat_app_id);
                IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
                // Without WeChat installed nothing is registered or sent.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, R.string.未安装微信, Toast.LENGTH_SHORT).show();
                    break;
                }
                api.registerApp(appId);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat returns state unchanged with its reply, which lets the reply be matched
                // to this login request.
                req.state = "login";
                // Control leaves this screen here; the reply does not come back through onClick.
                api.sendReq(req);
                break;
        }
    }

    private void setCodeLogin(boolean codeLogin) {
        this.codeLogin = codeLogin;
        // Emptying on every switch keeps a password from being sent as a code, or the reverse.
        passwordEt.setText("");
        passwordEt.setHint(codeLogin ? R.string.请输入验证码 : R.string.请输入密码);
    }
}
