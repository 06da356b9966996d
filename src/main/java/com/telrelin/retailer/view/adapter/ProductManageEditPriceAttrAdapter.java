/*
 * Lists product attributes for price editing. Each row shows the attribute name, the suggested
 * price and an input for the own price. Each edit is written back into the matching item in
 * getData(). The watcher is kept in the EditText's tag, so a recycled holder can detach it before
 * new text is set. Without that, the programmatic setText would fire the old watcher, and watchers
 * would pile up on one field.
 */
package com.telrelin.retailer.view.adapter;

import android.text.Editable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.ProductManageEditPriceAttrItemViewBinding;

public class ProductManageEditPriceAttrAdapter extends BaseQuickAdapter<UserStoreProductAttr, BaseViewBindingHolder<ProductManageEditPriceAttrItemViewBinding>> {

    public ProductManageEditPriceAttrAdapter() {
        super(R.layout.product_manage_edit_price_attr_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductManageEditPriceAttrItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductManageEditPriceAttrItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductManageEditPriceAttrItemViewBinding> holder, UserStoreProductAttr item) {
        holder.binding.attrName.setText(item.getAttrName());
        // The suggested price is display-only and is not read back from the view.
        holder.binding.price.setText(StringUtils.decimalFormat(item.getPriceSuggested(), false));

        // The old watcher must come off before setText below, or that setText would overwrite the
        // price of whatever item the holder last showed.
        Object oldWatcher = holder.binding.selfPrice.getTag();
        if (oldWatcher instanceof FTextWatcher) {
            holder.binding.selfPrice.removeTextChangedListener((FTextWatcher) oldWatcher);
        }

        // A price of 0 shows an empty field rather than a formatted zero.
        if (item.getPrice() != 0) {
            holder.binding.selfPrice.setText(StringUtils.decimalFormat(item.getPrice(), false));
        } else {
            holder.binding.selfPrice.setText("");
        }

        // The watcher looks the item up by the holder's adapter position when the text changes,
        // instead of holding the bound item.
        FTextWatcher watcher = new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any text that is not a number stores 0. For example, "12.5" stores 12.5f, while
                // an emptied field or "abc" throws NumberFormatException and stores 0.
                try {
                    Float p = Float.parseFloat(s.toString());
                    getData().get(holder.getBindingAdapterPosition()).setPrice(p);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    getData().get(holder.getBindingAdapterPosition()).setPrice(0);
                }
            }
        };
        // Saved in the tag so the next bind of this holder can find and remove it.
        holder.binding.selfPrice.setTag(watcher);
        holder.binding.selfPrice.addTextChangedListener(watcher);
    }
}
