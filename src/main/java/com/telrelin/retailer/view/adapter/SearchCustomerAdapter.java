/*
 * Renders farmer search results (FarmerVo) as rows. Each row shows name and phone, a styled
 * summary of crop count and managed area, and an add/remove button whose look depends on
 * isUserFarmer. Taps on that button reach the owning screen through the library's child-click
 * mechanism, which the constructor registers. The screen decides what adding or removing does and
 * then rebinds. Load-more paging is supplied through LoadMoreModule.
 */
package com.telrelin.retailer.view.adapter;

import android.annotation.SuppressLint;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.FarmerVo;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.SearchCustomerItemViewBinding;

import org.jetbrains.annotations.NotNull;

public class SearchCustomerAdapter extends BaseQuickAdapter<FarmerVo, BaseViewBindingHolder<SearchCustomerItemViewBinding>> implements LoadMoreModule {
    public SearchCustomerAdapter() {
        super(R.layout.search_customer_item_view);
        // Registering R.id.add routes its taps to the adapter's item-child-click listener instead
        // of the whole-row click.
        addChildClickViewIds(R.id.add);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<SearchCustomerItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(SearchCustomerItemViewBinding.bind(viewHolder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewBindingHolder<SearchCustomerItemViewBinding> helper, FarmerVo item) {
        helper.binding.namePhone.setText(item.getName() + " " + item.getPhone());
        // count stays 0 when StringUtils.isNoChars rejects getManageCrops. Otherwise it is the
        // number of comma-separated entries: "rice,wheat" gives 2. Java's split drops trailing
        // empty strings, so "rice," gives 1.
        int count = 0;
        if (!StringUtils.isNoChars(item.getManageCrops())) {
            String[] array = item.getManageCrops().split(",");
            count = array.length;
        }
        // FROM_HTML_MODE_LEGACY renders the font tags, so only the crop count and area figures
        // appear in black. The area is formatted with decimalFormat and the false flag before the
        // acre unit is appended.
        helper.binding.info.setText(Html.fromHtml("农作物：<font color='#000'>" + count + "种</font>  总面积：<font color='#000'>" + StringUtils.decimalFormat(item.getManageArea(),false) + "亩</font>", Html.FROM_HTML_MODE_LEGACY));
        // Both branches set background, text colour and label, because a recycled row may still
        // show the other state's styling.
        if (item.isUserFarmer()) {
            helper.binding.add.setBackgroundResource(R.drawable.stroke_0_7_primary_corner_3_selector);
            helper.binding.add.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            helper.binding.add.setText("移除");
        } else {
            helper.binding.add.setBackgroundResource(R.drawable.primary_button_corner_3_selector);
            helper.binding.add.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            helper.binding.add.setText("添加");
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
