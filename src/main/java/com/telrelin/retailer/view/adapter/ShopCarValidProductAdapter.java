/*
 * Binds purchasable cart items (ShopCarVo) to rows. Each row has a selection checkbox, image,
 * price per largest unit, spec text, stock, the chosen quantity and unit, and an arrow shown when
 * more than one unit can be picked. Selection is held in checkedList and changed through
 * setCheckData and setCheckAll, which redraw the affected rows. getCheckedList hands callers that
 * same list. Quantity, deletion and unit picking are not handled here: the constructor registers
 * those views for child clicks, so the owning screen updates the ShopCarVo and asks for a rebind.
 */
package com.telrelin.retailer.view.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ShopCarValidProductItemViewBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ShopCarValidProductAdapter extends BaseQuickAdapter<ShopCarVo, BaseViewBindingHolder<ShopCarValidProductItemViewBinding>> {

    private final List<ShopCarVo> checkedList = new ArrayList<>();

    public ShopCarValidProductAdapter() {
        super(R.layout.shop_car_valid_product_item_view);
        // Seven child views are routed to the item-child-click listener: checkbox, row body,
        // delete, minus, plus, the number field and the unit picker.
        addChildClickViewIds(R.id.checkbox, R.id.itemView, R.id.delete, R.id.less, R.id.add, R.id.number, R.id.unitView);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<ShopCarValidProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(ShopCarValidProductItemViewBinding.bind(viewHolder.itemView));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewBindingHolder<ShopCarValidProductItemViewBinding> helper, ShopCarVo item) {
        // contains relies on ShopCarVo equality, the same test setCheckData uses to toggle.
        if (checkedList.contains(item)) {
            helper.binding.checkbox.setImageResource(R.mipmap.ic_shop_car_checkbox_checked);
        } else {
            helper.binding.checkbox.setImageResource(R.mipmap.ic_shop_car_checkbox_normal);
        }
        // The unit list is read once and reused for the price suffix, the spec text, the stock
        // text and the arrow decision.
        List<UnitObject> units = item.getUnit();
        // 加载商品图片
        Glide.with(App.getApp())
                .load(StringUtils.isNoChars(item.getImage()) ? item.getProductImage() : item.getImage())
                .placeholder(R.color.color_dddddd)
                .into(helper.binding.productImage);
        // 商品名称
        helper.binding.productName.setText(item.getName());
        // 商品价格
        MoneyDigit moneyDigit;
        // With a custom price, the shown price is the base max-unit price plus the custom max
        // price, so 10 plus 2.5 is passed as 12.5. Otherwise only the base price is used.
        if (item.getCustomPrice() != null)
            moneyDigit = StringUtils.getMoneyDigit(item.getMaxUnitPriceOut() + item.getCustomPrice().getMaxPrice(),false);
        else
            moneyDigit = StringUtils.getMoneyDigit(item.getMaxUnitPriceOut(),false);
        // getMoneyDigit splits the amount into a front part, rendered bold and enlarged, and a
        // back part, rendered bold only. The largest unit name follows after a slash.
        String priceHtml = "¥<b><big>" + moneyDigit.getFrontDigit() + "</big>" + moneyDigit.getBackDigit() + "</b>" + "/" + UnitUtils.getMaxUnitStr(units);
        helper.binding.singlePrice.setText(Html.fromHtml(priceHtml, Html.FROM_HTML_MODE_LEGACY));
        // 商品规格
        StringBuilder builder = new StringBuilder();
        // Both parts are optional: the attribute name is added when it has characters, and the
        // unit description in full-width brackets is added when units is non-empty. An item with
        // neither gets empty spec text.
        if (!StringUtils.isNoChars(item.getAttrName())) builder.append(item.getAttrName());
        if (ListUtils.isListNotEmpty(units)) {
            builder.append("（").append(UnitUtils.getUnit(units)).append("）");
        }
        helper.binding.attrName.setText(builder);
        //库存
        helper.binding.stock.setText("库存：" + UnitUtils.getCount(item.getStoreCount(), units));
        // The quantity is the stored count expressed in the current unit: a count of 24 with
        // getMinSale 12 gives 2. With no current unit, both fields are cleared, so a recycled row
        // keeps no stale values.
        if (item.getCurrentUnit() != null) {
            helper.binding.number.setText(item.getCount() / item.getCurrentUnit().getMinSale() + "");
            helper.binding.unit.setText(item.getCurrentUnit().getUnitName());
        } else {
            helper.binding.number.setText("");
            helper.binding.unit.setText("");
        }
        // The arrow appears only when getSingleUnit yields more than one entry, that is, when
        // there is another unit to switch to.
        if (UnitUtils.getSingleUnit(units).size() > 1) {
            helper.binding.unitArrow.setVisibility(View.VISIBLE);
        } else {
            helper.binding.unitArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the data and the selection without notifying, so the caller must refresh the view.
     */
    public void clearData() {
        getData().clear();
        checkedList.clear();
    }

    public List<ShopCarVo> getCheckedList() {
        return checkedList;
    }

    /**
     * position indexes getData() directly. A second call on the same position unchecks the item.
     */
    public void setCheckData(int position) {
        if (checkedList.contains(getData().get(position))) {
            checkedList.remove(getData().get(position));
        } else {
            checkedList.add(getData().get(position));
        }
        notifyItemChanged(position);
    }

    /**
     * Clearing before addAll prevents duplicates when some items were already checked.
     */
    public void setCheckAll(boolean isCheckAll) {
        checkedList.clear();
        if (isCheckAll) {
            checkedList.addAll(getData());
        }
        notifyDataSetChanged();
    }
}
