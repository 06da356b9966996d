/*
 * Shows the given gift products in a bottom sheet that spans the full width and two thirds of the
 * screen height. Nothing is shown when ListUtils reports the list as empty. The close button
 * dismisses the sheet through a one-element array that holds it once it has been built.
 */
package com.telrelin.retailer.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.bean.GiftProductObject;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ProductDetailGiftDialogBinding;
import com.telrelin.retailer.view.adapter.ProductDetailGiftAdapter;

import java.util.List;

public class ProductDetailGiftDialog {
    private static ApplicationDialog dialog;

    public static void build(Activity activity, List<GiftProductObject> gifts) {
        if (!ListUtils.isListNotEmpty(gifts)) return;

        ProductDetailGiftDialogBinding binding = ProductDetailGiftDialogBinding.inflate(activity.getLayoutInflater());
        // The close listener is attached before the sheet exists, so it reads the sheet from this
        // array instead of a local variable.
        final ApplicationDialog[] sheet = new ApplicationDialog[1];

        binding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                sheet[0].dismiss();
            }
        });

        binding.giftProductRv.setLayoutManager(new LinearLayoutManager(activity));
        ProductDetailGiftAdapter adapter = new ProductDetailGiftAdapter();
        adapter.addData(gifts);
        binding.giftProductRv.setAdapter(adapter);
        // Adds a transparent 10dp gap between rows, and also before the first row and after the
        // last one.
        binding.giftProductRv.addItemDecoration(new SpacesItemDecoration.Builder(activity)
                .thickness((int) activity.getResources().getDimension(R.dimen.dp_10))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .build());

        // Height is the screen height times two, then divided by three; for example 1920 px gives
        // 3840 / 3 = 1280 px. Width -1 matches the value of MATCH_PARENT.
        dialog = sheet[0] = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(-1, DisplayUtils.getDisplayMetrics().heightPixels * 2 / 3)
                .fromBottom(true)
                .show();
    }


}
