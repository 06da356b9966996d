/*
 * Binds each ProductAttr to a purchase row that shows its name, selected unit, price text and a
 * quantity editor, and writes the user's choices back into the item's selectedCount and
 * selectedUnitIndex fields. The caller sets type, activity and isGroupBuy before binding. type
 * picks the price layout and the default unit, and isGroupBuy turns off the stock cap. In convert,
 * listeners on the minus button, plus button, text field, keyboard action and unit picker all
 * update the same item, so the model and the field stay in step. The text watcher keeps
 * selectedCount current while the user types, and losing focus rewrites both the count and the
 * shown text to the clamped value.
 */
package com.telrelin.base.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductAttrPriceObject;
import com.telrelin.base.bean.Unit;
import com.telrelin.base.bean.UnitObject;
import com.telrelin.base.databinding.ProductBuyAttrV2ItemViewBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.dialog.ProductChooseUnitDialog;
import com.telrelin.base.view.toast.ToastUtils;

import java.util.List;

public class ProductBuyAttrV2Adapter extends BaseQuickAdapter<ProductAttr, BaseViewBindingHolder<ProductBuyAttrV2ItemViewBinding>> {
    /**
     * Values 1 and 3 default to the last unit and show one suggested price for the selected unit.
     * Values 0 and 2 show the two-line wholesale or contract price and retail price text. Any
     * other value sets no price text at all.
     */
    public int type = 0;
    /**
     * Needed to show the unit picker dialog; while it is null, tapping the unit does nothing once
     * the one-unit check has passed.
     */
    public Activity activity;
    /**
     * When true, no count is capped by getUnitMaxCount and no over-stock toast is shown.
     */
    public boolean isGroupBuy = false;

