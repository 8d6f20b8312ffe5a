/*
 * Shows the stored mobile, sends a code to the new mobile on verify_btn, and on commit_btn posts
 * token, current mobile, new mobile and code to the "mobile" path. The server's answer is kept as
 * the account, so the stored mobile becomes the one the server returns, and the screen closes.
 */
package com.seldetix.shequ.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * 更换手机号: the logged-in account moves to a new mobile, confirmed by a code sent to it.
 */
public class ChangeMobileActivity extends AppCompatActivity {
    @BindView(R.id.mobile_et)
    ClearEditText mMobileEt;
    @BindView(R.id.new_mobile_et)
    EditText mNewMobileEt;
    @BindView(R.id.verify_btn)
    TextView mVerifyBtn;
    /**
     * Takes the code sent to the new mobile.
     */
    @BindView(R.id.confirm_password_et)
    EditText mConfirmPasswordEt;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    @BindView(R.id.mtvPhone)
    TextView mtvPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top)
    LinearLayout top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        // Read once at creation; empty when no account is stored.
        mtvPhone.setText(AccountClient.account(this).getString("mobile", ""));
    }

    @OnClick({R.id.verify_btn, R.id.commit_btn, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.verify_btn:
                // The code goes to the new mobile, so only that field must be filled here.
                AccountClient.sendCode(this, mNewMobileEt);
                break;
            case R.id.commit_btn:
                // All three fields are required; the current mobile is sent as typed, not taken
                // from mtvPhone.
                if (!Utils.isFilled(this, mMobileEt, mNewMobileEt, mConfirmPasswordEt)) break;
                // The token comes from the last login; an empty one is sent when none is stored,
                // and the server's answer decides.
                AccountClient.post(this, "mobile", answer -> {
                    // Overwrites token, mobile and name with the answer's values.
                    AccountClient.keep(this, answer);
                    Toast.makeText(this, R.string.操作成功, Toast.LENGTH_SHORT).show();
                    // Closes only on success; a refusal leaves the fields for another try.
                    finish();
                }, "token", AccountClient.account(this).getString("token", ""),
                        "mobile", mMobileEt.getText().toString(),
                        "new_mobile", mNewMobileEt.getText().toString(),
                        "code", mConfirmPasswordEt.getText().toString());
                break;
        }
    }
}
