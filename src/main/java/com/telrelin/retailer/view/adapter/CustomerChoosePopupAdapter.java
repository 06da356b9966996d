/*
 * Lists customer names in a picker popup, highlighting a search keyword. When the keyword is not
 * empty, SpannableHelper colors the matching text of each bound row in the primary color;
 * otherwise the plain name is shown. setKeyword does not redraw rows, so the new keyword appears
 * only on rows bound after it is set, such as when new search results are loaded.
 */
package com.telrelin.retailer.view.adapter;

import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.utils.SpannableHelper;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserFarmer;
import com.telrelin.retailer.databinding.CustomerChoosePopupItemViewBinding;

/**
 * 客户适配器
 */
public class CustomerChoosePopupAdapter extends BaseQuickAdapter<UserFarmer, BaseViewBindingHolder<CustomerChoosePopupItemViewBinding>>
        implements LoadMoreModule {

    private String keyword;

    public CustomerChoosePopupAdapter() {
        super(R.layout.customer_choose_popup_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<CustomerChoosePopupItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(CustomerChoosePopupItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<CustomerChoosePopupItemViewBinding> holder, UserFarmer bean) {
        // A row without farmer details shows an empty name.
        String name = bean.getFarmer() == null ? "" : bean.getFarmer().getName();
        if (!StringUtils.isNoChars(keyword)) {
            SpannableString spannable = SpannableHelper.setLightKeyWord(ContextCompat.getColor(getContext(),
                    R.color.colorPrimary), name, keyword);
            // The row's root view is itself the text view, so the styled name is set on it
            // directly.
            holder.binding.getRoot().setText(spannable);
        } else holder.binding.getRoot().setText(name);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public void setKeyword(String keyword) {
        // No refresh happens here, so the caller must rebind or replace the data to show the new
        // highlight.
        this.keyword = keyword;
    }
}
