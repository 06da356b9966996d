/*
 * Renders a list of purchase and return records. Each row shows a date, a signed amount, an
 * optional order number and a collapsible nested list of that order's products. convert picks the
 * sale bill or the return bill by table type, fills a fresh product adapter from it, and shows or
 * hides the product section by looking up the row's position in indexSet. setExpand toggles a
 * position in that set and rebinds that one row. isHasOrderData reports whether the row at a
 * position carries the bill that holds its products, so it can be checked before expanding.
 */
package com.telrelin.retailer.view.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrelin.base.utils.DateUtils;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.ProductStore;
import com.telrelin.retailer.databinding.PurchaseStatisticsOrderItemViewBinding;

import java.util.HashSet;
import java.util.Set;

public class PurchaseStatisticsOrderAdapter extends BaseQuickAdapter<ProductStore, PurchaseStatisticsOrderAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Adapter positions of the rows that are currently expanded. Because they are keyed by
     * position, they follow positions rather than records.
     */
    private final Set<Integer> indexSet = new HashSet<>();

    public PurchaseStatisticsOrderAdapter() {
        super(R.layout.purchase_statistics_order_item_view);
        // Taps on orderView reach the base adapter's child-click listener rather than its
        // item-click listener.
        addChildClickViewIds(R.id.orderView);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, ProductStore item) {
        holder.binding.date.setText(DateUtils.format(item.getCreateDate(), "MM/dd"));
        // A new layout manager and product adapter are built on every bind, so a recycled holder
        // never keeps the previous row's products.
        holder.binding.orderProductRv.setLayoutManager(new LinearLayoutManager(getContext()));
        PurchaseStatisticsOrderProductAdapter productAdapter = new PurchaseStatisticsOrderProductAdapter();
        // A row without its bill shows no order number.
        holder.binding.number.setText("");
        // table type 1: purchase order, 2: return order
        if (item.getTableType() == 1) {
            holder.binding.type.setText("采购单");
            // Purchases get a leading plus and returns a minus in front of the same formatted
            // money value.
            holder.binding.amount.setText("+" + StringUtils.decimalFormat(item.getMoney(), true));
            if (item.getSaleBillVo() != null) {
                holder.binding.number.setText("订单号：" + item.getSaleBillVo().getNumber());
                if (ListUtils.isListNotEmpty(item.getSaleBillVo().getProductList())) {
                    productAdapter.addData(item.getSaleBillVo().getProductList());
                }
            }
        } else if (item.getTableType() == 2) {
            holder.binding.type.setText("退货单");
            holder.binding.amount.setText("-" + StringUtils.decimalFormat(item.getMoney(), true));
            if (item.getRefuseBillVo() != null) {
                holder.binding.number.setText("订单号：" + item.getRefuseBillVo().getNumber());
                if (ListUtils.isListNotEmpty(item.getRefuseBillVo().getProductList())) {
                    productAdapter.addData(item.getRefuseBillVo().getProductList());
                }
            }
        }

        // The product adapter is attached even when there is no bill, so such a row expands to an
        // empty list.
        holder.binding.orderProductRv.setAdapter(productAdapter);
        // Expansion is read from the holder's current adapter position, which has to match the
        // index later passed to setExpand.
        if (indexSet.contains(holder.getBindingAdapterPosition())) {
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_bottom);
            holder.binding.productView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_right);
            holder.binding.productView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Supplies the load-more module that the LoadMoreModule interface asks for, which gives
        // this list paged loading.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Toggles one position: calling twice with 3 first adds it and then removes it. Only that row
     * is rebound, which reruns convert and flips both the arrow and the product visibility.
     */
    public void setExpand(int index) {
        if (indexSet.contains(index)) {
            indexSet.remove(index);
        } else {
            indexSet.add(index);
        }
        notifyItemChanged(index);
    }

    /**
     * Returns true only when the bill matching the table type is present. Type 1 with only a
     * return bill yields false, and so does any type other than 1 or 2. The index must lie within
     * getData().
     */
    public boolean isHasOrderData(int index) {
        ProductStore item = getData().get(index);
        boolean isCan = false;
        if (item.getTableType() == 1) {
            if (item.getSaleBillVo() != null) {
                return true;
            }
        } else if (item.getTableType() == 2) {
            if (item.getRefuseBillVo() != null) {
                return true;
            }
        }
        return isCan;
    }

    public class ViewHolder extends BaseViewHolder {

        PurchaseStatisticsOrderItemViewBinding binding;

        public ViewHolder(@NonNull View view) {
            super(view);
            binding = PurchaseStatisticsOrderItemViewBinding.bind(view);
            // The divider is added once per holder rather than in convert, so rebinding does not
            // stack decorations. The adapter's context is cast to Activity for the builder.
            binding.orderProductRv.addItemDecoration(new SpacesItemDecoration.Builder((Activity) PurchaseStatisticsOrderAdapter.this.getContext())
                    .thickness(DisplayUtils.dp2px(0.7f))
                    .color(ContextCompat.getColor(PurchaseStatisticsOrderAdapter.this.getContext(), R.color.color_dddddd))
                    .lastLineVisible(true)
                    .build());
        }
    }
}
