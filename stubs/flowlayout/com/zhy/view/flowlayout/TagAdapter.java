/*
 * Stand-in for the flow-layout library that the app uses and no registry serves: a small working
 * replacement, written for this app, with only the members its code calls.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes one tag view per item for a {@link TagFlowLayout}, and holds which tags start chosen.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> preCheckedList = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(T[] datas) {
        this.datas = datas == null ? Collections.<T>emptyList() : Arrays.asList(datas);
    }

    public int getCount() {
        return datas.size();
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    View getView(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    /**
     * Chooses these tags; a layout already showing this adapter is redrawn.
     */
    public void setSelectedList(int... poses) {
        preCheckedList.clear();
        for (int pos : poses) {
            preCheckedList.add(pos);
        }
        if (layout != null) {
            layout.changeAdapter();
        }
    }
}
