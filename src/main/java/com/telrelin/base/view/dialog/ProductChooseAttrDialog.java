/*
 * Shows a bottom dialog where the user picks one spec of a product, a sale unit and a quantity,
 * then reports the choice through OnOperateClickListener with an action code. build sets up the
 * views and click handlers once per dialog. setAttrUI redraws the image, prices, stock, batches,
 * unit and buttons each time the spec selection changes. Static fields carry the open dialog,
 * batch adapter, converted unit list, full batch list and chosen unit between these methods and
 * the handlers. Each action handler uses getBuyCount to turn the typed number into a count in
 * minimum sale quantities, validates it and then calls the listener.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.MoneyDigit;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductBatch;
import com.telrelin.base.bean.Unit;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.databinding.ProductChooseAttrDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.adapter.ProductBatchAdapter;
import com.telrelin.base.view.adapter.ProductBuyAttrAdapter;
import com.telrelin.base.view.itemDecoration.RecyclerViewDivider;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 商品详情选择规格与数量
 */
public class ProductChooseAttrDialog {
    /**
     * Set at the end of build and reset to null by the close, buy and some confirm paths; build
     * checks it to refuse a second dialog while one is showing.
     */
    private static ApplicationDialog dialog;
    /**
     * Replaced on every build; setAttrUI clears and refills it for the selected spec.
     */
    private static ProductBatchAdapter batchAdapter;
    /**
     * Rewritten by setAttrUI for each spec; the default unit is taken from its first or last
     * entry, and the unit picker receives the whole list.
     */
    private static List<Unit> singleUnitList;//单位换算后的列表
    /**
     * Kept unfiltered; getBatchListByAttrId reads it to pick out the batches of one spec.
     */
    private static List<ProductBatch> mBatchList;//整个商品的批次列表
    /**
     * Reset to null before the first spec is drawn; while it stays null getBuyCount returns 0, so
     * every action is refused as having no quantity.
     */
    private static Unit choosedUnit;//当前单位
    /**
     * @param isUseMinUnit 是否只用最小销售单位
     */
    public static void build(Activity activity, boolean isUseMinUnit, Product product, List<ProductBatch> batchList, OnOperateClickListener listener) {
        // Passes target 0, so the add-to-cart and buy buttons are shown instead of the single
        // confirm button.
        build(activity, 0, isUseMinUnit, product, batchList, listener);
    }

