/*
 * Base for the list adapters: callers feed items through addData, RecyclerView asks getItemCount
 * and onCreateViewHolder, and each subclass binds a row from data by position. A subclass may pass
 * row taps to the listener set by setOnItemClickListener. Every row is a BaseViewHolder over the
 * layout the subclass names.
 */
package com.seldetix.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.seldetix.common.listener.BaseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@link #data}; subclasses give the row layout and bind the rows.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context context;
    /**
     * Only addData changes it in this class; subclasses read it by position, so its size is the
     * row count.
     */
    protected final List<T> data = new ArrayList<>();
    /**
     * Null until set; the subclasses check for null before reporting a tap.
     */
    protected BaseListener<T> listener;

    public BaseRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the items (null adds nothing) and redraws the list.
     */
    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        // Runs even when nothing was added, so a null list still rebinds every row.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseListener<T> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row RecyclerView.LayoutParams.
        return new BaseViewHolder(LayoutInflater.from(context)
                .inflate(getLayoutResourceId(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The viewType from onCreateViewHolder comes through unchanged; DeliveryVipCardAdapter and
     * UniversalItemAdapter each return one layout whatever the type.
     */
    public abstract int getLayoutResourceId(int viewType);
}
