/*
 * currentIndex is the one piece of state: onBindViewHolder marks the row at that index as
 * selected, a row tap moves it and redraws every row, and getSelect reads the card there. The
 * listener hears of the tap after the selection has moved, so getSelect called from it gives the
 * tapped card.
 */
package com.seldetix.waimai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.seldetix.common.adapter.BaseRvAdapter;
import com.seldetix.common.adapter.BaseViewHolder;
import com.seldetix.common.utils.NumberFormatUtils;
import com.seldetix.common.utils.Utils;
import com.seldetix.waimai.R;
import com.seldetix.waimai.model.BuyDeliveryVipCardBean;

/**
 * VIP card rows; the chosen card is highlighted and a tap chooses another. Prices show only for
 * cards to buy.
 */
public class DeliveryVipCardAdapter extends BaseRvAdapter<BuyDeliveryVipCardBean> {
    /**
     * Fixed at construction; when false the price view is hidden but its text is still set.
     */
    private final boolean showPrice;
    /**
     * -1 means no card chosen; the adapter starts with none.
     */
    private int currentIndex = -1;

    public DeliveryVipCardAdapter(Context context, boolean showPrice) {
        super(context);
        this.showPrice = showPrice;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final BuyDeliveryVipCardBean bean = data.get(position);
        holder.setText(bean.getTitle(), R.id.tv_card_name);
        // A price that is not a number shows as ¥0.00.
        holder.setText(NumberFormatUtils.getInstance().format(Utils.parseDouble(bean.getPrice())),
                R.id.tv_card_price);
        holder.setVisibility(showPrice ? View.VISIBLE : View.GONE, R.id.tv_card_price);
        // Only the row at currentIndex is selected; with -1 none is.
        holder.itemView.setSelected(position == currentIndex);
        // The captured position is the one at bind time; notifyDataSetChanged rebinds every row
        // after each change, so it stays current.
        holder.itemView.setOnClickListener(v -> {
            setCurrentIndex(position);
            if (listener != null) {
                listener.onItemClick(position, bean);
            }
        });
    }

    /**
     * -1 chooses no card.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        // Redraws all rows so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    public BuyDeliveryVipCardBean getSelect() {
        // Guards both ends, so -1 or an index past the data gives null instead of throwing.
        return currentIndex >= 0 && currentIndex < data.size() ? data.get(currentIndex) : null;
    }

    public void cleanSelect() {
        setCurrentIndex(-1);
    }

    @Override
    public int getLayoutResourceId(int viewType) {
        return R.layout.list_item_vip_card_layout;
    }
}
