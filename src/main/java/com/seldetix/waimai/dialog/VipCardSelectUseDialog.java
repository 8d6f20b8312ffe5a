/*
 * Shows a bottom list of membership cards the user already holds, with the card matching a given
 * id highlighted. Tapping a card passes it to the registered listener and closes the dialog.
 * Tapping cancel passes null and closes it. The listener is read at click time, so it may be
 * registered any time before a tap. These two handlers are the only places that call it.
 */
package com.seldetix.waimai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.waimai.R;
import com.seldetix.waimai.adapter.DeliveryVipCardAdapter;
import com.seldetix.waimai.model.BuyDeliveryVipCardBean;

import java.util.List;

/*
选取会员卡对话框
 */
public class VipCardSelectUseDialog extends Dialog {
    private DeliveryVipCardAdapter adapter;
    private final List<BuyDeliveryVipCardBean> data;
    /**
     * Used once in onCreate to work out which row starts highlighted. An empty value means none is
     * highlighted.
     */
    private final String selectedCardId;
    private final Context context;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private OnVipCardSelectedListener listener;

    public VipCardSelectUseDialog(Context context, List<BuyDeliveryVipCardBean> data, String selectedCardId) {
        super(context, R.style.Dialog);
        this.context = context;
        this.data = data;
        this.selectedCardId = selectedCardId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_card_use_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Wrap-content height, full width and bottom gravity make the window hug the list along
        // the bottom edge.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        //适配
        adapter = new DeliveryVipCardAdapter(context, false);
        adapter.addData(data);
        // Passes -1 when no card matches, so no row starts highlighted.
        adapter.setCurrentIndex(getIndex(selectedCardId));
        rvCard.setAdapter(adapter);
        rvCard.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener((position, card) -> {
            if (listener != null) {
                listener.onVipCardSelected(card);
            }
            // Dismisses even without a listener, so a tap always closes the dialog.
            dismiss();
        });
    }

    /**
     * Returns the position of the first card whose id equals selectedCardId, using a linear scan.
     * For ids ["a","b"] and "b", the result is 1. An empty or null id, or no match, gives -1. The
     * empty check comes first so equals is never called on null.
     */
    private int getIndex(String selectedCardId) {
        if (TextUtils.isEmpty(selectedCardId)) return -1;
        for (int i = 0; i < data.size(); i++) {
            if (selectedCardId.equals(data.get(i).getCard_id())) {
                return i;
            }
        }
        return -1;
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    // Null tells the listener that the user chose no card.
                    listener.onVipCardSelected(null);
                }
                dismiss();
                break;
        }
    }

    public interface OnVipCardSelectedListener {
        void onVipCardSelected(@Nullable BuyDeliveryVipCardBean selectedCard);
    }

    public void setOnVipCardSelectedListener(OnVipCardSelectedListener listener) {
        this.listener = listener;
    }
}
