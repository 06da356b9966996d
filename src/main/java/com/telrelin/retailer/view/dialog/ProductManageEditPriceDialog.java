/*
 * Lets the user edit the sale price of each attribute of a product in a bottom sheet, then returns
 * the attribute list. The adapter is filled with the product's attribute list, and confirm passes
 * the adapter's current data to the callback. Confirm refuses while any attribute has a price of
 * zero and names the first such attribute in a toast. A product without attributes gets a toast
 * and no sheet.
 */
package com.telrelin.retailer.view.dialog;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.telrelin.retailer.databinding.ProductManageEditPriceDialogBinding;
import com.telrelin.retailer.view.adapter.ProductManageEditPriceAttrAdapter;

import java.util.List;

public class ProductManageEditPriceDialog {

    private static ApplicationDialog dialog;

    public static void build(Activity activity, UserStoreProductVo vo, TypeCallback<List<UserStoreProductAttr>> callback){
        // The sheet never opens for a product whose attribute list is empty; the user only sees
        // the toast.
        if (!ListUtils.isListNotEmpty(vo.getProductAttrList())) {
            ToastUtils.showToast(activity, "商品未设置规格");
            return;
        }

        ProductManageEditPriceDialogBinding binding = ProductManageEditPriceDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] sheet = new ApplicationDialog[1];

        binding.productName.setText(vo.getProductName());
        binding.attrRv.setLayoutManager(new LinearLayoutManager(activity));
        ProductManageEditPriceAttrAdapter priceAttrAdapter = new ProductManageEditPriceAttrAdapter();
        List<UserStoreProductAttr> attr = vo.getProductAttrList();
        if (ListUtils.isListNotEmpty(attr)) {
            priceAttrAdapter.addData(attr);
        }
        binding.attrRv.setAdapter(priceAttrAdapter);
        // Draws a 0.7dp divider in the color_dddddd color after each row, including the last one.
        binding.attrRv.addItemDecoration(new SpacesItemDecoration.Builder(activity)
                .color(ContextCompat.getColor(activity, R.color.color_dddddd))
                .thickness(DisplayUtils.dp2px(0.7F))
                .lastLineVisible(true)
                .build());

        binding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                sheet[0].dismiss();
            }
        });

        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                List<UserStoreProductAttr> data = priceAttrAdapter.getData();
                // Rows are checked in order and the loop stops at the first zero price. Example:
                // with prices 12.5, 0 and 0, the toast names the second attribute and the sheet
                // stays open.
                for (UserStoreProductAttr userStoreProductAttr : data) {
                    if (userStoreProductAttr.getPrice() == 0) {
                        ToastUtils.showToast(activity, "请为规格“" + userStoreProductAttr.getAttrName() + "”设置销售价格");
                        return;
                    }
                }

                // Dismissal happens before the callback, so the callback runs with the sheet
                // already closed.
                sheet[0].dismiss();

                if (callback != null) {
                    callback.callback(data);
                }
            }
        });

        dialog = sheet[0] = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(-1,-2)
                .fromBottom(true)
                .show();



    }

}
