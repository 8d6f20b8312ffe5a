/*
 * Shows a bottom sheet of purchasable membership cards and reports which one, if any, the user
 * picked. The tvSelect view's enabled state doubles as the selection flag. Tapping a card disables
 * it, and the not-buy row re-enables it and clears the adapter's selection. getSelectCard reads
 * that flag and asks the adapter for the chosen card. Because the views and adapter are created in
 * onCreate, getSelectCard works only after the dialog has been shown.
 */
package com.seldetix.waimai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.common.utils.Utils;
import com.seldetix.waimai.R;
import com.seldetix.waimai.adapter.DeliveryVipCardAdapter;
import com.seldetix.waimai.model.BuyDeliveryVipCardBean;

import java.util.List;

/*
选取会员卡对话框
 */
public class VipCardSelectDialog extends BottomSheetDialog {
    private DeliveryVipCardAdapter adapter;
    /**
     * Passed to the adapter once in onCreate. Later changes to the list are not shown unless the
     * adapter is told separately.
     */
    private final List<BuyDeliveryVipCardBean> data;
    private final Context context;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_not_buy)
    LinearLayout llNotBuy;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    public VipCardSelectDialog(Context context, List<BuyDeliveryVipCardBean> data) {
        super(context, R.style.Dialog);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_card_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams params = llContent.getLayoutParams();
        // Sets the sheet content to 45% of the screen height, truncated to int: on a 2000 px tall
        // screen this is 900 px.
        params.height = (int) (Utils.getScreenH(context) * 0.45F);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llContent.setLayoutParams(params);
        // BottomSheetBehavior.from throws unless the view carries a BottomSheetBehavior in its
        // layout params. This line therefore relies on llContent's direct parent being the sheet
        // container.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) llContent.getParent());
        // The peek height equals the content height, so the sheet opens fully expanded to that 45%
        // instead of partly collapsed.
        behavior.setPeekHeight(params.height);
        //适配
        adapter = new DeliveryVipCardAdapter(context, true);
        adapter.addData(data);
        rvCard.setAdapter(adapter);
        rvCard.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener((position, card) -> {
            // A disabled tvSelect means a card counts as chosen. The adapter itself keeps which
            // card it is.
            tvSelect.setEnabled(false);
        });
    }

    @Nullable
    public BuyDeliveryVipCardBean getSelectCard() {
        // Enabled means no card counts as chosen, for example after the not-buy row was tapped.
        // The adapter is then not consulted at all.
        if (tvSelect.isEnabled()) {
            return null;
        }
        return adapter.getSelect();
    }

    @OnClick({R.id.tv_cancel, R.id.ll_not_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_not_buy:
                // Re-enabling tvSelect and clearing the adapter together keeps the flag and the
                // adapter's selection consistent.
                tvSelect.setEnabled(true);
                adapter.cleanSelect();
                break;
        }
    }
}
