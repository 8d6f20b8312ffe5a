/*
 * List adapter for exchange-purchase items. For each item it shows the price, a struck-through old
 * price and a quantity stepper. Selected quantities live in commodityCount, keyed by bean, where a
 * missing key means 0. Each count is held between 0 and the smaller of the parsed quota and
 * sale_sku. At zero only the exchange button is visible; above zero the minus, count and add
 * controls replace it. Every count change calls OnInfoChangeListener, and getFormatHuangouStr
 * turns the counts into a product id list for the host.
 */
package com.seldetix.waimai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldetix.common.adapter.BaseRvAdapter;
import com.seldetix.common.adapter.BaseViewHolder;
import com.seldetix.common.utils.NumberFormatUtils;
import com.seldetix.common.utils.Utils;
import com.seldetix.waimai.R;
import com.seldetix.waimai.model.HuangouBean;

import java.util.HashMap;

public class HuangouAdapter extends BaseRvAdapter<HuangouBean> {
    public HashMap<HuangouBean, Integer> commodityCount = new HashMap<>();// 存放每种商品的数量 默认0
    private double totalPrice;

    public HuangouAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final HuangouBean bean = data.get(position);
        Utils.LoadStrPicture(context, "" + bean.getPhoto(), (ImageView) holder.getView(R.id.iv_image));
        holder.setText(bean.getTitle(), R.id.tv_name);
        holder.setText(getFormatPriceStr(bean.getPrice()), R.id.tv_price);
        holder.setText(getFormatOldPriceStr(bean.getOldprice()), R.id.tv_old_price);
        // On rebind a stored count above either limit is cut back and written to the map. For
        // example, stored 5 with quota 3 and stock 10 becomes 3.
        int selectCount = getSelectCount(bean);
         int quotaCount=Utils.parseInt(bean.getQuota());
         int saleCount=Utils.parseInt(bean.getSale_sku());
         if(selectCount>quotaCount||selectCount>saleCount){
             int currentCount=Math.min(quotaCount,saleCount);
             commodityCount.put(bean,currentCount);
             selectCount=currentCount;
         }
        holder.setText(String.valueOf(selectCount), R.id.tv_count);
        updateButtonVisibility(holder, selectCount);

