/*
 * Builds a bottom sheet where the user picks a quantity for each product spec and sees the stock
 * batches still left for those specs. build first links each batch to its spec and keeps the
 * batches allowed for the button set. It then subtracts each spec's outbound count from that
 * spec's batches in list order, drops the batches that are used up, and sorts the rest by
 * production date. Next it fills two lists, shows only the requested buttons and keeps the dialog
 * in a static field, which the guard at the start and both close paths read and clear. Every
 * action button goes through confirmAttrs, which uses getSelectedAttrs to collect the specs with a
 * positive selected count, calls the listener, then dismisses.
 */
package com.telrelin.base.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.R;
import com.telrelin.base.bean.Product;
import com.telrelin.base.bean.ProductAttr;
import com.telrelin.base.bean.ProductBatch;
import com.telrelin.base.databinding.ProductChooseAttrSixThDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.ProductBatchV2Adapter;
import com.telrelin.base.view.adapter.ProductBuyAttrV2Adapter;
import com.telrelin.base.view.itemDecoration.RecyclerViewDivider;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 商品规格选择弹窗 + 商品批次信息展示
 */
public class ProductChooseAttrSixThDialog {

    /**
     * Values for build's type argument; here the value is only handed on to the spec adapter.
     */
    public static final int TYPE_RETAILER = 0,
            TYPE_FARMER = 1,
            TYPE_SALER = 2,
            TYPE_PROTECTOR = 3;

    // 操作按钮
    public enum ShowButton {
        ADD_TO_CART, // 加入购物车
        BUY, // 立即购买
        BUY_DIRECTLY_IN_GROUP_BUY, // 拼团中直接购买
        GROUP_BUY // 生成拼单
    }

    /** 弹窗 */
    private static ApplicationDialog dialog;

