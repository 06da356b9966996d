/*
 * Binds order product lines into rows showing the product name with its attribute, the quantity
 * formatted with its unit, and the money amount with a yuan suffix.
 */
package com.telrelin.retailer.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.WaitReceiveOrderProductItemViewBinding;

public class WaitReceiveOrderProductAdapter extends BaseQuickAdapter<ProductBillVo, BaseViewBindingHolder<WaitReceiveOrderProductItemViewBinding>> {
    public WaitReceiveOrderProductAdapter() {
        super(R.layout.wait_receive_order_product_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<WaitReceiveOrderProductItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(WaitReceiveOrderProductItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<WaitReceiveOrderProductItemViewBinding> holder, ProductBillVo productBillVo) {
        // Name and attribute are joined with no separator between them.
        holder.binding.productName.setText(productBillVo.getProductName() + productBillVo.getAttrName());
        holder.binding.number.setText(UnitUtils.getCount(productBillVo.getCount(), productBillVo.getUnit()));
        // The amount is formatted by StringUtils.decimalFormat, then the 元 (yuan) sign is
        // appended.
        holder.binding.price.setText(StringUtils.decimalFormat(productBillVo.getMoney(), false) + "元");
    }
}
