/*
 * Row holder for BaseRvAdapter: setText, setVisibility and setOnClickListener all go through
 * getView, so each id is searched in the row once and later binds reuse the cached view.
 */
package com.seldetix.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Looks views up by id once and keeps them for the next bind.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and kept as long as the holder, which RecyclerView reuses across positions.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A miss searches the row; if the id is not in the row, null is stored and the search
        // repeats on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The id must name a TextView or a subclass of it, or the cast throws.
     */
    public void setText(CharSequence text, int id) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisibility(int visibility, int id) {
        getView(id).setVisibility(visibility);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