    /**
     * 构建下单弹窗
     *
     * @param activity        activity
     * @param type            预览展示类型，具备不同的UI效果，见 {@link ProductChooseAttrSixThDialog#TYPE_FARMER} 等
     * @param product         展示的商品信息
     * @param productBatches  本次要展示的商品库存批次信息
     * @param showButtons     要展示的按钮组合，参考{@link ShowButton},
     * @param listener        操作回调
     */
    public static void build(Activity activity, int type, Product product,
                             List<ProductBatch> productBatches,
                             List<ShowButton> showButtons,
                             OnOperateClickListener listener) {

        // Only one dialog is held in the static field, so a second call while it is showing does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // 没有规格可选
        if (!ListUtils.isListNotEmpty(product.getAttrList())) {
            // Without specs there is nothing to choose, so no dialog is built and only a toast
            // appears.
            ToastUtils.showToast(activity, "此商品暂无选购规格");
            return;
        }

        // 是否拼团拼单中的购买？
        final boolean isGroupBuy;
        // Group-buy mode means the button list is exactly one GROUP_BUY entry; any other mix
        // counts as normal mode, including GROUP_BUY alongside other buttons or an empty list.
        if (showButtons.size() == 1 && showButtons.get(0) == ShowButton.GROUP_BUY) {
            isGroupBuy = true;
        } else {
            isGroupBuy = false;
        }

        // 最终可展示的库存
        List<ProductBatch> availableProductBatches = new ArrayList<>();

        // 商品库存批次信息
        if (ListUtils.isListNotEmpty(productBatches)) {

            // 库存批次从属于的规格
            for (ProductBatch productBatch : productBatches) {
                // Links each batch to the spec whose id equals its productAttrId, stopping at the
                // first match; a batch with no matching spec keeps whatever spec it already held.
                for (ProductAttr attr : product.getAttrList()) {
                    if (attr.getId() == productBatch.getProductAttrId()) {
                        productBatch.setProductAttr(attr);
                        break;
                    }
                }
            }

            // 如果是拼团｜拼单中的直接购买，只获取拼团｜拼单规格的库存展示
            if (isGroupBuy) {
                // In group-buy mode a batch is kept only if some spec in the product list has its
                // productAttrId, so batches of unknown specs are left out; in normal mode they
                // stay.
                for (ProductBatch productBatch : productBatches) {
                    for (ProductAttr attr : product.getAttrList()) {
                        if (attr.getId() == productBatch.getProductAttrId()) {
                            availableProductBatches.add(productBatch);
                            break;
                        }
                    }
                }
            } else {
                // 其他情况，展示全部规格的库存
                availableProductBatches.addAll(productBatches);
            }
        }

        // 进行出库优化，核减掉可用的批次库存
        // 已存在的规格的出库数量，在此处进行优化，有出库优化数量时，将不展示于可选库存中，如果完全优化，也就是说出库数量与库存数量相同，将不展示此库存批次
        // 规格 B 有 1 条库存记录，编号为 d，一共是 50
        // B 如果出库是 120 那么 d 这个记录都完全不展示，因为 50 部分出后还剩余 70
        if (ListUtils.isListNotEmpty(product.getAttrList())) {

            // 用于最终移除完全出库部分的批次
            List<Integer> willRemoveIndexes;

            // Example: spec B has outbound 120 and batches d=50 and e=100 in that order; d is
            // marked for removal with 70 left over, e drops to 30 and the loop stops, so only e
            // remains, showing 30.
            for (ProductAttr attr : product.getAttrList()) {

                // 只处理有出库的规格
                if (attr.getOutCount() > 0) {
                    // 注意，这里要声明一个临时变量用于循环计算
                    // 规格本身的出库数量，不能在循环过程中进行改变
                    int outCount = attr.getOutCount();
                    // 每个规格都有自己的可移除清单
                    willRemoveIndexes = new ArrayList<>();
                    // 开始筛选库存
                    for (int i = 0; i < availableProductBatches.size(); i ++) {
                        // Batches are consumed in list order, before the date sort below, so which
                        // batch is cut first depends on the order in which productBatches arrived.
                        ProductBatch productBatch = availableProductBatches.get(i);
                        // 同一个规格的处理下
                        if (productBatch.getProductAttrId() == attr.getId()) {
                            // 减库存，多余就替换，不够就记录序号尝试移除展示
                            if (productBatch.getCount() > outCount) {
                                // 库存数量大于出库数量，最简单，直接减出库数量就行了，不再标记移除
                                int realCount = productBatch.getCount();
                                // This writes the new count into the batch object itself, which is
                                // the same object held in the caller's productBatches list.
                                productBatch.setCount(realCount - outCount);
                                outCount = 0;
                            } else {
                                // 库存数量小于等于出库数量，本批次库存就没有了
                                int realCount = productBatch.getCount();
                                // A batch whose count equals the remaining outbound, e.g. 50
                                // against 50, is also removed and leaves outCount at 0, which ends
                                // the loop.
                                outCount -= realCount; // 等于或小于
                                // 标记该记录不再展示剩余库存
                                willRemoveIndexes.add(i);
                            }
                            // 单一规格可能有多条历史库存，可能一次没完全减不完，有下一次，如果剩余出库优化量为0了，就不再需要循环了
                            if (outCount <= 0) {
                                break;
                            }
                        }
                    }
                    // 循环结束，准备移除处理
                    if (!willRemoveIndexes.isEmpty()) {
                        // 从大的序号开始移除
                        Collections.reverse(willRemoveIndexes);
                        // Indexes were gathered in ascending order and reversed, so each removal
                        // lies behind the ones still pending and does not shift them; e.g. [1, 3]
                        // removes 3, then 1. Outbound still left after the spec's last batch is
                        // simply dropped and never reaches other specs.
                        for (Integer willRemoveIndex : willRemoveIndexes) {
                            // intValue() selects List.remove(int index); passing the Integer would
                            // call remove(Object) and search for an equal element instead.
                            availableProductBatches.remove(willRemoveIndex.intValue());
                        }
                    }
                }
            }
        }

        // 排序
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Sorts ascending by production date, oldest first; Collections.sort is stable, so batches
        // that compare equal keep their relative order.
        Collections.sort(availableProductBatches, new Comparator<ProductBatch>() {
            @Override
            public int compare(ProductBatch o1, ProductBatch o2) {
                // A missing date on either side makes the pair compare as equal.
                if (TextUtils.isEmpty(o1.getProductDate()) || TextUtils.isEmpty(o2.getProductDate())) {
                    return 0;
                }
                try {
                    // Dates must follow yyyy-MM-dd HH:mm:ss; a string that fails to parse also
                    // makes the pair equal, after the stack trace is printed.
                    return sdf.parse(o1.getProductDate()).compareTo(sdf.parse(o2.getProductDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });

        ProductChooseAttrSixThDialogBinding binding =
                ProductChooseAttrSixThDialogBinding.inflate(activity.getLayoutInflater());

        // 关闭弹窗
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses and clears the static reference, the same way confirmAttrs does after
                // a successful choice.
                dialog.dismiss();
                dialog = null;
            }
        });

        // 商品库存批次信息
        binding.batchList.setLayoutManager(new LinearLayoutManager(activity));
        binding.batchList.addItemDecoration(RecyclerViewDivider.linear()
                .color(ContextCompat.getColor(activity, R.color.color_dddddd))
                .dividerSize(DisplayUtils.dp2px(0.6f))
                .build());
        // With more than five batches the list gets a fixed height of 34dp per row with no upper
        // cap, e.g. 8 batches give 272dp; with five or fewer it keeps the layout's own height.
        if (availableProductBatches.size() > 5) {
            ViewGroup.LayoutParams layoutParams = binding.batchList.getLayoutParams();
            // 批次较多时，按行数动态设置列表高度
            layoutParams.height = availableProductBatches.size() * DisplayUtils.dp2px(34);
            binding.batchList.setLayoutParams(layoutParams);
        }
        ProductBatchV2Adapter productBatchAdapter = new ProductBatchV2Adapter();
        productBatchAdapter.addData(availableProductBatches);
        binding.batchList.setAdapter(productBatchAdapter);
        // When no batches are left after the cuts, both the heading and the list are hidden.
        if (availableProductBatches.isEmpty()) {
            binding.batchText.setVisibility(View.GONE);
            binding.batchList.setVisibility(View.GONE);
        }

        // 规格选择列表
        binding.attrList.setLayoutManager(new LinearLayoutManager(activity));
        binding.attrList.addItemDecoration(RecyclerViewDivider.linear()
                .color(ContextCompat.getColor(activity, R.color.color_dddddd))
                .dividerSize(DisplayUtils.dp2px(0.6f))
                .build());
        ProductBuyAttrV2Adapter productBuyAttrAdapter = new ProductBuyAttrV2Adapter();
        // The type, the group-buy flag and the activity are set as public fields on the adapter
        // before its data is added.
        productBuyAttrAdapter.type = type;
        productBuyAttrAdapter.isGroupBuy = isGroupBuy;
        productBuyAttrAdapter.activity = activity;
        binding.attrList.setAdapter(productBuyAttrAdapter);
        productBuyAttrAdapter.addData(product.getAttrList());
        // From five specs up, the height is capped at five rows of 55dp (275dp), so e.g. 8 specs
        // scroll inside 275dp; with fewer specs the list keeps the layout height.
        if (product.getAttrList().size() >= 5) {
            ViewGroup.LayoutParams layoutParams = binding.attrList.getLayoutParams();
            // 规格较多时，列表高度最多显示 5 行
            layoutParams.height = Math.min(product.getAttrList().size(), 5) * DisplayUtils.dp2px(55);
            binding.attrList.setLayoutParams(layoutParams);
        }

        // Each button passes its own ShowButton and the full spec list, and always asks for a
        // toast when nothing is selected.
        binding.addToCart.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                confirmAttrs(ShowButton.ADD_TO_CART, product.getAttrList(), true, activity, listener);
            }
        });
        binding.buy.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                confirmAttrs(ShowButton.BUY, product.getAttrList(), true, activity, listener);
            }
        });
        binding.buyDirectlyInGroupBuy.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                confirmAttrs(ShowButton.BUY_DIRECTLY_IN_GROUP_BUY, product.getAttrList(), true, activity, listener);
            }
        });
        binding.groupBuy.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                confirmAttrs(ShowButton.GROUP_BUY, product.getAttrList(), true, activity, listener);
            }
        });
        // 归位不显示
        binding.addToCart.setVisibility(View.GONE);
        // All four buttons start hidden so that only those named in showButtons appear; an empty
        // list leaves no button at all.
        binding.buy.setVisibility(View.GONE);
        binding.buyDirectlyInGroupBuy.setVisibility(View.GONE);
        binding.groupBuy.setVisibility(View.GONE);
        // 是否只有一个按钮，只有一个按钮时，UI 效果显示不同
        boolean isSingleButton = showButtons.size() == 1;
        //noinspection ForLoopReplaceableByForEach
        for (Iterator<ShowButton> iterator = showButtons.iterator(); iterator.hasNext(); ) {
            // Duplicate entries in showButtons just repeat the same visibility and text setup.
            ShowButton showButton = iterator.next();
            if (showButton == ShowButton.ADD_TO_CART) {
                binding.addToCart.setVisibility(View.VISIBLE);
                // With a single button the label becomes a plain confirm text; ADD_TO_CART and BUY
                // are the only buttons relabelled this way.
                binding.addToCart.setText(isSingleButton ? "确定" : "加入购物车");
            }
            if (showButton == ShowButton.BUY) {
                binding.buy.setVisibility(View.VISIBLE);
                binding.buy.setText(isSingleButton ? "确定" : "立即结算");
            }
            if (showButton == ShowButton.BUY_DIRECTLY_IN_GROUP_BUY) {
                binding.buyDirectlyInGroupBuy.setVisibility(View.VISIBLE);
            }
            if (showButton == ShowButton.GROUP_BUY) {
                binding.groupBuy.setVisibility(View.VISIBLE);
            }
        }

        // Shown at full width and content height, anchored at the bottom; the result becomes the
        // static dialog that the guard and the close paths use.
        dialog = new ApplicationDialog.Builder(activity)
            .setContentView(binding.getRoot())
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .fromBottom(true)
            .show();
    }

    /**
     * 获取选择的规格
     *
     * @param attrs 规格列表
     * @param needToast 是否需要显示提示信息？
     * @param activity activity
     * @return 选择数量大于 0 的规格
     */
    private static List<ProductAttr> getSelectedAttrs(List<ProductAttr> attrs,
                                                     boolean needToast,
                                                     Activity activity) {
        List<ProductAttr> list = new ArrayList<>();
        for (ProductAttr productAttr : attrs) {
            // A null selectedCount counts as not chosen, the same as zero; chosen specs keep their
            // order from attrs.
            if (productAttr.selectedCount != null && productAttr.selectedCount > 0) {
                list.add(productAttr);
            }
        }
        if (list.isEmpty() && needToast) {
            // The toast is the only feedback; the caller still receives the empty list.
            ToastUtils.showToast(activity,"请添加要购买的规格数量");
        }
        return list;
    }

    /**
     * 返回选择的规格数据
     */
    private static void confirmAttrs(ShowButton showButton,
                                    List<ProductAttr> attrs,
                                    boolean needToast,
                                    Activity activity,
                                     OnOperateClickListener listener) {
        List<ProductAttr> list = getSelectedAttrs(attrs, needToast, activity);
        if (list.isEmpty()) {
            return; // 如果没有添加要购买的规格，不立即关闭窗口
        }
        if (listener != null) {
            // The listener runs before the dialog closes and only when at least one spec is
            // chosen; with a null listener the dialog simply closes.
            listener.onOperateClick(showButton, list);
        }
        // Reads the static field, so this relies on the dialog built by build still being stored
        // there.
        dialog.dismiss();
        dialog = null;
    }


    /**
     * 操作回调
     */
    public interface OnOperateClickListener {
        // 操作点击，返回点击的按钮类型及选择的规格
        void onOperateClick(ShowButton type, List<ProductAttr> selectedAttrs);
    }

}
