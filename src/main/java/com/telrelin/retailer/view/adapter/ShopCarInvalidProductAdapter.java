/*
 * Shows shopping-cart items that can no longer be bought, with a checkbox image, product picture
 * and name. Selection is held in checkedList and read back by callers through getCheckedList. It
 * only shows in edit mode, and leaving edit mode empties it. setCheckData and setCheckAll change
 * the selection and trigger a redraw, so convert picks the checked, normal or disabled checkbox
 * image.
 */
package com.telrelin.retailer.view.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.bean.ShopCarVo;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ShopCarInvalidProductItemViewBinding;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ShopCarInvalidProductAdapter extends BaseQuickAdapter<ShopCarVo, BaseViewBindingHolder<ShopCarInvalidProductItemViewBinding>> {

    /**
     * convert reads this flag to choose between selectable checkbox images and the disabled one.
     */
    private boolean isEditMode; //当前是否是编辑模式

    /**
     * Membership uses contains and remove, so it depends on ShopCarVo equality. getCheckedList
     * returns this same list object.
     */
    private final List<ShopCarVo> checkedList = new ArrayList<>(); //选中的数据

    public ShopCarInvalidProductAdapter() {
        super(R.layout.shop_car_invalid_product_item_view);
        // Taps on the checkbox, the row body and the delete view go to the item-child-click
        // listener. The owning screen then calls setCheckData or handles deletion.
        addChildClickViewIds(R.id.checkbox,R.id.itemView,R.id.delete);
    }

    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewBindingHolder<ShopCarInvalidProductItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(ShopCarInvalidProductItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NotNull BaseViewBindingHolder<ShopCarInvalidProductItemViewBinding> helper, ShopCarVo item) {
        // Outside edit mode every row shows the disabled checkbox image, whatever checkedList
        // holds.
        if (isEditMode){
            if (checkedList.contains(item)){
                helper.binding.checkbox.setImageResource(R.mipmap.ic_shop_car_checkbox_checked);
            }else {
                helper.binding.checkbox.setImageResource(R.mipmap.ic_shop_car_checkbox_normal);
            }
        }else {
            helper.binding.checkbox.setImageResource(R.mipmap.ic_shop_car_checkbox_invalid);
        }
        // 加载商品图片
        Glide.with(App.getApp())
                .load(item.getImage())
                .placeholder(R.color.color_dddddd)
                .into(helper.binding.productImage);
        // 商品名称
        helper.binding.productName.setText(item.getName());
    }

    /**
     * Both the backing data and the selection are emptied without any notify call, so the screen
     * updates only when the caller notifies or sets new data.
     */
    public void clearData(){
        getData().clear();
        checkedList.clear();
    }

    /**
     * Leaving edit mode drops the selection. notifyDataSetChanged redraws every row because each
     * checkbox image depends on the mode.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (!editMode) {
            checkedList.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * position indexes getData() directly and is passed to notifyItemChanged as is. Calling it
     * twice for the same position adds and then removes the item.
     */
    public void setCheckData(int position) {
        if (checkedList.contains(getData().get(position))) {
            checkedList.remove(getData().get(position));
        } else {
            checkedList.add(getData().get(position));
        }
        notifyItemChanged(position);
    }

    public List<ShopCarVo> getCheckedList() {
        return checkedList;
    }


    /**
     * Clearing first keeps select-all free of duplicates. With 2 of 5 items already checked,
     * selecting all leaves 5 entries, not 7.
     */
    public void setCheckAll(boolean isCheckAll) {
        checkedList.clear();
        if (isCheckAll) {
            checkedList.addAll(getData());
        }
        notifyDataSetChanged();
    }
}