        // Add stays enabled only while the count is below both limits. For example, count 2 with
        // quota 3 and stock 2 disables it.
        holder.getView(R.id.tv_add).setEnabled(selectCount < quotaCount && selectCount < saleCount);
        // Listeners are set on every bind so they act on the holder and bean now shown in this
        // row.
        holder.setOnClickListener(R.id.tv_minus, v->onMinusEvent(holder,bean));
        holder.setOnClickListener(R.id.tv_add, v->onAddEvent(holder,bean,v));
        holder.setOnClickListener(R.id.tv_huangou, v->onHuangouEvent(holder,bean));
    }

    private int getSelectCount(HuangouBean bean) {
        Integer count = commodityCount.get(bean);
        if (count == null) {
            return 0;
        }
        return count;

    }

    private void onHuangouEvent(BaseViewHolder holder, HuangouBean bean) {
        int selectCount = getSelectCount(bean);
        int quotaCount=Utils.parseInt(bean.getQuota());
        int saleCount=Utils.parseInt(bean.getSale_sku());
        //防止多次点击
        if (selectCount > 0)
        {
            Toast.makeText(context,R.string.mall_程序出错,Toast.LENGTH_SHORT).show();
            return;
        }
        // A quota or stock of 0 leaves the count at 0, so the exchange button stays visible.
        if(selectCount>=quotaCount||selectCount>=saleCount)return;
        selectCount++;
        updateButtonVisibility(holder, selectCount);// 改变显示状态

        holder.getView(R.id.tv_add).setEnabled(selectCount < quotaCount && selectCount < saleCount);

        // 存放数据
        commodityCount.put(bean, selectCount);
        // 设置当前位置的数量
        holder.setText(String.valueOf(selectCount), R.id.tv_count);
        notifyTotalPriceChange();
    }

    private void onMinusEvent(BaseViewHolder holder, HuangouBean bean) {
        int selectCount = getSelectCount(bean);
        int quotaCount=Utils.parseInt(bean.getQuota());
        int saleCount=Utils.parseInt(bean.getSale_sku());
        if (selectCount <= 0) {
            return;
        }
        // 如果是最后一个商品被点击，则需要将它的减号和数量隐藏，显示换购按钮
        selectCount--;
        // The stepper is hidden only on reaching zero; counts above zero keep the current layout.
        if (selectCount == 0) {
            updateButtonVisibility(holder, selectCount);// 改变显示状态
        }
        // 如果原来不可点击则更新为可点击
        holder.getView(R.id.tv_add).setEnabled(selectCount < quotaCount && selectCount < saleCount);
        // 更新数据
        commodityCount.put(bean, selectCount);
        // 设置当前位置的数量
        holder.setText(String.valueOf(selectCount), R.id.tv_count);
        // 更新合计的价格
        notifyTotalPriceChange();
    }

    /**
     * v is the add button, so it can be disabled directly when a limit is reached.
     */
    private void onAddEvent(BaseViewHolder holder, HuangouBean bean, View v) {
        int selectCount = getSelectCount(bean);
        int quotaCount=Utils.parseInt(bean.getQuota());
        int saleCount=Utils.parseInt(bean.getSale_sku());
        // The same limits are checked again here because the button state can be stale after the
        // data changes.
        if(selectCount>=quotaCount||selectCount>=saleCount)return;
        selectCount++;
        // 如果已经达到最大数量，则加号不可点击
        v.setEnabled(selectCount < quotaCount && selectCount < saleCount);
        // 存放数据
        commodityCount.put(bean, selectCount);

        // 设置当前位置的数量
        holder.setText(String.valueOf(selectCount), R.id.tv_count);
        // 更新合计的价格
        notifyTotalPriceChange();
    }
    private void updateButtonVisibility(BaseViewHolder holder, int selectCount) {
        boolean isVisible = selectCount <= 0;
        holder.setVisibility(isVisible ? View.VISIBLE : View.GONE,R.id.tv_huangou);
        holder.setVisibility(isVisible ? View.GONE : View.VISIBLE, R.id.tv_minus);
        holder.setVisibility(isVisible ? View.GONE : View.VISIBLE, R.id.tv_count);
        holder.setVisibility(isVisible ? View.GONE : View.VISIBLE, R.id.tv_add);
    }
    private void notifyTotalPriceChange() {
        if (infoChangeListener != null) {
            infoChangeListener.onInfoChange();
        }
    }
    private SpannableString getFormatOldPriceStr(String oldprice) {
        String formatPriceStr = NumberFormatUtils.getInstance().format(Utils.parseDouble(oldprice));
        SpannableString spannableString = new SpannableString(formatPriceStr);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // Only the first character is set to 14 dp, while the strikethrough spans the whole text.
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same formatting as the old price, without the strikethrough.
     */
    private SpannableString getFormatPriceStr(String price) {
        String formatPriceStr = NumberFormatUtils.getInstance().format(Utils.parseDouble(price));
        SpannableString spannableString = new SpannableString(formatPriceStr);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private OnInfoChangeListener infoChangeListener;

    public void setInfoChangeListener(OnInfoChangeListener infoChangeListener) {
        this.infoChangeListener = infoChangeListener;
    }

    public interface OnInfoChangeListener {
        void onInfoChange();
    }
    @Override
    public int getLayoutResourceId(int viewType) {
        return R.layout.list_item_huangou_layout;
    }
    @NonNull
    public String getFormatHuangouStr() {
        StringBuilder builder=new StringBuilder("");
        // With no data or no counts recorded, an empty string is returned.
        if(data==null||data.size()==0||commodityCount.size()==0)
            return builder.toString();
        // Items follow list order and zero counts are skipped, so ids 7 (count 2), 8 (count 0) and
        // 9 (count 1) give "7:2,9:1" once the trailing comma is removed below.
        for (HuangouBean datum : data) {
            int selectCount=getSelectCount(datum);
            if(selectCount>0)
            {
                builder.append(datum.getProduct_id()+":"+selectCount+",");
            }
        }
        String goodsStr=builder.toString();
        if(goodsStr.length()>0)
            goodsStr=goodsStr.substring(0, goodsStr.length() - 1);
        return goodsStr;
    }
}
