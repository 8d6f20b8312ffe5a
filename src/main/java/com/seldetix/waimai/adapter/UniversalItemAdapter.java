/*
 * Binds from the shared data list into list_item_universal_layout; with no selection state, a tap
 * only passes through to the listener.
 */
package com.seldetix.waimai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.seldetix.common.adapter.BaseRvAdapter;
import com.seldetix.common.adapter.BaseViewHolder;
import com.seldetix.waimai.R;

/**
 * One text row per item (its toString); a tap reports the row's position and item.
 */
public class UniversalItemAdapter<T> extends BaseRvAdapter<T> {

    public UniversalItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final T item = data.get(position);
        // String.valueOf turns a null item into the text "null" instead of throwing.
        holder.setText(String.valueOf(item), R.id.tv_item);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        });
    }

    @Override
    public int getLayoutResourceId(int viewType) {
        return R.layout.list_item_universal_layout;
    }
}
