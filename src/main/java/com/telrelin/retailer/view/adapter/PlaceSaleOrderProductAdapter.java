/*
 * Lists the products of a sale order, each with a nested RecyclerView of its attribute lines built
 * by PlaceOrderProductAttrAdapter. convert creates a new inner adapter on each bind, passes on the
 * detail flag, and turns the inner number and delete child clicks into OnAttrOperateClickListener
 * calls. Each call carries both the outer product position and the inner attribute position. The
 * detail flag also picks the product name background: white for detail and a tinted colour for
 * editing.
 */
package com.telrelin.retailer.view.adapter;

import android.app.Activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.databinding.PlaceSaleOrderProductItemViewBinding;

/**
 * 待录销售单 商品列表 Adapter
 */
public class PlaceSaleOrderProductAdapter extends BaseQuickAdapter<UserStoreProductVo, BaseViewBindingHolder<PlaceSaleOrderProductItemViewBinding>> {

    /**
     * Passed to every inner adapter so the nested rows share the same editable or read-only mode.
     */
    private final boolean isOrderDetail;
    /**
     * Optional; while it is null, attribute taps are ignored.
     */
    private OnAttrOperateClickListener onAttrOperateClickListener;

    public PlaceSaleOrderProductAdapter() {
        this(false);
    }

    public PlaceSaleOrderProductAdapter(boolean isOrderDetail) {
        super(R.layout.place_sale_order_product_item_view);
        this.isOrderDetail = isOrderDetail;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<PlaceSaleOrderProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(PlaceSaleOrderProductItemViewBinding.bind(viewHolder.itemView));
        if (isOrderDetail) {
            viewHolder.binding.productNameView.setBackgroundResource(R.color.white);
        } else {
            viewHolder.binding.productNameView.setBackgroundResource(R.color.color_eef7f3);
        }

        // The divider is added once when the holder is created, because adding it in convert would
        // stack another decoration on every rebind. The cast requires the adapter's context to be
        // an Activity.
        viewHolder.binding.attrRv.addItemDecoration(new SpacesItemDecoration.Builder((Activity) getContext())
                .thickness(DisplayUtils.dp2px(0.6f))
                .color(ContextCompat.getColor(getContext(), R.color.color_dddddd))
                .build());
    }

    @Override
    protected void convert(BaseViewBindingHolder<PlaceSaleOrderProductItemViewBinding> holder, UserStoreProductVo item) {
        holder.binding.productName.setText(item.getProductName());

        // A new layout manager and inner adapter are made on each bind, so the nested list always
        // shows the current item's attribute list and never a recycled one.
        holder.binding.attrRv.setLayoutManager(new LinearLayoutManager(getContext()));
        PlaceOrderProductAttrAdapter adapter = new PlaceOrderProductAttrAdapter(isOrderDetail);
        adapter.addData(item.getProductAttrList());
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.number:
                    if (onAttrOperateClickListener != null) {
                        // The outer position is read from the holder at click time rather than
                        // captured in convert, so it stays current after rows above are inserted
                        // or removed.
                        onAttrOperateClickListener.onNumberClick(holder.getBindingAdapterPosition(),
                                position);
                    }
                    break;
                case R.id.delete:
                    if (onAttrOperateClickListener != null) {
                        onAttrOperateClickListener.onDeleteClick(holder.getBindingAdapterPosition(),
                                position);
                    }
                    break;
            }
        });
        holder.binding.attrRv.setAdapter(adapter);
    }

    public void setOnAttrOperateClickListener(OnAttrOperateClickListener onAttrOperateClickListener) {
        this.onAttrOperateClickListener = onAttrOperateClickListener;
    }

    /**
     * Callbacks for taps inside a product's attribute rows: position is the product's index in
     * this adapter, and attrPosition is the attribute's index within that product.
     */
    public interface OnAttrOperateClickListener {
        void onNumberClick(int position, int attrPosition);

        void onDeleteClick(int position, int attrPosition);
    }
}
