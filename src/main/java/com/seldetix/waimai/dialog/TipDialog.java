/*
 * Adds nothing to TipDialog2 beyond a constructor that passes the context straight up.
 */
package com.seldetix.waimai.dialog;

import android.content.Context;

/**
 * The same prompt as TipDialog2, with the same views and onClick; ButterKnife binds it through
 * TipDialog_ViewBinding.
 */
public class TipDialog extends TipDialog2 {

    public TipDialog(Context context) {
        super(context);
    }
}
