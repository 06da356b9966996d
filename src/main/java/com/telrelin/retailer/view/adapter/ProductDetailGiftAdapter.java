/*
 * Shows gift rules as a two-level list. Each outer row shows its purchase-count threshold and
 * nests a RecyclerView that lists the gift products through ProductDetailGiftProductAdapter. The
 * divider decoration is added once per holder when the holder is created. convert installs a fresh
 * layout manager and a fresh inner adapter on every bind.
 */
package com.telrelin.retailer.view.adapter;

import android.app.Activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.GiftProductObject;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ProductDetailGiftItemViewBinding;

public class ProductDetailGiftAdapter extends BaseQuickAdapter<GiftProductObject, BaseViewBindingHolder<ProductDetailGiftItemViewBinding>> {

    public ProductDetailGiftAdapter() {
        super(R.layout.product_detail_gift_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductDetailGiftItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductDetailGiftItemViewBinding.bind(holder.itemView));
        // The decoration is added here, not in convert, because convert runs on every rebind and
        // each call would stack another divider. The cast requires the adapter's context to be an
        // Activity. The divider is 0.7dp thick and inset by dp_12 at both ends.
        holder.binding.giftProductRv.addItemDecoration(new SpacesItemDecoration.Builder((Activity) getContext())
                .thickness(DisplayUtils.dp2px(0.7f))
                .color(ContextCompat.getColor(getContext(), R.color.color_dddddd))
                .paddingStart((int) getContext().getResources().getDimension(R.dimen.dp_12))
                .paddingEnd((int) getContext().getResources().getDimension(R.dimen.dp_12))
                .build());
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductDetailGiftItemViewBinding> holder, GiftProductObject item) {
        holder.binding.fullNumber.setText("买" + item.getCount() + "件-赠送");
        // A new layout manager is created on every bind, including rebinds of recycled holders.
        holder.binding.giftProductRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh inner adapter per bind means a recycled holder never keeps the previous rule's
        // gifts.
        ProductDetailGiftProductAdapter giftProductAdapter = new ProductDetailGiftProductAdapter();
        // A null or empty product list leaves the inner list empty instead of adding
        // nothing-valued data.
        if (ListUtils.isListNotEmpty(item.getProductInfo())) {
            giftProductAdapter.addData(item.getProductInfo());
        }
        holder.binding.giftProductRv.setAdapter(giftProductAdapter);
    }
}
