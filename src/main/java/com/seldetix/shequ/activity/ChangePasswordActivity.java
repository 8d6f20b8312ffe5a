/*
 * Works without a login: verify_btn sends a code to the typed mobile, and commit_btn, once all
 * four fields are filled and the two passwords match, posts mobile, code and new password to
 * "password/reset". Success shows a toast and closes; the stored account is not touched.
 */
package com.seldetix.shequ.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.common.net.AccountClient;
import com.seldetix.common.utils.Utils;
import com.seldetix.waimai.R;

/**
 * 找回密码: a code sent to the mobile sets a new password.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mobile_et)
    EditText mMobileEt;
    @BindView(R.id.verify_btn)
    TextView mVerifyBtn;
    @BindView(R.id.verify_et)
    EditText mVerifyEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.confirm_password_et)
    EditText mConfirmPasswordEt;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.verify_btn, R.id.commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.verify_btn:
                AccountClient.sendCode(this, mMobileEt);
                break;
            case R.id.commit_btn:
                // Checked before comparing, so two empty passwords get the fill-in toast rather
                // than passing as a match.
                if (!Utils.isFilled(this, mMobileEt, mVerifyEt, mPasswordEt, mConfirmPasswordEt)) break;
                String password = mPasswordEt.getText().toString();
                // Exact comparison, case and spaces included; a mismatch sends nothing.
                if (!password.equals(mConfirmPasswordEt.getText().toString())) {
                    Toast.makeText(this, R.string.两次密码不一致, Toast.LENGTH_SHORT).show();
                    break;
                }
                // The server checks the code; a wrong one comes back as its message toast and the
                // screen stays.
                AccountClient.post(this, "password/reset", answer -> {
                    // The answer is not read here and keep is not called.
                    Toast.makeText(this, R.string.操作成功, Toast.LENGTH_SHORT).show();
                    finish();
                }, "mobile", mMobileEt.getText().toString(), "code", mVerifyEt.getText().toString(),
                        "password", password);
                break;
        }
    }
}
