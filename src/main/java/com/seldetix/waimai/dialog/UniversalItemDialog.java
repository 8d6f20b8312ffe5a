/*
 * Shows a full-width list dialog at the bottom of the screen, built from whatever items were set
 * before it was created. onCreate sizes the window, binds the views and calls initView. initView
 * hands the items to an adapter and forwards item taps to the registered listener. Picking an item
 * does not close the dialog; only the bottom button dismisses it.
 */
package com.seldetix.waimai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldetix.waimai.R;
import com.seldetix.waimai.adapter.UniversalItemAdapter;

import java.util.List;

public class UniversalItemDialog<T> extends Dialog {
    private OnItemSelectListener onItemSelectListener;
    private List<T> items;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_bottom_btn)
    TextView tvBottomBtn;

    /**
     * The list is read once, in initView during onCreate. Items set after the dialog is first
     * shown do not reach the adapter.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public UniversalItemDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The listener field is read when each tap happens, so it can be set before or after the
     * dialog is shown.
     */
    public <T> void setOnItemSelectLisener(OnItemSelectListener<T> onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public UniversalItemDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.custom_dialog2);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_universal_item_layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width together with bottom gravity makes the window span the screen edge to edge
        // along the bottom.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        // Must follow setContentView so the view lookups find rvItem and tvBottomBtn before
        // initView uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        UniversalItemAdapter adapter = new UniversalItemAdapter(getContext());
        adapter.addData(items);
        // The tap is forwarded only if a listener is registered. Otherwise the tap is ignored and
        // the dialog stays open.
        adapter.setOnItemClickListener((position, item) -> {
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(position, item);
            }
        });
        //关闭
        tvBottomBtn.setOnClickListener(v -> {
            dismiss();
        });
        rvItem.setAdapter(adapter);
    }

    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T datum);
    }
}
