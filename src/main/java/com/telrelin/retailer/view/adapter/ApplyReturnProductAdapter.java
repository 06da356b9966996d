/*
 * Shows the products of a return request, one ProductBillVo per row, with controls to change the
 * quantity and unit. The constructor registers add, less, number and unitView as child click
 * targets, so taps on them reach the host through the adapter's child click listener. convert only
 * displays state: image, price per minimum unit, spec with total count, the most that can be
 * returned, and the current return quantity in the chosen unit.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ApplyReturnProductItemViewBinding;

import java.util.List;

public class ApplyReturnProductAdapter extends BaseQuickAdapter<ProductBillVo, BaseViewBindingHolder<ApplyReturnProductItemViewBinding>> {

    public ApplyReturnProductAdapter() {
        super(R.layout.apply_return_product_item_view);
        addChildClickViewIds(R.id.add, R.id.less, R.id.number, R.id.unitView);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<ApplyReturnProductItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ApplyReturnProductItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<ApplyReturnProductItemViewBinding> holder, ProductBillVo bean) {
        List<UnitObject> unitObjectList = bean.getUnit();

        // The attribute image is preferred, and the product image is used when
        // StringUtils.isNoChars reports the attribute image empty. A grey placeholder color shows
        // while loading.
        Glide.with(App.getApp()).load(StringUtils.isNoChars(bean.getAttrImage()) ? bean.getProductImage() : bean.getAttrImage()).placeholder(R.color.color_dddddd).into(holder.binding.productImage);
        holder.binding.productName.setText(bean.getProductName());

        MoneyDigit moneyDigit = StringUtils.getMoneyDigit(bean.getPrice(), true);
        // getMoneyDigit splits the price into front and back digits. The back part is drawn in
        // <small>, followed by "/" and the minimum unit name.
        holder.binding.price.setText(Html.fromHtml("¥" + moneyDigit.getFrontDigit() + "<small>" + moneyDigit.getBackDigit() + "</small>/" + UnitUtils.getMinUnitStr(unitObjectList), Html.FROM_HTML_MODE_LEGACY));

        StringBuilder builder = new StringBuilder();
        builder.append(bean.getAttrName()).append("*").append(UnitUtils.getCount(bean.getCount(), unitObjectList));
        builder.append("(").append(UnitUtils.getUnit(unitObjectList)).append(")");
        holder.binding.skuAndRatio.setText(builder);

        // The maximum is count minus refuseCount, formatted in the product's units by
        // UnitUtils.getCount. For example, count 10 with refuseCount 4 formats 6.
        holder.binding.count.setText(Html.fromHtml("最多可申请<font color='black'>" +
                UnitUtils.getCount(bean.getCount() - bean.getRefuseCount(), unitObjectList) + "</font>", Html.FROM_HTML_MODE_LEGACY));

        UnitObject unitObject = bean.getCurrentUnit();
        // With no current unit chosen, the number and unit fields are cleared.
        if (unitObject != null) {
            // returnCount is divided by the current unit's minSale, and integer division drops any
            // remainder. For example, returnCount 25 with minSale 10 shows "2". A minSale of 0
            // throws ArithmeticException.
            holder.binding.number.setText(String.valueOf(bean.getReturnCount() / unitObject.getMinSale()));
            holder.binding.unit.setText(bean.getCurrentUnit().getUnitName());
        } else {
            holder.binding.number.setText("");
            holder.binding.unit.setText("");
        }
    }
}