    /**
     * @param target      0:显示加入购物车与购买按钮  其他:显示确认按钮，并原样回传
     * @param mBatchList    商品批次列表
     * @param listener    点击监听
     */
    public static void build(Activity activity, int target, boolean isUseMinUnit, Product product, List<ProductBatch> mBatchList,
                             OnOperateClickListener listener) {
        // Because the dialog is static, a call made while any previous instance is still showing
        // is ignored.
        if (dialog != null && dialog.isShowing())
            return;
        // A product with no specs only gets a toast; no dialog is built.
        if (!ListUtils.isListNotEmpty(product.getAttrList())) {
            ToastUtils.showToast(activity, "此商品暂无选购规格");
            return;
        }
        // Must be stored before the first setAttrUI call below, since that call filters this list
        // by spec id.
        ProductChooseAttrDialog.mBatchList = mBatchList;
        ProductChooseAttrDialogBinding dialogBinding = ProductChooseAttrDialogBinding.inflate(activity.getLayoutInflater());
        dialogBinding.batchRv.setNestedScrollingEnabled(false);
        dialogBinding.batchRv.setLayoutManager(new LinearLayoutManager(activity));
        batchAdapter = new ProductBatchAdapter();
        dialogBinding.batchRv.setAdapter(batchAdapter);
        dialogBinding.batchRv.addItemDecoration(RecyclerViewDivider.linear().color(ContextCompat.getColor(activity, R.color.color_dddddd)).dividerSize(DisplayUtils.dp2px(0.6f)).build());
        ProductBuyAttrAdapter attrAdapter = new ProductBuyAttrAdapter(product.getAttrList());
        dialogBinding.attrTfl.setAdapter(attrAdapter);
        // p holds the selected positions; only the first is used, as the spec list allows a single
        // choice.
        dialogBinding.attrTfl.setOnSelectListener(p -> {
            setAttrUI(activity, isUseMinUnit, dialogBinding, product, attrAdapter.getItem(p.get(0)));
        });
        // Clears a unit left over from an earlier dialog; if the first spec has no units,
        // setAttrUI returns early and the unit stays null.
        choosedUnit = null;
        // Preselects the first spec and draws it directly, without relying on the select listener
        // for the first render.
        attrAdapter.setSelectedList(0);
        setAttrUI(activity, isUseMinUnit, dialogBinding, product, attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0)));
        // Any nonzero target shows the confirm button, and that target is passed back unchanged
        // from the confirm handler.
        if (target != 0) {
            dialogBinding.confirm.setVisibility(View.VISIBLE);
            dialogBinding.addAndBuyView.setVisibility(View.GONE);
        } else {
            dialogBinding.confirm.setVisibility(View.GONE);
            dialogBinding.addAndBuyView.setVisibility(View.VISIBLE);
        }
        // Empty or non-numeric text counts as 0. At 0 the button does nothing, so a text of "3"
        // becomes "2" but "0" stays "0".
        dialogBinding.less.setOnClickListener(v -> {
            int n = 0;
            try {
                n = Integer.parseInt(Objects.requireNonNull(dialogBinding.number.getText()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (n == 0)
                return;
            dialogBinding.number.setText(String.valueOf(n - 1));
        });
        // Same parsing as the minus button, so empty text becomes "1".
        dialogBinding.add.setOnClickListener(v -> {
            int n = 0;
            try {
                n = Integer.parseInt(Objects.requireNonNull(dialogBinding.number.getText()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogBinding.number.setText(String.valueOf(n + 1));
        });
        // Clearing the static reference after dismissing lets a later build show a new dialog.
        dialogBinding.close.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        // The confirm handler serves every nonzero target. Stock and minimum-order checks run only
        // for target 2 on a spec that still has stock.
        dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Repeated in each action handler: a missing selection or a null adapter item
                // stops the action with a toast.
                if (!ListUtils.isListNotEmpty(dialogBinding.attrTfl.getSelectedList()) || attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0)) == null) {
                    ToastUtils.showToast(activity, "请选择规格");
                    return;
                }
                ProductAttr productAttr = attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0));
                // n is in minimum sale quantities, not the typed number; see getBuyCount.
                int n = getBuyCount(dialogBinding, choosedUnit);
                // A spec with count 0 is out of stock, so the toast asks for a
                // shortage-registration quantity instead.
                if (n == 0) {
                    if (productAttr.getCount() == 0)
                        ToastUtils.showToast(activity, "请选择缺货登记数量");
                    else
                        ToastUtils.showToast(activity, "请设置购买数量");
                    return;
                }
                if (productAttr.getCount() > 0) {
                    // Example: count 10 and minCount 2; n 12 is refused as over stock, n 1 is
                    // refused as under the minimum, n 6 passes.
                    if (target == 2 && n > productAttr.getCount()) {
                        ToastUtils.showToast(activity, "购买数量已超出规格实际剩余库存");
                        return;
                    } else if (target == 2 && n < productAttr.getMinCount()) {
                        ToastUtils.showToast(activity, "此商品" + productAttr.getMinCount() + UnitUtils.getMinUnitStr(productAttr.getUnit()) + "起购");
                        return;
                    }
                }
                // For other targets the dialog stays open after the callback, unless the
                // minimum-unit mode is on.
                if (target == 2 || isUseMinUnit) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (listener != null) {
                    // An out-of-stock spec is always reported as 3 (shortage registration),
                    // whatever target was passed to build.
                    if (productAttr.getCount() == 0 ) {
                        listener.onOperateClick(3, productAttr, n);
                    } else {
                        listener.onOperateClick(target, productAttr, n);
                    }
                }
            }
        });
        // Adding to the cart runs no stock or minimum checks and keeps the dialog open, so several
        // additions can be made.
        dialogBinding.addShopCar.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (!ListUtils.isListNotEmpty(dialogBinding.attrTfl.getSelectedList()) || attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0)) == null) {
                    ToastUtils.showToast(activity, "请选择规格");
                    return;
                }
                ProductAttr productAttr = attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0));
                int n = getBuyCount(dialogBinding, choosedUnit);
                if (n == 0) {
                    ToastUtils.showToast(activity, "请设置加购数量");
                    return;
                }
                if (listener != null) {
                    listener.onOperateClick(1, productAttr, n);
                }
            }
        });
        // Buy checks the same limits as confirm with target 2, but always, and dismisses the
        // dialog before calling back with 2.
        dialogBinding.buy.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (!ListUtils.isListNotEmpty(dialogBinding.attrTfl.getSelectedList()) || attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0)) == null) {
                    ToastUtils.showToast(activity, "请选择规格");
                    return;
                }
                ProductAttr productAttr = attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0));
                int n = getBuyCount(dialogBinding, choosedUnit);
                if (n == 0) {
                    ToastUtils.showToast(activity, "请设置购买数量");
                    return;
                }
                // A spec with count 0 never reaches this check, because setAttrUI hides the buy
                // button for it.
                if (n > productAttr.getCount()) {
                    ToastUtils.showToast(activity, "购买数量已超出规格实际剩余库存");
                    return;
                }
                if (n < productAttr.getMinCount()) {
                    ToastUtils.showToast(activity, "此商品" + productAttr.getMinCount() + UnitUtils.getMinUnitStr(productAttr.getUnit()) + "起购");
                    return;
                }
                dialog.dismiss();
                dialog = null;
                if (listener != null) {
                    listener.onOperateClick(2, productAttr, n);
                }
            }
        });
        // Shown only for out-of-stock specs. It reports code 3 and leaves the dialog open.
        dialogBinding.sellOut.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (!ListUtils.isListNotEmpty(dialogBinding.attrTfl.getSelectedList()) || attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0)) == null) {
                    ToastUtils.showToast(activity, "请选择规格");
                    return;
                }
                ProductAttr productAttr = attrAdapter.getItem(dialogBinding.attrTfl.getSelectedList().get(0));
                int n = getBuyCount(dialogBinding, choosedUnit);
                if (n == 0) {
                    ToastUtils.showToast(activity, "请选择缺货登记数量");
                    return;
                }
                if (listener != null) {
                    listener.onOperateClick(3, productAttr, n);
                }
            }
        });
        // The handlers above read the static dialog when clicked, so assigning it here, after they
        // are set, is enough. The dialog is full width, wraps its content and opens from the
        // bottom.
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(dialogBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).fromBottom(true).show();
    }

    /**
     * Redraws the dialog for one spec. It resets the quantity to 0, reloads the batches, image,
     * price lines, stock, unit ratio and default unit, and switches between the in-stock and
     * shortage buttons. If the spec has no units, or no largest or smallest unit is found, it
     * returns before changing anything, so the previous spec's display and unit remain.
     */
    private static void setAttrUI(Activity activity, boolean isUseMinUnit, ProductChooseAttrDialogBinding dialogBinding, Product product, ProductAttr attr) {
        List<UnitObject> unitList = attr.getUnit();
        if (!ListUtils.isListNotEmpty(unitList))
            return;
        UnitUtils.sort(unitList);
        UnitObject bigUnit = UnitUtils.getMaxUnit(unitList);//最大单位
        UnitObject minUnit = UnitUtils.getMinUnit(unitList);//最小单位
        if (bigUnit == null || minUnit == null)
            return;
        // The converted unit list is replaced here, and the unit picker listener below reads it.
        singleUnitList = UnitUtils.getSingleUnit(unitList);
        // The old spec's batches are cleared before the new spec's are added. An empty result
        // hides the list instead of notifying the adapter.
        batchAdapter.getData().clear();
        batchAdapter.setUnitList(attr.getUnit());
        batchAdapter.addData(getBatchListByAttrId(attr.getId()));
        if (ListUtils.isListNotEmpty(batchAdapter.getData())) {
            batchAdapter.notifyDataSetChanged();
            dialogBinding.batchRv.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.batchRv.setVisibility(View.GONE);
        }
        // The quantity restarts at 0 on every spec change, so a number typed for another spec is
        // not carried over.
        dialogBinding.number.setText("0");
        // Loads with the application context; the spec image is used unless it has no characters,
        // in which case the product image is used.
        Glide.with(BaseApp.getApp())
                .load(StringUtils.isNoChars(attr.getImage()) ? product.getImage() : attr.getImage())
                .placeholder(R.color.color_dddddd)
                .into(dialogBinding.productImage);
        StringBuilder sb;
        sb = new StringBuilder();
        // With a contract price, the spec's out prices are shifted by the customer offsets. For
        // example, a minimum-unit out price of 5 and an offset of 1.5 give 6.5 per small unit.
        if (attr.getCustomPrice() != null) {
            sb.append("合约价：");
            // The minimum-unit part and the " ~ " separator appear only when the smallest unit has
            // a small-unit name and the offset is nonzero.
            if (minUnit.getSmallUnity() != null && attr.getCustomPrice().getPrice() != 0) {
                MoneyDigit moneyDigit = StringUtils.getMoneyDigit(attr.getMinUnitPriceOut() + attr.getCustomPrice().getPrice(), false);
                // The yuan part is wrapped in big and the remainder follows at normal size, in the
                // red color value from resources.
                sb.append("<font color='").append(ContextCompat.getColor(activity, R.color.color_f54c4c)).append("'>¥<big>").append(moneyDigit.getFrontDigit()).append("</big>")
                        .append(moneyDigit.getBackDigit()).append("</font>").append("/").append(minUnit.getSmallUnity()).append(" ~ ");
            }
            // The maximum-unit part is skipped when the max offset is 0, so the line can end at
            // the separator or just the label.
            if (attr.getCustomPrice().getMaxPrice() != 0) {
                MoneyDigit moneyDigit = StringUtils.getMoneyDigit(attr.getMaxUnitPriceOut() + attr.getCustomPrice().getMaxPrice(), false);
                sb.append("<font color='").append(ContextCompat.getColor(activity, R.color.color_f54c4c)).append("'>¥<big>").append(moneyDigit.getFrontDigit()).append("</big>")
                        .append(moneyDigit.getBackDigit()).append("</font>").append("/").append(bigUnit.getBigUnity());
            }
        } else {
            // Without a contract price, the wholesale range shows the minimum-unit price only when
            // a small-unit name exists, and always shows the big-unit price.
            sb.append("批发价：");
            if (!StringUtils.isNoChars(minUnit.getSmallUnity())) {
                MoneyDigit moneyDigit = StringUtils.getMoneyDigit(attr.getMinUnitPriceOut(), false);
                sb.append("<font color='").append(ContextCompat.getColor(activity, R.color.color_f54c4c)).append("'>¥<big>").append(moneyDigit.getFrontDigit()).append("</big>")
                        .append(moneyDigit.getBackDigit()).append("</font>").append("/").append(minUnit.getSmallUnity()).append(" ~ ");
            }
            MoneyDigit moneyDigit = StringUtils.getMoneyDigit(attr.getMaxUnitPriceOut(), false);
            sb.append("<font color='").append(ContextCompat.getColor(activity, R.color.color_f54c4c)).append("'>¥<big>").append(moneyDigit.getFrontDigit()).append("</big>")
                    .append(moneyDigit.getBackDigit()).append("</font>").append("/").append(bigUnit.getBigUnity());
        }
        // In minimum-unit mode the wholesale or contract line is hidden, though it is still built.
        if (!isUseMinUnit) {
            dialogBinding.tradePrice.setVisibility(View.VISIBLE);
            dialogBinding.tradePrice.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            dialogBinding.tradePrice.setVisibility(View.GONE);
        }
        // The label changes with the mode. The price is always the suggested minimum-unit price,
        // followed by the smallest unit's small name or, if that is empty, its big name.
        sb = new StringBuilder();
        if (isUseMinUnit)
            sb.append("销售价：");
        else
            sb.append("零售价：");
        MoneyDigit moneyDigit = StringUtils.getMoneyDigit(attr.getMinUnitPriceSuggested(), false);
        sb.append("<font color='").append(ContextCompat.getColor(activity, R.color.color_f54c4c)).append("'>¥<b><big>").append(moneyDigit.getFrontDigit()).append("</big>")
                .append(moneyDigit.getBackDigit()).append("</b></font>").append("/");
        if (!StringUtils.isNoChars(minUnit.getSmallUnity()))
            sb.append(minUnit.getSmallUnity());
        else if (!StringUtils.isNoChars(minUnit.getBigUnity()))
            sb.append(minUnit.getBigUnity());
        dialogBinding.salePrice.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
        // UnitUtils.getCount formats the raw stock count against the spec's units.
        dialogBinding.stock.setText("库　存：" + UnitUtils.getCount(attr.getCount(), unitList));
        sb = new StringBuilder();
        // A ratio line is written only when there are at least two converted units. For example,
        // scales 1 and 12 with names box and bottle give 1box=12bottle, with the numbers in bold
        // red.
        if (singleUnitList.size() > 1) {
            for (int i = 0; i < singleUnitList.size(); i++) {
                Unit unit = singleUnitList.get(i);
                if (i != 0)
                    sb.append("=");
                sb.append("<font color='").append(ContextCompat.getColor(activity, R.color.color_f54c4c)).append("'><big><b>").append(unit.getScale()).append("</b></big></font>").append(unit.getUnitName());
            }
        }
        // The minimum-order note is added only when minCount is above 0 and the mode is not
        // minimum-unit.
        if (attr.getMinCount() > 0 && !isUseMinUnit) {
            sb.append("，<font color='").append(ContextCompat.getColor(activity, R.color.color_f54c4c)).append("'><big><b>").append(attr.getMinCount()).append("</b></big></font>");
            if (!StringUtils.isNoChars(minUnit.getSmallUnity()))
                sb.append(minUnit.getSmallUnity());
            else if (!StringUtils.isNoChars(minUnit.getBigUnity()))
                sb.append(minUnit.getBigUnity());
            sb.append("起订");
        }
        dialogBinding.unitRadioAndStartBuy.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY));
        // The default unit is the first converted unit, or the last one in minimum-unit mode. The
        // typed number is multiplied by its minimum sale count in getBuyCount.
        if (!isUseMinUnit)
            choosedUnit = singleUnitList.get(0);
        else
            choosedUnit = singleUnitList.get(singleUnitList.size() - 1);
        dialogBinding.unit.setText(choosedUnit.getUnitName());
        dialogBinding.minUnit.setText(choosedUnit.getUnitName());
        // The tappable unit selector appears only when there is a choice to make; otherwise a
        // plain label shows the fixed unit.
        if (singleUnitList.size() > 1 && !isUseMinUnit) {
            dialogBinding.unitView.setVisibility(View.VISIBLE);
            dialogBinding.minUnit.setVisibility(View.GONE);
            dialogBinding.unitView.setBackgroundResource(R.drawable.product_buy_unit_select_back);
        } else {
            dialogBinding.unitView.setVisibility(View.GONE);
            dialogBinding.minUnit.setVisibility(View.VISIBLE);
            dialogBinding.unitView.setBackgroundResource(R.color.transparent);
        }
        // The listener is set again on each spec change. Picking a unit updates the chosen unit
        // and its label but leaves the typed number as it is.
        dialogBinding.unitView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                if (singleUnitList.size() >= 2 && !isUseMinUnit) {
                    ProductChooseUnitDialog.build(activity, singleUnitList, u -> {
                        choosedUnit = u;
                        dialogBinding.unit.setText(choosedUnit.getUnitName());
                    });
                }
            }
        });
        if (attr.getCount() > 0) {
            dialogBinding.confirm.setText(R.string.confirm);
            // The tag holds the confirm button's original background, saved the first time an
            // out-of-stock spec was shown, and it is restored here.
            if (dialogBinding.confirm.getTag() instanceof Drawable)
                dialogBinding.confirm.setBackground((Drawable) dialogBinding.confirm.getTag());
            dialogBinding.addShopCar.setVisibility(View.VISIBLE);
            dialogBinding.buy.setVisibility(View.VISIBLE);
            dialogBinding.sellOut.setVisibility(View.GONE);
        } else {
            dialogBinding.confirm.setText("缺货登记");
            // The background is saved only once, so switching between out-of-stock specs never
            // overwrites the original with the orange one.
            if (dialogBinding.confirm.getTag() == null)
                dialogBinding.confirm.setTag(dialogBinding.confirm.getBackground());
            dialogBinding.confirm.setBackgroundResource(R.drawable.solid_ffb136_corner_5_selector);
            dialogBinding.addShopCar.setVisibility(View.GONE);
            dialogBinding.buy.setVisibility(View.GONE);
            dialogBinding.sellOut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the typed number times the unit's minimum sale count. For example, "3" with minSale
     * 6 gives 18. Unparsable text counts as 0 and a null unit gives 0, and the handlers treat both
     * as no quantity.
     */
    private static int getBuyCount(ProductChooseAttrDialogBinding dialogBinding, Unit unit) {
        int n = 0;
        try {
            n = Integer.parseInt(Objects.requireNonNull(dialogBinding.number.getText()).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (unit == null)
            return 0;
        return n * unit.getMinSale();
    }

    /**
     * 根据商品规格的id获取商品当前选择规格的批次列表
     */
    public static List<ProductBatch> getBatchListByAttrId(int attrId) {
        // A new list is built on every call and never returns null. An empty or null batch list,
        // or an attrId of 0, gives an empty list.
        List<ProductBatch> batchList = new ArrayList<>();
        if (ListUtils.isListNotEmpty(mBatchList)) {
            for (ProductBatch batch : mBatchList) {
                if (attrId != 0) {
                    if (batch.getProductAttrId() == attrId)
                        batchList.add(batch);
                }
            }
        }
        return batchList;
    }

    /**
     * The handlers send these codes: add to cart sends 1, buy sends 2, shortage registration sends
     * 3, and confirm sends the build target, or 3 for an out-of-stock spec.
     */
    public interface OnOperateClickListener {
        /**
         * @param target      1:加入购物车  2:购买  3:缺货登记  其他:build 传入的 target
         * @param selectAttr    选择的规格
         * @param n    选择的数量乘以所选单位的最小销售数
         */
        void onOperateClick(int target, ProductAttr selectAttr, int n);
    }
}
