/*
 * Shows one row per specification entry: a key label above a single-choice TagFlowLayout of that
 * entry's val strings. Per-row state lives in SparseArrays keyed by row position. itemMap keeps
 * the chosen tag index, and valMap and keyMap keep the chosen value and key for the host to read.
 * map holds a per-row count that is passed to OnSelectListener on each tag click. setData must run
 * before the RecyclerView asks for items, because getItemCount reads the list directly.
 */
package com.seldetix.waimai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldetix.common.model.Data_WaiMai_ShopDetail;
import com.seldetix.common.utils.LogUtil;
import com.seldetix.waimai.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GuiGeDialogAdapter extends RecyclerView.Adapter<GuiGeDialogAdapter.MyViewHolder> {

    private Context mContext;
    private List<Data_WaiMai_ShopDetail.DetailEntity.SpecificationEntity> specification;
    private TagAdapter<String> mAdapter;
    private LayoutInflater layoutInflater;
    /**
     * Filled from the TagAdapter's getView with 1 and from the flow layout's select callback with
     * the selected-set size; only its size is checked before it is handed to the listener.
     */
    SparseArray<Integer> map = new SparseArray<>();
    /**
     * A row's missing entry means nothing has been picked yet, so binding falls back to tag 0.
     */
    SparseArray<Integer> itemMap = new SparseArray<>();
    SparseArray<String> valMap = new SparseArray<>();
    SparseArray<String> keyMap = new SparseArray<>();
    private OnSelectListener selectListener;

    public SparseArray<String> getValMap() {
        return valMap;
    }

    public SparseArray<String> getKeyMap() {
        return keyMap;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public GuiGeDialogAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_guige_dialog, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final int rowPosition = position;
        holder.tvAttr.setText(specification.get(rowPosition).key);
        // A fresh TagAdapter is built on every bind, so the field only ever refers to the most
        // recently bound row's adapter.
        mAdapter = new TagAdapter<String>(specification.get(rowPosition).val) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.adapter_guige_dialog_item,
                        holder.tflAttr, false);
                map.put(rowPosition, 1);

                tv.setText(s);
                return tv;
            }
        };
        holder.tflAttr.setAdapter(mAdapter);

        //数据
        if (specification.get(rowPosition).val != null && specification.get(rowPosition).val.length > 0) {
            // Example: row 1 with val ["L","S"] binds first with itemMap empty, so tag 0 ("L") is
            // selected and recorded. After a tap on "S", itemMap holds 1, and a later rebind
            // restores "S".
            Integer selectedTag = itemMap.get(rowPosition) == null ? 0 : itemMap.get(rowPosition);
            //默认选中第一项，已选过则选中上次的项
            mAdapter.setSelectedList(selectedTag);
            // Recording the default here means valMap and keyMap hold a value for every row with
            // options even if the user never taps.
            selectTag(rowPosition, selectedTag);
        }

        // rowPosition is captured at bind time, so each row's listener writes to its own map
        // slots.
        holder.tflAttr.setOnTagClickListener((view, tagPosition, parent) -> {
            selectTag(rowPosition, tagPosition);

            if (selectListener != null) {
                if (map.size() > 0) {
                    LogUtil.i("setOnTagClickListener--->position=" + rowPosition);
                    selectListener.onSelected(map);
                }
            }
            return true;
        });

        holder.tflAttr.setOnSelectListener(selectPosSet -> {
            map.put(rowPosition, selectPosSet.size());
        });
    }

    /**
     * tagPosition must be a valid index into that row's val array.
     */
    private void selectTag(int position, int tagPosition) {
        // All three maps are written together, so they stay aligned on the same row keys.
        itemMap.put(position, tagPosition);
        valMap.put(position, specification.get(position).val[tagPosition]);
        keyMap.put(position, specification.get(position).key);
    }

    public interface OnSelectListener {
        void onSelected(SparseArray<Integer> map);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tfl_attr)
        TagFlowLayout tflAttr;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return specification.size();
    }

    public void setData(List<Data_WaiMai_ShopDetail.DetailEntity.SpecificationEntity> list) {
        this.specification = list;
        notifyDataSetChanged();
    }
}
