/*
 * Shows a bottom sheet that cannot be cancelled, for entering a quantity of a product attribute,
 * with a keypad bound to the number field plus minus and plus buttons. Outside returns, the sheet
 * shows the stock count and rejects quantities above it; in returns there is no cap. Both
 * finishing buttons reject a zero count, dismiss the sheet and send a Pair to the callback: buy
 * sends (count, false) and confirm sends (count, true). The fromRepair flag hides the buy button
 * and relabels confirm. The handlers reach the sheet through a one-element array that is filled at
 * the end of build.
 */
package com.telrelin.retailer.view.dialog;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;
import com.telrelin.retailer.bean.UserStoreProductAttr;
import com.telrelin.retailer.databinding.PlaceOrderSetNumberDialogBinding;

public class PlaceOrderSetNumberDialog {

    private static ApplicationDialog dialog;

    /**
     * Overload with fromRepair set to false, so the buy button stays visible.
     */
    public static void build(Activity activity, UserStoreProductAttr productAttr, boolean isReturn, TypeCallback<Pair<Integer, Boolean>> callback) {
        build(activity, productAttr, false, isReturn, callback);
    }

    public static void build(Activity activity, UserStoreProductAttr productAttr, boolean fromRepair, boolean isReturn, TypeCallback<Pair<Integer, Boolean>> callback) {

        PlaceOrderSetNumberDialogBinding binding = PlaceOrderSetNumberDialogBinding.inflate(activity.getLayoutInflater());
        // The listeners can only capture effectively final locals, so the array lets them reach
        // the sheet that is assigned after they are attached.
        final ApplicationDialog[] sheet = new ApplicationDialog[1];

        binding.unitRadio.setText(UnitUtils.getUnit(productAttr.getUnit()));
        binding.unit.setText(UnitUtils.getMinUnitStr(productAttr.getUnit()));

        if (fromRepair) {
            binding.buy.setVisibility(View.GONE);
            binding.confirm.setText("确认");
        }else{
            binding.buy.setVisibility(View.VISIBLE);
            binding.confirm.setText("确认并继续");
        }

        if (!isReturn) {
            binding.stockView.setVisibility(View.VISIBLE);
            binding.stock.setText(UnitUtils.getCount(productAttr.getCount(), productAttr.getUnit()));
        } else {
            binding.stockView.setVisibility(View.GONE);
        }

        binding.keyboard.bindTextView(binding.number);

        // A buy count of zero leaves the field as inflated instead of writing "0".
        if (productAttr.getBuyCount() != 0) {
            binding.number.setText(String.valueOf(productAttr.getBuyCount()));
        }

        binding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                sheet[0].dismiss();
            }
        });

        // Minus stops at zero; blank or non-numeric text reads as 0 through getCount, so the field
        // is left unchanged.
        binding.less.setOnClickListener(view -> {
            int count = getCount(binding.number);
            if (count <= 0) return;
            binding.number.setText(String.valueOf(count - 1));
        });

        binding.add.setOnClickListener(view -> {
            int count = getCount(binding.number);

            // outside of returns the quantity is capped at the stock count
            if (isReturn || count < productAttr.getCount()) {
                binding.number.setText(String.valueOf(count + 1));
            } else {
                // Example: with stock 5, text 5 is rewritten as 5, and text 7 typed on the keypad
                // is pulled back to 5.
                binding.number.setText(String.valueOf(productAttr.getCount()));
            }
        });

        binding.buy.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                int count = getCount(binding.number);
                // Zero, which includes blank or unparsable text, is rejected with a toast and the
                // sheet stays open.
                if (count == 0) {
                    ToastUtils.showToast(activity, "请设置数量");
                    return;
                }

                // The stock check is repeated here because the keypad can enter a value above
                // stock; the plus button only caps when it is pressed.
                if ((!isReturn) && count > productAttr.getCount()) {
                    ToastUtils.showToast(activity, "开单数量超过库存数量");
                    return;
                }
                sheet[0].dismiss();

                if (callback != null) {
                    // The Boolean tells the caller which button was used: false for buy, true for
                    // confirm.
                    callback.callback(new Pair<>(count, false));
                }
            }
        });
        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                int count = getCount(binding.number);
                if (count == 0) {
                    ToastUtils.showToast(activity, "请设置数量");
                    return;
                }

                if ((!isReturn) && count > productAttr.getCount()) {
                    ToastUtils.showToast(activity, "开单数量超过库存数量");
                    return;
                }
                sheet[0].dismiss();
                if (callback != null) {
                    callback.callback(new Pair<>(count, true));
                }
            }
        });


        // Built with setCancelAble(false); in this code the only dismiss calls are in the close,
        // buy and confirm handlers.
        dialog = sheet[0] = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(-1, -2)
                .fromBottom(true)
                .setCancelAble(false)
                .show();

    }

    /**
     * Parses the field as an int; blank, non-numeric, decimal such as "3.5", or out-of-range text
     * all give 0, which the handlers treat as no quantity.
     */
    private static int getCount(TextView textView) {
        int count;
        try {
            count = Integer.parseInt(textView.getText().toString());
        } catch (NumberFormatException e) {
            count = 0;
            e.printStackTrace();
        }
        return count;
    }

}
