/*
 * Shows the waimai dialogs in a LoginActivity and checks their texts, selection highlights and
 * listener calls as buttons and list rows are tapped. Every test runs on an 800dp-tall screen set
 * by the qualifier. show and click drain the main looper after acting, so layout is done and
 * ButterKnife's debounced click handlers accept the next tap. Taps that end a test's clicking use
 * plain performClick.
 */
package com.seldetix.waimai.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldetix.shequ.activity.LoginActivity;
import com.seldetix.waimai.R;
import com.seldetix.waimai.model.BuyDeliveryVipCardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    /**
     * Card ids a and b are what VipCardSelectUseDialog matches against to pick its highlighted
     * row.
     */
    private final List<BuyDeliveryVipCardBean> cards = Arrays.asList(
            new BuyDeliveryVipCardBean("a", "月卡", "15"), new BuyDeliveryVipCardBean("b", "季卡", "40"));
    private final List<Object> reported = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Dialog dialog) {
        dialog.show();
        idle();
    }

    /**
     * ButterKnife's debounced clicks take the next one only once the main looper has run.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tipDialog2ShowsTextsAndPositiveRunsListenerThenDismisses() {
        TipDialog2 dialog = new TipDialog2(activity).setTipTitle("提示").setMessage("确定删除吗")
                .setButtonText("不了", "删除").setPositiveListener(reported::add);
        show(dialog);
        assertEquals(View.VISIBLE, dialog.llTipTitle.getVisibility());
        assertEquals("提示", dialog.tipTitle.getText().toString());
        assertEquals("确定删除吗", dialog.tipMessage.getText().toString());
        assertEquals("不了", dialog.tipNegative.getText().toString());
        assertEquals("删除", dialog.tipPositive.getText().toString());
        click(dialog.tipPositive);
        // The positive listener receives the tapped button view itself, and the dialog then
        // dismisses.
        assertEquals(Arrays.asList(dialog.tipPositive), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipDialogWithoutTitleHidesRowFallsBackToDefaultTextsAndNegativeDismisses() {
        TipDialog dialog = new TipDialog(activity);
        // The setters here are not chained onto the constructor. An empty and a null button text
        // keep the defaults 取消 and 确定, and with no title set the title row is GONE.
        dialog.setMessage("内容").setButtonText("", null).setNegativeListener(reported::add);
        show(dialog);
        assertEquals(View.GONE, dialog.llTipTitle.getVisibility());
        assertEquals("取消", dialog.tipNegative.getText().toString());
        assertEquals("确定", dialog.tipPositive.getText().toString());
        click(dialog.tipNegative);
        assertEquals(Arrays.asList(dialog.tipNegative), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vipCardSelectDialogChoosesCardNotBuyClearsItCancelDismisses() {
        VipCardSelectDialog dialog = new VipCardSelectDialog(activity, cards);
        show(dialog);
        assertEquals(2, dialog.rvCard.getChildCount());
        assertEquals("季卡", text(dialog.rvCard, 1, R.id.tv_card_name));
        // The price 40 is formatted as ¥40.00.
        assertEquals("¥40.00", text(dialog.rvCard, 1, R.id.tv_card_price));
        // No card is chosen when the dialog opens. Tapping row 1 chooses 季卡 and highlights it; the
        // not-buy row clears both the choice and the highlight.
        assertNull(dialog.getSelectCard());
        click(dialog.rvCard.getChildAt(1));
        assertSame(cards.get(1), dialog.getSelectCard());
        assertTrue(dialog.rvCard.getChildAt(1).isSelected());
        click(dialog.llNotBuy);
        assertNull(dialog.getSelectCard());
        assertFalse(dialog.rvCard.getChildAt(1).isSelected());
        click(dialog.tvCancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vipCardSelectUseDialogHighlightsGivenCardAndReportsTappedOne() {
        // The third argument is the id of the card to highlight: b selects row 1. The price view
        // is GONE in this dialog's rows.
        VipCardSelectUseDialog dialog = new VipCardSelectUseDialog(activity, cards, "b");
        dialog.setOnVipCardSelectedListener(reported::add);
        show(dialog);
        assertFalse(dialog.rvCard.getChildAt(0).isSelected());
        assertTrue(dialog.rvCard.getChildAt(1).isSelected());
        assertEquals(View.GONE, dialog.rvCard.getChildAt(0).findViewById(R.id.tv_card_price).getVisibility());
        // Tapping a row reports that row's card and dismisses the dialog.
        dialog.rvCard.getChildAt(0).performClick();
        assertEquals(Arrays.asList(cards.get(0)), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vipCardSelectUseDialogWithUnknownIdHighlightsNoneAndCancelReportsNull() {
        // An id that matches no card highlights nothing, and cancel reports null, so this listener
        // must accept a null card.
        VipCardSelectUseDialog dialog = new VipCardSelectUseDialog(activity, cards, "zzz");
        dialog.setOnVipCardSelectedListener(reported::add);
        show(dialog);
        assertFalse(dialog.rvCard.getChildAt(0).isSelected() || dialog.rvCard.getChildAt(1).isSelected());
        click(dialog.tvCancel);
        assertEquals(Arrays.asList((Object) null), reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void universalItemDialogReportsTappedRowAndStaysOpenUntilBottomButton() {
        UniversalItemDialog<String> dialog = new UniversalItemDialog<>(activity);
        dialog.setItems(Arrays.asList("拍照", "相册", "取消"));
        dialog.<String>setOnItemSelectLisener((position, item) -> reported.add(position + ":" + item));
        show(dialog);
        assertEquals(3, dialog.rvItem.getChildCount());
        assertEquals("相册", text(dialog.rvItem, 1, R.id.tv_item));
        // Row taps report position:item and leave the dialog open; only the bottom button closes
        // it.
        dialog.rvItem.getChildAt(1).performClick();
        assertEquals(Arrays.asList("1:相册"), reported);
        assertTrue(dialog.isShowing());
        dialog.tvBottomBtn.performClick();
        assertFalse(dialog.isShowing());
    }
}
