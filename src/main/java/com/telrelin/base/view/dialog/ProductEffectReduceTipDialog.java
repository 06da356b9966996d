/*
 * Shows a dialog that lists the given product effects with cancel and confirm buttons, and reports
 * the user's choice through the callback. Either button dismisses the dialog first, then passes
 * false for cancel or true for confirm; a null callback just closes it. Each call builds and shows
 * a new dialog and also stores it in the static field.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.R;
import com.telrelin.base.bean.ProductEffect;
import com.telrelin.base.databinding.ProductEffectReduceTipDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.adapter.IllnessReportProductEffectReduceAdapter;
import com.telrelin.base.view.itemDecoration.RecyclerViewDivider;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.List;

/**
 * 商品功效活性降低提示弹窗
 */
public class ProductEffectReduceTipDialog {

    /** 弹窗 */
    private static ApplicationDialog dialog;

    /**
     * 构建弹窗
     * @param activity activity
     * @param productEffects 商品集合
     * @param callback 回调，取消返回 false，确认返回 true
     */
    public static void build(Activity activity, List<ProductEffect> productEffects, TypeCallback<Boolean> callback) {

        ProductEffectReduceTipDialogBinding binding =
                ProductEffectReduceTipDialogBinding.inflate(activity.getLayoutInflater());

        // 商品列表
        binding.productRv.setLayoutManager(new LinearLayoutManager(activity));
        IllnessReportProductEffectReduceAdapter adapter = new IllnessReportProductEffectReduceAdapter(productEffects);
        binding.productRv.setAdapter(adapter);
        // Transparent dividers dp_10 high act as spacing between the product rows.
        binding.productRv.addItemDecoration(RecyclerViewDivider
                .linear().color(Color.TRANSPARENT)
                .dividerSize((int) activity.getResources().getDimension(R.dimen.dp_10)).build());

        // A one-element array lets the click listeners, created before the dialog exists, reach it
        // later, since anonymous classes can only capture effectively final locals.
        final ApplicationDialog[] own = new ApplicationDialog[1];
        // 取消 | 关闭
        binding.cancel.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Dismissing before the callback means the dialog is already closing by the time
                // the caller reacts.
                own[0].dismiss();
                if (callback != null) {
                    callback.callback(false);
                }
            }
        });

        // 继续 | 保存
        binding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                own[0].dismiss();
                if (callback != null) {
                    callback.callback(true);
                }
            }
        });

        // 显示
        own[0] = dialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) (DisplayUtils.getDisplayMetrics().widthPixels - activity.getResources().getDimension(R.dimen.dp_30)), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

}