    public ProductBuyAttrV2Adapter() {
        super(R.layout.product_buy_attr_v2_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductBuyAttrV2ItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // The binding is stored once per holder, so convert reaches every view through
        // holder.binding.
        holder.setViewBinding(ProductBuyAttrV2ItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductBuyAttrV2ItemViewBinding> holder, ProductAttr item) {
        // Passed to getUnitMaxCount in every cap check below, and chooses the last unit rather
        // than the first as the default.
        boolean useMinUnit = (type == 1 || type == 3);

        holder.binding.name.setText(item.getAttrName());

        int realStock = item.getRealStock();
        List<Unit> units = UnitUtils.getSingleUnit(item.getUnit());

        // Example: three units, no stored choice, type 1 gives index 2. With an empty unit list
        // the default is -1 or 0, and both fail the range check below.
        int selectedUnitIndex = item.selectedUnitIndex != null ? item.selectedUnitIndex : (useMinUnit ? units.size() - 1 : 0);

        if (selectedUnitIndex >= 0 && selectedUnitIndex < units.size()) {
            holder.binding.unit.setText(units.get(selectedUnitIndex).getUnitName());

            // The factor that turns the minimum-unit price into the selected unit's price. For
            // example, a factor of 10 and a suggested price of 2.5 shows ¥25 followed by the unit
            // name.
            int item_unit_value = UnitUtils.getValueToMin(item.getUnit(), selectedUnitIndex);

            if (type == 1 || type == 3) {
                double suggestedPrice = item.getMinUnitPriceSuggested() * item_unit_value;
                holder.binding.prices.setText("¥" + StringUtils.decimalFormat(suggestedPrice, true) + "/" + units.get(selectedUnitIndex).getUnitName());
            }
        } else {
            // With no valid unit, the label is cleared and the suggested price is shown per
            // minimum unit with no unit suffix.
            holder.binding.unit.setText("");

            if (type == 1 || type == 3) {
                double suggestedPrice = item.getMinUnitPriceSuggested();
                holder.binding.prices.setText("¥" + StringUtils.decimalFormat(suggestedPrice, true));
            }
        }

        // Builds two lines: the contract price if a custom price exists, otherwise the wholesale
        // price, and then the retail price.
        if (type == 0 || type == 2) {
            StringBuilder pricesText = new StringBuilder();
            if (item.getCustomPrice() != null) {
                ProductAttrPriceObject customPriceObj = item.getCustomPrice();
                // Contract price is the base out-price plus the custom offset; for example, 10
                // plus 1.5 shows 11.5.
                pricesText.append("合约价：¥").append(StringUtils.decimalFormat(item.getMinUnitPriceOut() + customPriceObj.getPrice(), false));
                if (ListUtils.isListNotEmpty(item.getUnit())) {
                    // A single unit with a value of zero or less, or with no small unit, shows
                    // only its big unit name and no range. Otherwise the text shows the
                    // minimum-unit price and, when positive, a "~" maximum-unit price.
                    if (item.getUnit().size() == 1 && (((UnitObject) item.getUnit().get(0)).getValue() <= 0 || TextUtils.isEmpty(((UnitObject) item.getUnit().get(0)).getSmallUnity()))) {
                        pricesText.append("/").append(((UnitObject) item.getUnit().get(0)).getBigUnity());
                    } else {
                        pricesText.append("/").append(UnitUtils.getMinUnitStr(item.getUnit()));
                        // The maximum contract price also adds the custom maximum offset, and it
                        // appears only when the sum is above zero.
                        double maxPrice = item.getMaxUnitPriceOut() + customPriceObj.getMaxPrice();
                        if (maxPrice > 0) {
                            pricesText.append("~¥").append(StringUtils.decimalFormat(maxPrice, false)).append("/").append(UnitUtils.getMaxUnitStr(item.getUnit()));
                        }
                    }

                }
            } else {
                pricesText.append("批发价：¥").append(StringUtils.decimalFormat(item.getMinUnitPriceOut(), false));
                if (ListUtils.isListNotEmpty(item.getUnit())) {
                    if (item.getUnit().size() == 1 && (((UnitObject) item.getUnit().get(0)).getValue() <= 0 || TextUtils.isEmpty(((UnitObject) item.getUnit().get(0)).getSmallUnity()))) {
                        pricesText.append("/").append(((UnitObject) item.getUnit().get(0)).getBigUnity());
                    } else {
                        pricesText.append("/").append(UnitUtils.getMinUnitStr(item.getUnit()));
                        if (item.getMaxUnitPriceOut() > 0) {
                            pricesText.append("~¥").append(StringUtils.decimalFormat(item.getMaxUnitPriceOut(), false)).append("/").append(UnitUtils.getMaxUnitStr(item.getUnit()));
                        }
                    }

                }
            }
            // The retail line is always appended in this branch and follows the same unit-suffix
            // rules as the first line.
            pricesText.append("\n零售价：¥").append(StringUtils.decimalFormat(item.getMinUnitPriceSuggested(), false));
            if (ListUtils.isListNotEmpty(item.getUnit())) {
                if (item.getUnit().size() == 1 && (((UnitObject) item.getUnit().get(0)).getValue() <= 0 || TextUtils.isEmpty(((UnitObject) item.getUnit().get(0)).getSmallUnity()))) {
                    pricesText.append("/").append(((UnitObject) item.getUnit().get(0)).getBigUnity());
                } else {
                    pricesText.append("/").append(UnitUtils.getMinUnitStr(item.getUnit()));
                    if (item.getMaxUnitPriceSuggested() > 0) {
                        pricesText.append("~¥").append(StringUtils.decimalFormat(item.getMaxUnitPriceSuggested(), false)).append("/").append(UnitUtils.getMaxUnitStr(item.getUnit()));
                    }
                }
            }
            holder.binding.prices.setText(pricesText);
        }

        // The watcher added on the field's last bind, of whichever item, is detached first, so
        // watchers never stack and setText writes into no other item.
        Object boundWatcher = holder.binding.number.getTag(R.id.number);
        if (boundWatcher instanceof TextWatcher) {
            holder.binding.number.removeTextChangedListener((TextWatcher) boundWatcher);
        }
        // This runs after the old watcher is removed and before the new one is added, so it
        // triggers no watcher; a null count shows 0.
        holder.binding.number.setText((item.selectedCount != null ? item.selectedCount : 0) + "");
        // Zero or negative stock hides the whole quantity editor and shows the out-of-stock label
        // instead.
        boolean outOfStock = realStock <= 0;
        holder.binding.numberView.setVisibility(outOfStock ? View.GONE : View.VISIBLE);
        holder.binding.outOfStock.setVisibility(outOfStock ? View.VISIBLE : View.GONE);

        holder.binding.less.setOnClickListener(v -> {
            // The count only goes down while it is above 0, so it never becomes negative. The
            // setText call also fires the watcher, which stores the same value.
            if (item.selectedCount != null && item.selectedCount > 0) {
                int count = item.selectedCount;
                count--;
                holder.binding.number.setText(String.valueOf(count));
                item.selectedCount = count;
            }
        });

        holder.binding.add.setOnClickListener(v -> {
            int count = item.selectedCount == null ? 0 : item.selectedCount;
            count++;
            // A rejected increase leaves the count unchanged; for example, with a cap of 5 and a
            // count of 5, pressing plus shows the toast and the count stays 5.
            if (count > item.getUnitMaxCount(useMinUnit) && !isGroupBuy) {
                ToastUtils.showToast(getContext(), "数量超过库存");
                return;
            }
            holder.binding.number.setText(String.valueOf(count));
            item.selectedCount = count;
        });

        //输入框

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String textString = editable.toString();
                int num = 0;
                if (!TextUtils.isEmpty(textString)) {
                    try {
                        num = Integer.parseInt(textString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isGroupBuy) {
                        int maxNum = item.getUnitMaxCount(useMinUnit);
                        num = num > maxNum ? maxNum : num;
                    }
                }
                item.selectedCount = num;
            }
        };

        // The watcher is tagged under R.id.number because that tag is what the next bind of this
        // holder reads to detach it.
        holder.binding.number.addTextChangedListener(textWatcher);
        holder.binding.number.setTag(R.id.number, textWatcher);

        holder.binding.number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Search or Enter hides the keyboard and clears focus, which runs the
                // focus-loss handling below. The method returns true for every action, so every
                // editor action is consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏键盘的处理逻辑
                    InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
                return true;
            }
        });

        holder.binding.number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On blur the count is parsed, clamped with a toast, and written to both the model
                // and the field. For example, "12" with a cap of 8 shows the toast and the field
                // becomes "8"; unparsable text becomes "0".
                if (!hasFocus) {
                    String textString = holder.binding.number.getText().toString();
                    int num = 0;
                    if (!TextUtils.isEmpty(textString)) {
                        try {
                            num = Integer.parseInt(textString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!isGroupBuy) {
                            int maxNum = item.getUnitMaxCount(useMinUnit);
                            if (num > maxNum) {
                                num = maxNum;
                                ToastUtils.showToast(getContext(), "数量超过库存");
                            }
                        }
                    }
                    item.selectedCount = num;
                    // This setText fires the watcher, which stores the same already-clamped value
                    // again.
                    holder.binding.number.setText(num + "");
                }
            }
        });

        holder.binding.unitView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                // An empty list does nothing and a single unit only shows a toast, so the dialog
                // opens only when there are at least two units to choose from.
                if (units.isEmpty()) {
                    return;
                }
                if (units.size() == 1) {
                    ToastUtils.showToast(ProductBuyAttrV2Adapter.this.getContext(), "当前规格只有一个单位");
                    return;
                }
                if (activity == null) {
                    return;
                }
                ProductChooseUnitDialog.build(activity, units, unit -> {
                    // The chosen unit is looked up in the same list the dialog was given; a unit
                    // not found there gives -1 and is ignored.
                    int i = units.indexOf(unit);
                    if (i != -1) {
                        item.selectedUnitIndex = i;
                        holder.binding.unit.setText(unit.getUnitName());
                        if (type == 1 || type == 3) {
                            double suggestedPrice = item.getMinUnitPriceSuggested() * UnitUtils.getValueToMin(item.getUnit(), i);
                            holder.binding.prices.setText("¥" + StringUtils.decimalFormat(suggestedPrice, true) + "/" + unit.getUnitName());
                        }

                        // After a unit change, a count above the recomputed cap is lowered to the
                        // cap, and the field shows it; the watcher stores the same number.
                        if (!isGroupBuy) {
                            int maxNum = item.getUnitMaxCount(useMinUnit);
                            if (item.selectedCount != null && item.selectedCount > maxNum) {
                                item.selectedCount = maxNum;
                                holder.binding.number.setText(maxNum + "");
                            }
                        }
                    }
                });
            }
        });
    }
}
