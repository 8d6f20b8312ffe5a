/*
 * Pages home category items for a ViewPager. setData splits the content list into pages of
 * columnCount × 2 items. Each instantiated page is a RecyclerView with a grid of columnCount
 * columns, backed by a new HomeCateAdapter that gets the precomputed column width and the current
 * text colour. Item clicks on any page are forwarded to one shared BaseListener. setData and
 * clearData only change pageData; the caller notifies the pager.
 */
package com.seldetix.waimai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldetix.common.listener.BaseListener;
import com.seldetix.waimai.R;
import com.seldetix.waimai.model.Module3Bean;
import com.seldetix.waimai.model.Module3Bean.ContentBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCateVpAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final int columnCount;
    private final List<List<ContentBean>> pageData;
    private final float columnWidth;
    private BaseListener<ContentBean> listener;
    private String mTextColor;//文字颜色

    public HomeCateVpAdapter(Context context, int columnCount) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.columnCount = columnCount;
        this.pageData = new ArrayList<>();
        // The screen width in pixels is divided evenly, for example 1080 / 5 = 216.0, and
        // truncated to an int when it is passed to each page's adapter.
        this.columnWidth = (float) context.getResources().getDisplayMetrics().widthPixels / columnCount;
    }

    public void clearData() {
        pageData.clear();
    }

    public void setData(Module3Bean bean) {
        pageData.clear();
        List<List<ContentBean>> list = buildPageData(bean.getContent());
        // The colour applies to pages instantiated after this call, shown ones included once the
        // caller notifies the pager.
        mTextColor = bean.getColor();
        pageData.addAll(list);
    }

    private List<List<ContentBean>> buildPageData(List<ContentBean> cate) {
        List<List<ContentBean>> result = new ArrayList<>();
        // Null or empty content gives zero pages, so getCount returns 0.
        if (cate == null || cate.size() == 0)
            return result;
        //一页中最多可显示的图标数量
        int maxSize = columnCount * 2;
        //一共有几页
        int pageCount = cate.size() / maxSize;
        // Example with columnCount 4: maxSize is 8, and 19 items give 19 / 8 = 2 plus a remainder
        // of 3, so there are 3 pages.
        if (cate.size() % maxSize > 0) {
            pageCount++;
        }
        //每页显示几个图标
        for (int i = 0; i < pageCount; i++) {
            if (i < pageCount - 1) {
                // subList returns views over the bean's list rather than copies, so later changes
                // to that list show through the pages. For 19 items the pages are [0,8), [8,16)
                // and [16,19).
                result.add(cate.subList(i * maxSize, (i + 1) * maxSize));
            } else {
                result.add(cate.subList(i * maxSize, cate.size()));
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return pageData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //创建一个RecyclerView
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.vp_item_cate_layout, container,
                false);
        rv.setLayoutManager(new GridLayoutManager(context, columnCount));
        rv.setNestedScrollingEnabled(false);
        // The colour is read when the page is built, so a page picks up setData's colour only when
        // it is instantiated again.
        HomeCateAdapter adapter = new HomeCateAdapter(context, (int) columnWidth, mTextColor);
        adapter.setOnItemClickListener((itemPosition, bean) -> {
            if (listener != null) {
                listener.onItemClick(0, bean);
            }
        });
        adapter.addData(pageData.get(position));
        rv.setAdapter(adapter);
        container.addView(rv);
        return rv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view itself is the key returned by instantiateItem, which is what
        // isViewFromObject compares against.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every shown page is rebuilt on notifyDataSetChanged, so new data and colour show at once.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void setOnCateClickListener(BaseListener<ContentBean> listener) {
        this.listener = listener;
    }
}
