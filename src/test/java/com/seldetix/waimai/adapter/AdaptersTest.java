/*
 * Checks three adapters by binding them to real RecyclerView and ViewPager hosts inside a
 * LoginActivity and driving them with clicks: GuiGeDialogAdapter, HomeCateVpAdapter and
 * HuangouAdapter. Each test attaches its host through list or show, which sets it as the
 * activity's content and drains the main looper, so rows are laid out before getChildAt reads
 * them. Listener callbacks pile up in reported, and each test asserts both the views and the exact
 * sequence of reports. After each test Glide is torn down.
 */
package com.seldetix.waimai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.seldetix.common.model.Data_WaiMai_ShopDetail.DetailEntity.SpecificationEntity;
import com.seldetix.shequ.activity.LoginActivity;
import com.seldetix.waimai.R;
import com.seldetix.waimai.model.HuangouBean;
import com.seldetix.waimai.model.Module3Bean;
import com.seldetix.waimai.model.Module3Bean.ContentBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity and an
     * empty reported list.
     */
    private final Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    private final List<Object> reported = new ArrayList<>();

    @After
    public void tearDownGlide() throws Exception {
        // Glide's singleton would keep this test's unfinished loads for the next one.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        // tearDown is not public, so it is reached by reflection; invoking it with a null receiver
        // works only because it is static.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        show(list);
        return list;
    }

    private void show(View view) {
        activity.setContentView(view);
        // Runs the queued main-looper work, such as layout passes and posted callbacks, so the
        // children exist when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView view(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    private static String text(View row, int id) {
        return view(row, id).getText().toString();
    }

    @Test
    public void guiGeRowsShowKeyAndTagsWithFirstChosenAndTapChoosesAnother() {
        GuiGeDialogAdapter adapter = new GuiGeDialogAdapter(activity);
        adapter.setData(Arrays.asList(new SpecificationEntity("规格", "大份", "中份", "小份"),
                new SpecificationEntity("温度", "冷", "热")));
        // After one tap reported must hold exactly one entry, so the first choices made while
        // binding must not be reported.
        adapter.setOnSelectListener(reported::add);
        RecyclerView list = list(adapter);
        View row = list.getChildAt(0);
        TagFlowLayout tags = (TagFlowLayout) row.findViewById(R.id.tfl_attr);
        assertEquals("规格", text(row, R.id.tv_attr));
        assertEquals(3, tags.getChildCount());
        assertEquals("中份", ((TextView) tags.getChildAt(1)).getText().toString());
        assertTrue(tags.getChildAt(0).isSelected());
        // getValMap and getKeyMap are keyed by row position, and before any tap each row's first
        // tag counts as chosen: row 0 holds 大份, row 1 holds 温度/冷.
        assertEquals("大份", adapter.getValMap().get(0));
        assertEquals("冷", adapter.getValMap().get(1));
        assertEquals("温度", adapter.getKeyMap().get(1));

        // Tapping the third tag of row 0 moves the selection from 大份 to 小份 and rewrites row 0's
        // entry in valMap.
        tags.getChildAt(2).performClick();
        assertTrue(tags.getChildAt(2).isSelected());
        assertFalse(tags.getChildAt(0).isSelected());
        assertEquals("小份", adapter.getValMap().get(0));
        assertEquals(1, reported.size());
    }

    @Test
    public void homeCatePagesHoldTwoRowsOfCellsAndTapReportsItem() {
        List<ContentBean> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // These file URIs lead nowhere, so no image ever loads; the test only checks that a
            // Glide request was attached as the ImageView's tag.
            items.add(new ContentBean("file:///nonexistent/cate" + i + ".png", "分类" + i));
        }
        // The assertions expect 2 columns and two rows per page, so 4 cells fit a page and 5 items
        // make pages of 4 and 1.
        HomeCateVpAdapter adapter = new HomeCateVpAdapter(activity, 2);
        // The colour string has no leading #; the cell text colour is expected to equal
        // Color.parseColor of it with # put in front.
        adapter.setData(new Module3Bean("FF6600", items));
        adapter.setOnCateClickListener((position, bean) -> reported.add(bean));
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(adapter);
        show(pager);
        assertEquals(2, adapter.getCount());
        RecyclerView first = (RecyclerView) pager.getChildAt(0);
        RecyclerView second = (RecyclerView) pager.getChildAt(1);
        assertEquals(4, first.getAdapter().getItemCount());
        assertEquals(1, second.getAdapter().getItemCount());

        View cell = first.getChildAt(3);
        assertEquals("分类3", text(cell, R.id.tv_cate_name));
        assertEquals(Color.parseColor("#FF6600"), view(cell, R.id.tv_cate_name).getCurrentTextColor());
        assertTrue(cell.findViewById(R.id.iv_cate).getTag() instanceof Request);
        // Each cell is half the screen width, which matches the 2 columns.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, cell.getLayoutParams().width);
        cell.performClick();
        assertEquals(Arrays.asList(items.get(3)), reported);

        // Replacing the data with one item and notifying shrinks the pager to one page. The idle
        // lets ViewPager rebuild its pages before they are read again, and the new colour 0000FF
        // must reach the cell as Color.BLUE.
        adapter.setData(new Module3Bean("0000FF", items.subList(4, 5)));
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        first = (RecyclerView) pager.getChildAt(0);
        assertEquals(1, pager.getChildCount());
        assertEquals("分类4", text(first.getChildAt(0), R.id.tv_cate_name));
        assertEquals(Color.BLUE, view(first.getChildAt(0), R.id.tv_cate_name).getCurrentTextColor());
    }

    @Test
    public void huangouTakesRowsWithinLimitsAndFormatsChoice() {
        // The last two values are the quota and the sale_sku. Row 11 allows at most min(3, 2) = 2;
        // row 12 allows 5.
        HuangouBean limited = new HuangouBean("11", "可乐", "file:///nonexistent/cola.png", "3.5", "6", "3", "2");
        HuangouBean other = new HuangouBean("12", "雪碧", "file:///nonexistent/sprite.png", "4", "7", "5", "5");
        HuangouAdapter adapter = new HuangouAdapter(activity);
        adapter.addData(Arrays.asList(limited, other));
        adapter.setInfoChangeListener(() -> reported.add(adapter.getFormatHuangouStr()));
        RecyclerView list = list(adapter);
        View row = list.getChildAt(0);
        assertEquals("可乐", text(row, R.id.tv_name));
        // Prices take ¥ and two decimals (3.5 gives ¥3.50, 6 gives ¥6.00), and the old price
        // carries exactly one strikethrough span.
        assertEquals("¥3.50", text(row, R.id.tv_price));
        Spanned oldPrice = (Spanned) view(row, R.id.tv_old_price).getText();
        assertEquals("¥6.00", oldPrice.toString());
        assertEquals(1, oldPrice.getSpans(0, oldPrice.length(), StrikethroughSpan.class).length);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_huangou).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_minus).getVisibility());

        // The first tap hides the take button and shows minus and count at 1; add then reaches 2,
        // the limit, and disables itself.
        row.findViewById(R.id.tv_huangou).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.tv_huangou).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_minus).getVisibility());
        assertEquals("1", text(row, R.id.tv_count));
        row.findViewById(R.id.tv_add).performClick();
        // sale_sku 2 is below the quota 3: add stops there.
        assertEquals("2", text(row, R.id.tv_count));
        assertFalse(row.findViewById(R.id.tv_add).isEnabled());
        list.getChildAt(1).findViewById(R.id.tv_huangou).performClick();
        // Every change reports getFormatHuangouStr, which is id:count pairs joined by commas; the
        // three changes give 11:1, 11:2, then 11:2,12:1.
        assertEquals(Arrays.asList("11:1", "11:2", "11:2,12:1"), reported);

        // Two minus taps bring row 11 from 2 to 0, which shows its take button again and drops it
        // from the string, leaving 12:1.
        row.findViewById(R.id.tv_minus).performClick();
        row.findViewById(R.id.tv_minus).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_huangou).getVisibility());
        assertEquals("12:1", adapter.getFormatHuangouStr());

        // performClick runs the listener even when the button is hidden. A second take on the
        // already taken row 12 shows the 程序出错 toast and reports nothing, so reported stays at 3 +
        // 2 minus taps = 5.
        list.getChildAt(1).findViewById(R.id.tv_huangou).performClick();
        assertEquals("程序出错", ShadowToast.getTextOfLatestToast());
        assertEquals(5, reported.size());
    }

    @Test
    public void huangouCutsStoredCountToSmallerLimitOnBind() {
        HuangouBean limited = new HuangouBean("11", "可乐", "", "3.5", "6", "3", "2");
        HuangouAdapter adapter = new HuangouAdapter(activity);
        adapter.addData(Arrays.asList(limited));
        // commodityCount is set directly to 5, above the row's limit min(3, 2) = 2; binding must
        // cut it to 2, both in the count text and in getFormatHuangouStr.
        adapter.commodityCount.put(limited, 5);
        RecyclerView list = list(adapter);
        assertEquals("2", text(list.getChildAt(0), R.id.tv_count));
        assertEquals("11:2", adapter.getFormatHuangouStr());
    }

    @Test
    public void huangouTakesNoRowWhoseQuotaOrStockIsZero() {
        // A quota of 0 or a stock of 0 makes the limit 0, so a take tap changes nothing: the
        // button stays visible and the string stays empty.
        HuangouBean noQuota = new HuangouBean("11", "可乐", "", "3.5", "6", "0", "2");
        HuangouBean noStock = new HuangouBean("12", "雪碧", "", "4", "7", "5", "0");
        HuangouAdapter adapter = new HuangouAdapter(activity);
        adapter.addData(Arrays.asList(noQuota, noStock));
        RecyclerView list = list(adapter);
        list.getChildAt(0).findViewById(R.id.tv_huangou).performClick();
        list.getChildAt(1).findViewById(R.id.tv_huangou).performClick();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_huangou).getVisibility());
        assertEquals("", adapter.getFormatHuangouStr());
    }
}
