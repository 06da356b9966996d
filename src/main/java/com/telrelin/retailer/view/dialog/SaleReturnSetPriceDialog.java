/*
 * Collects a unit price for a product attribute in a bottom sheet that cannot be cancelled, with a
 * keypad bound to the price field. The isCostPrice flag switches the title, hint and link text
 * between cost price and return price. It also prefills the field from the matching attribute
 * value when that value is nonzero. Confirm parses the text as a float and, if it is nonzero,
 * dismisses the sheet and passes the value to the callback. The link button dismisses the sheet
 * and forwards the click to the given listener.
 */
package com.telrelin.retailer.view.dialog;

import android.app.Activity;
import android.view.View;

import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.SaleReturnSetPriceDialogBinding;

public class SaleReturnSetPriceDialog {

    private static ApplicationDialog dialog;

    public static void build(Activity activity, UserStoreProductAttr productAttrs, boolean isCostPrice,
                             TypeCallback<Float> callback, OnNoFastClickListener clickListener) {
        SaleReturnSetPriceDialogBinding binding = SaleReturnSetPriceDialogBinding.inflate(activity.getLayoutInflater());
        final ApplicationDialog[] sheet = new ApplicationDialog[1];

        // Each mode prefills from its own field: cost price in this branch, sale price in the
        // other. A zero value leaves the field empty, while for example 12.5 is written as "12.5".
        if (isCostPrice) {
            binding.title.setText("设置成本单价");
            binding.price.setHint("¥请输入成本单价");
            binding.saleOrder.setText("查看成本单价记录 >");
            if (productAttrs.getCostPrice() != 0) {
                binding.price.setText(String.valueOf(productAttrs.getCostPrice()));
            }
        } else {
            binding.title.setText("设置退货单价");
            binding.price.setHint("¥请输入退货单价");
            binding.saleOrder.setText("查看销售单 >");
            if (productAttrs.getPrice() != 0) {
                binding.price.setText(String.valueOf(productAttrs.getPrice()));
            }
        }



        // The slash in front of the minimum unit string makes the label read as a price per unit.
        binding.unit.setText("/" + UnitUtils.getMinUnitStr(productAttrs.getUnit()));

        binding.keyboard.bindTextView(binding.price);

        binding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                sheet[0].dismiss();
            }
        });

        // The sheet is dismissed before the supplied listener runs, and the listener receives the
        // link view.
        binding.saleOrder.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                sheet[0].dismiss();
                if (clickListener != null) {
                    clickListener.onMyClick(view);
                }
            }
        });

        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                float count;

                // Any parse failure, including blank text, becomes 0 and is rejected by the check
                // below.
                try {
                    count = Float.parseFloat(binding.price.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    count = 0;
                }

                // Text such as "0.00" parses to 0.0 and is rejected in the same way as blank text.
                if (count == 0) {
                    ToastUtils.showToast(activity, "请设置价格");
                    return;
                }
                sheet[0].dismiss();

                if (callback != null) {
                    // Parses the same text a second time; it has just parsed successfully above.
                    callback.callback(Float.parseFloat(binding.price.getText().toString()));
                }

            }
        });


        dialog = sheet[0] = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .setCancelAble(false)
                .show();
    }
}
