/*
 * One field and one request: commit_btn posts the stored token with the typed name to the "name"
 * path, keeps the answer as the account and closes; back_iv closes without sending.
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
 * 修改昵称 of the logged-in account.
 */
public class ChangeNameActivity extends AppCompatActivity {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_iv, R.id.commit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_btn:
                // An empty name stops here with the fill-in toast and nothing is sent.
                if (!Utils.isFilled(this, mNameEt)) break;
                AccountClient.post(this, "name", answer -> {
                    // The stored name comes from the answer, not from the field, so it is whatever
                    // the server returns.
                    AccountClient.keep(this, answer);
                    Toast.makeText(this, R.string.操作成功, Toast.LENGTH_SHORT).show();
                    // A refusal shows the server's message and keeps the screen open.
                    finish();
                }, "token", AccountClient.account(this).getString("token", ""),
                        "name", mNameEt.getText().toString());
                break;
        }
    }
}
