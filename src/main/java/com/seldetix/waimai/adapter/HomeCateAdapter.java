/*
 * Grid-cell adapter for home category icons. Each cell is forced to a fixed width from the caller,
 * and its image is loaded with Glide next to a title. When a colour string is supplied, it is
 * applied to the title. Clicks are forwarded to the base adapter's listener with the bound
 * position and bean.
 */
package com.seldetix.waimai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetix.common.adapter.BaseRvAdapter;
import com.seldetix.common.adapter.BaseViewHolder;
import com.seldetix.waimai.R;
import com.seldetix.waimai.model.Module3Bean.ContentBean;

public class HomeCateAdapter extends BaseRvAdapter<ContentBean> {

    private final int cateWidth;
    private String textColor;

    public HomeCateAdapter(Context context, int cateWidth, String textColor) {
        super(context);
        this.cateWidth = cateWidth;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        //根据宽度设置大小
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView
                .getLayoutParams();
        // A fixed width lets a row of cells exactly fill the grid, for example 1080 px / 4 columns
        // = 270 px per cell.
        params.width = cateWidth;
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final ContentBean bean = data.get(position);
        Glide.with(context).load(bean.getPhoto()).into((ImageView) holder.getView(R.id.iv_cate));
        holder.setText(bean.getTitle(), R.id.tv_cate_name);
        // textColor is a hex string without the leading '#', so "FF3300" becomes "#FF3300"; an
        // empty or null value keeps the layout colour.
        if (!TextUtils.isEmpty(textColor)) {
            ((TextView) holder.getView(R.id.tv_cate_name)).setTextColor(Color.parseColor("#"+textColor));
        }
        // position is captured when the cell is bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, bean);
            }
        });
    }

    @Override
    public int getLayoutResourceId(int viewType) {
        return R.layout.list_item_home_cate_layout;
    }
}
