/*
 * Shows a centred confirm dialog with an optional title, a message and two buttons. The chained
 * setters only store strings and listeners in fields. onCreate runs when the dialog is first
 * shown: it inflates the layout, binds the views, sizes the window and copies the stored values
 * onto the views. Setters must therefore be called before the first show, because later calls
 * change only the fields and not the views. Button clicks go through onClick, which runs the
 * matching listener and then dismisses.
 */
package com.seldetix.waimai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.common.utils.Utils;
import com.seldetix.waimai.R;

/**
 * 对话框提示
 */

public class TipDialog2 extends Dialog {
    private String title;
    private String message;
    private String negativeText;
    private String positiveText;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    /**
     * Kept to resolve string resources in the int overloads and to read the screen width in
     * onCreate.
     */
    private final Context context;
    @BindView(R.id.tip_title)
    TextView tipTitle;
    @BindView(R.id.ll_tip_title)
    LinearLayout llTipTitle;
    @BindView(R.id.tip_message)
    TextView tipMessage;
    @BindView(R.id.ll_tip_message)
    LinearLayout llTipMessage;
    @BindView(R.id.tip_negative)
    TextView tipNegative;
    @BindView(R.id.tip_positive)
    TextView tipPositive;

    public TipDialog2(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public TipDialog2 setNegativeListener(View.OnClickListener l) {
        negativeListener = l;
        return this;
    }

    public TipDialog2 setPositiveListener(View.OnClickListener l) {
        positiveListener = l;
        return this;
    }

    public TipDialog2 setTipTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Resolves the resource right away and delegates to the String overload, so the dialog stores
     * only text.
     */
    public TipDialog2 setTipTitle(@StringRes int resId) {
        setTipTitle(context.getString(resId));
        return this;
    }

    public TipDialog2 setMessage(@StringRes int resId) {
        setMessage(context.getString(resId));
        return this;
    }

    public TipDialog2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public TipDialog2 setButtonText(String negativeText, String positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        // Empty or null texts fall back to string resources, but only when this method is called.
        // If it is never called, both fields stay null and the layout's own button texts remain.
        if (TextUtils.isEmpty(this.negativeText)) this.negativeText = context.getString(R.string.取消);
        if (TextUtils.isEmpty(this.positiveText)) this.positiveText = context.getString(R.string.mall_确定);
        return this;
    }

    public TipDialog2 setButtonText(@StringRes int negativeRes, @StringRes int positiveRes) {
        setButtonText(context.getString(negativeRes), context.getString(positiveRes));
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip2_layout);
        // Runs after setContentView, because the binding looks up views under the window's decor
        // view.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Multiplies before dividing so integer math keeps precision: a 1080 px screen gives
        // 1080*4=4320, then /5=864 px. Dividing first would give 4/5=0 and a zero width.
        layoutParams.width = Utils.getScreenW(context) * 4 / 5;
        window.setAttributes(layoutParams);
        // An empty title hides the whole title row rather than showing a blank line.
        if (TextUtils.isEmpty(title)) {
            llTipTitle.setVisibility(View.GONE);
        } else {
            llTipTitle.setVisibility(View.VISIBLE);
            tipTitle.setText(title);
        }
        // Empty values leave the layout's default text in place. The message row is never hidden.
        if (!TextUtils.isEmpty(message)) tipMessage.setText(message);
        if (!TextUtils.isEmpty(negativeText)) tipNegative.setText(negativeText);
        if (!TextUtils.isEmpty(positiveText)) tipPositive.setText(positiveText);
    }

    @OnClick({R.id.tip_positive, R.id.tip_negative})
    public void onClick(View view) {
        // The listener runs while the dialog is still showing, and dismiss follows even when no
        // listener was set, so either button always closes the dialog.
        switch (view.getId()) {
            case R.id.tip_negative:
                if (null != negativeListener) negativeListener.onClick(view);
                dismiss();
                break;
            case R.id.tip_positive:
                if (null != positiveListener) positiveListener.onClick(view);
                dismiss();
                break;
        }
    }
}
