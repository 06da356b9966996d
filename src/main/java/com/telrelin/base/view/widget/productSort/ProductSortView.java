/*
 * Builds a sort-and-filter bar as a custom LinearLayout, inflated from a layout resource and
 * reached through a view binding. One shared click handler updates either the sort field or the
 * filter-tab field, repaints that row with setSortUI or setFilterUI, and then calls the matching
 * registered listener. The host screen passes chosen filter values back through the set...Checked
 * methods. These store the values, rewrite the tab labels and fire the filter-change listener, and
 * the getters let the host read the current selections when it builds a query. Every method that
 * touches views relies on the binding that the constructors create through initView.
 */
package com.telrelin.base.view.widget.productSort;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telrelin.base.R;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.databinding.ProductSortViewBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.widget.productSort.bean.ProductFilterType;
import com.telrelin.base.view.widget.productSort.bean.ProductSortType;
import com.telrelin.base.view.widget.productSort.interfaces.OnClassifyClickListener;
import com.telrelin.base.view.widget.productSort.interfaces.OnFilterTypeChangeListener;
import com.telrelin.base.view.widget.productSort.interfaces.OnFilterTypeClickListener;
import com.telrelin.base.view.widget.productSort.interfaces.OnSortTypeChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Selections live only in plain fields, and no state-saving hook is overridden here, so a
 * recreated instance starts with no sort, no filter tab and no chosen values until the host sets
 * them again.
 */
public class ProductSortView extends LinearLayout {

    /**
     * Created in initView during construction; every UI method dereferences it, so none of them
     * may run before initView has finished.
     */
    private ProductSortViewBinding binding;
    /**
     * Starts as null, which setSortUI draws as nothing highlighted (not even the default option);
     * it becomes non-null only after the first tap on a sort option.
     */
    private ProductSortType sortType;
    /**
     * Marks which filter tab is drawn as open; it is set by taps or by setFilterType and stays
     * null until one of those happens.
     */
    private ProductFilterType filterType;
    /**
     * Receives the new sort value after each sort tap that changes or toggles the sort; null means
     * sort taps only repaint the row.
     */
    private OnSortTypeChangeListener onSortTypeChangeListener;
    private OnClassifyClickListener onClassifyClickListener;
    private OnFilterTypeClickListener onFilterTypeClickListener;
    /**
     * Unlike the click listener below, this one fires from every set...Checked call after a filter
     * value is stored, except setCategories, which does not notify.
     */
    private OnFilterTypeChangeListener onFilterTypeChangeListener;
    /**
     * Stored and returned by getCropClassify but never shown on screen; only crop below reaches
     * the label.
     */
    private CropsVo cropClassify;
    private CropsVo crop;
    private SystemDict illnessFirstClassify;//疾病一级类别
    private SystemDict illnessSecondClassify;//疾病二级类别
    private SystemDict illnessThirdClassify;//疾病三级类别
    private List<SystemDict> processList; // 加工工艺
    private List<SystemDict> dosageList; // 剂型

    /**
     * Stored for the host only: updateSecTrdCategory never reads this level and labels the tab
     * from the second and third levels alone.
     */
    private SystemDict firstCategory;
    private SystemDict secondCategory;
    private SystemDict thirdCategory;
    /**
     * Held only for the host through its getter and setter; nothing in this class reads it or
     * draws it.
     */
    private List<String> attrNameList;
    private String attrName;

    /**
     * One handler serves every clickable child and dispatches on view id. Sort branches set
     * sortType, repaint and notify. Filter-tab branches always reassign filterType, repaint and
     * notify, even when the same tab is tapped again. The classify branch only forwards the tapped
     * view. Taps arrive through onMyClick rather than onClick.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            int viewId = view.getId();
            if(viewId == R.id.defaultView){
                // Tapping default while it is already active returns early, so the listener is not
                // told about a sort that did not change. A tap from the initial null state does
                // get through and notifies.
                if(sortType == ProductSortType.DEFAULT)return;
                sortType = ProductSortType.DEFAULT;
                setSortUI();
                if(onSortTypeChangeListener != null){
                    onSortTypeChangeListener.onSortChange(sortType);
                }
            }else if(viewId == R.id.saleView){
                // Sales toggles between two states, with descending first: from DEFAULT, PRICE_*
                // or null a tap gives SALE_DOWN, a second tap gives SALE_UP, and a third gives
                // SALE_DOWN again, because SALE_UP is not SALE_DOWN.
                if(sortType != ProductSortType.SALE_DOWN){
                    sortType = ProductSortType.SALE_DOWN;
                }else{
                    sortType = ProductSortType.SALE_UP;
                }
                setSortUI();
                if(onSortTypeChangeListener != null){
                    onSortTypeChangeListener.onSortChange(sortType);
                }
            }else if(viewId == R.id.priceView){
                // Price also toggles but starts ascending: the first tap from any other state
                // gives PRICE_UP, the next PRICE_DOWN, then PRICE_UP again. This is the reverse of
                // the sales order above.
                if(sortType != ProductSortType.PRICE_UP){
                    sortType = ProductSortType.PRICE_UP;
                }else{
                    sortType = ProductSortType.PRICE_DOWN;
                }
                setSortUI();
                if(onSortTypeChangeListener != null){
                    onSortTypeChangeListener.onSortChange(sortType);
                }
            }else if(viewId == R.id.classifyView){
                // The classify button keeps no state and triggers no repaint; it only passes the
                // tapped view to the host listener.
                if(onClassifyClickListener != null){
                    onClassifyClickListener.onClick(view);
                }
            }else if(viewId == R.id.cropsView){
                // Each filter-tab branch follows the same three steps in this order: store the
                // tab, repaint so the tapped tab shows as open, then report the tab to the click
                // listener. The host can therefore read getFilterType from inside the callback and
                // see the new value.
                filterType = ProductFilterType.CROPS;
                setFilterUI();
                if(onFilterTypeClickListener != null){
                    onFilterTypeClickListener.onFilterTypeChange(filterType);
                }
            }else if(viewId == R.id.illnessView){
                filterType = ProductFilterType.ILLNESS;
                setFilterUI();
                if(onFilterTypeClickListener != null){
                    onFilterTypeClickListener.onFilterTypeChange(filterType);
                }
            }else if(viewId == R.id.processView){
                filterType = ProductFilterType.PROCESS;
                setFilterUI();
                if(onFilterTypeClickListener != null){
                    onFilterTypeClickListener.onFilterTypeChange(filterType);
                }
            }else if(viewId == R.id.dosageView){
                filterType = ProductFilterType.DOSAGE;
                setFilterUI();
                if(onFilterTypeClickListener != null){
                    onFilterTypeClickListener.onFilterTypeChange(filterType);
                }
            } else if(viewId == R.id.secTrdClassView){
                // Both this tab and the attribute tab below have visibility that the host can
                // switch off, so their ids may never reach this handler.
                filterType = ProductFilterType.SECOND_THIRD_CATEGORY;
                setFilterUI();
                if(onFilterTypeClickListener != null){
                    onFilterTypeClickListener.onFilterTypeChange(filterType);
                }
            } else if(viewId == R.id.attrView){
                filterType = ProductFilterType.ATTR_NAME;
                setFilterUI();
                if(onFilterTypeClickListener != null){
                    onFilterTypeClickListener.onFilterTypeChange(filterType);
                }
            }
        }
    };

    /**
     * All three standard constructors run initView, so code-built and XML-inflated instances both
     * get the binding, the click wiring and the initial drawing.
     */
    public ProductSortView(Context context) {
        super(context);
        initView();
    }

    public ProductSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView(){
        // Passing this as the parent attaches the inflated children directly to this LinearLayout,
        // and bind(this) then finds them by id under that root. Both steps must come before any
        // binding field is used.
        LayoutInflater.from(getContext()).inflate(R.layout.product_sort_view, this);
        binding = ProductSortViewBinding.bind(this);
        binding.defaultView.setOnClickListener(onClick);
        binding.saleView.setOnClickListener(onClick);
        binding.priceView.setOnClickListener(onClick);
        binding.classifyView.setOnClickListener(onClick);
        binding.secTrdClassView.setOnClickListener(onClick);
        binding.attrView.setOnClickListener(onClick);

        binding.cropsView.setOnClickListener(onClick);
        binding.illnessView.setOnClickListener(onClick);
        binding.processView.setOnClickListener(onClick);
        binding.dosageView.setOnClickListener(onClick);

        // Drawing both rows at the end gives the unselected look while sortType and filterType are
        // still null, before the host has set anything.
        setSortUI();
        setFilterUI();
    }

    /**
     * Each branch sets all seven sort widgets (the default text, two label texts and four arrow
     * tints), so the previous state never leaks through. The active label uses the primary color
     * and only the arrow matching the direction is tinted primary; every other widget goes back to
     * black text or the cccccc tint. For example, PRICE_DOWN leaves the default and sales widgets
     * black and grey, turns the price label primary, and tints only priceDown primary.
     */
    private void setSortUI(){
        if(sortType != null) {
            switch (sortType) {
                case DEFAULT:
                    binding.defaultView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.saleText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.saleUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.saleDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.priceText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.priceUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.priceDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    break;
                case SALE_UP:
                    binding.defaultView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.saleText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.saleUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.saleDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.priceText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.priceUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.priceDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    break;
                case SALE_DOWN:
                    binding.defaultView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.saleText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.saleUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.saleDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.priceText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.priceUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.priceDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    break;
                case PRICE_UP:
                    binding.defaultView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.saleText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.saleUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.saleDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.priceText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.priceUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.priceDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    break;
                case PRICE_DOWN:
                    binding.defaultView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.saleText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.saleUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.saleDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.priceText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.priceUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                    binding.priceDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    break;
            }
        }else{
            binding.defaultView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.saleText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.saleUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
            binding.saleDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
            binding.priceText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.priceUp.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
            binding.priceDown.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));
        }
    }

    /**
     * The four main filter tabs swap background drawable, text and hint color, arrow image and
     * arrow tint: open means the primary background, white text and an upward white arrow, closed
     * means the f3f3f3 background, black text and a downward grey arrow. The category and
     * attribute tabs only change text and hint color (primary or black) and the arrow image; their
     * background and arrow tint are left as the layout set them. Every case rewrites all six tabs,
     * so exactly one, or none when filterType is null, looks open.
     */
    private void setFilterUI(){
        if(filterType != null) {
            switch (filterType) {
                case CROPS:
                    binding.cropsView.setBackgroundResource(R.drawable.primary_button_corner_5_selector);
                    binding.cropsText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    // Hint color is set together with text color because a label cleared to null
                    // by a set...Checked call shows its hint instead of text, and the hint must
                    // follow the open or closed look.
                    binding.cropsText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.cropsArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                    binding.cropsArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

                    binding.illnessView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.illnessText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.illnessArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.processView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.processText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.processArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.dosageView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.dosageText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.dosageArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    // Only the text and arrow image change for this tab; its background is never
                    // replaced, unlike the four tabs above.
                    binding.secTrdClassText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);

                    binding.attrText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);

                    break;
                case ILLNESS:
                    binding.cropsView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.cropsText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.cropsArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.illnessView.setBackgroundResource(R.drawable.primary_button_corner_5_selector);
                    binding.illnessText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.illnessText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.illnessArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                    binding.illnessArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

                    binding.processView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.processText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.processArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.dosageView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.dosageText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.dosageArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.secTrdClassText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);

                    binding.attrText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    break;
                case PROCESS:
                    binding.cropsView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.cropsText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.cropsArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.illnessView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.illnessText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.illnessArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.processView.setBackgroundResource(R.drawable.primary_button_corner_5_selector);
                    binding.processText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.processText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.processArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                    binding.processArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

                    binding.dosageView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.dosageText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.dosageArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.secTrdClassText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);

                    binding.attrText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    break;
                case DOSAGE:
                    binding.cropsView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.cropsText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.cropsArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.illnessView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.illnessText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.illnessArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.processView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.processText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.processArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.dosageView.setBackgroundResource(R.drawable.primary_button_corner_5_selector);
                    binding.dosageText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.dosageText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    binding.dosageArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                    binding.dosageArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

                    binding.secTrdClassText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);

                    binding.attrText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    break;

                case SECOND_THIRD_CATEGORY:
                    binding.cropsView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.cropsText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.cropsArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.illnessView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.illnessText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.illnessArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.processView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.processText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.processArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.dosageView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.dosageText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.dosageArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    // This tab's open state uses primary-colored text on its unchanged background,
                    // not the white-on-primary look of the four main tabs.
                    binding.secTrdClassText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.secTrdClassText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.secTrdClassArrow.setImageResource(R.mipmap.ic_product_filter_to_top);

                    binding.attrText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.attrArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    break;

                case ATTR_NAME:
                    binding.cropsView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.cropsText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.cropsArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.cropsArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.illnessView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.illnessText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.illnessArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.illnessArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.processView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.processText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.processArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.processArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.dosageView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
                    binding.dosageText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.dosageArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
                    binding.dosageArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

                    binding.secTrdClassText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    binding.secTrdClassArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);

                    binding.attrText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.attrText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    binding.attrArrow.setImageResource(R.mipmap.ic_product_filter_to_top);
                    break;
            }
        }else{
            binding.cropsView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
            binding.cropsText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.cropsText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.cropsArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
            binding.cropsArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

            binding.illnessView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
            binding.illnessText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.illnessText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.illnessArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
            binding.illnessArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

            binding.processView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
            binding.processText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.processText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.processArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
            binding.processArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

            binding.dosageView.setBackgroundResource(R.drawable.solid_f3f3f3_corner_5_selector);
            binding.dosageText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.dosageText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.dosageArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
            binding.dosageArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_cccccc));

            binding.secTrdClassText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.secTrdClassText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.secTrdClassArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);

            binding.attrText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.attrText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.black));
            binding.attrArrow.setImageResource(R.mipmap.ic_product_filter_to_bottom);
        }
    }

    /**
     * Takes an Android visibility constant such as View.GONE. A hidden price option cannot be
     * tapped, but sortType is left as it is, so a price sort chosen earlier is still returned by
     * getSortType.
     */
    public void setPriceSortVisibility(int visibility){
        binding.priceView.setVisibility(visibility);
    }

    public void setClassifyVisibility(int visibility){
        binding.classifyView.setVisibility(visibility);
    }

    public void setSecondThirdCategoryVisibility(int visibility){
        binding.secTrdClassView.setVisibility(visibility);
    }

    public void setAttrNameVisibility(int visibility){
        binding.attrView.setVisibility(visibility);
    }

    /**
     * Sets the open tab from code and repaints it, but calls neither filter listener, so the host
     * is not called back for a change it made itself. Passing null closes every tab.
     */
    public void setFilterType(ProductFilterType filterType){
        this.filterType = filterType;
        setFilterUI();
    }

    public ProductFilterType getFilterType(){
        return this.filterType;
    }

    public void setOnSortTypeChangeListener(OnSortTypeChangeListener onSortTypeChangeListener){
        this.onSortTypeChangeListener = onSortTypeChangeListener;
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener){
        this.onClassifyClickListener = onClassifyClickListener;
    }

    public void setOnFilterTypeClickListener(OnFilterTypeClickListener onFilterTypeClickListener){
        this.onFilterTypeClickListener = onFilterTypeClickListener;
    }

    public void setOnFilterTypeChangeListener(OnFilterTypeChangeListener onFilterTypeChangeListener){
        this.onFilterTypeChangeListener = onFilterTypeChangeListener;
    }

    /**
     * Only crop's name reaches the label; cropClassify is just stored for getCropClassify. Passing
     * null for crop clears the text so the layout's hint shows again. The change listener fires on
     * every call, even when the values equal the stored ones.
     */
    public void setCropChecked(CropsVo cropClassify, CropsVo crop){
        this.cropClassify = cropClassify;
        this.crop = crop;
        if(crop != null){
            binding.cropsText.setText(crop.getName());
        }else{
            binding.cropsText.setText(null);
        }
        if(onFilterTypeChangeListener != null){
            onFilterTypeChangeListener.onFilterTypeChanged();
        }
    }

    /**
     * The label shows the most specific level that is not null: the third if set, otherwise the
     * second, otherwise the first, otherwise it is cleared. For example, (a, b, null) shows b's
     * value. All three levels are stored as given, so a getter can return a level that is not on
     * screen.
     */
    public void setIllnessChecked(SystemDict illnessFirstClassify, SystemDict illnessSecondClassify, SystemDict illnessThirdClassify){
        this.illnessFirstClassify = illnessFirstClassify;
        this.illnessSecondClassify = illnessSecondClassify;
        this.illnessThirdClassify = illnessThirdClassify;

        if(illnessThirdClassify != null){
            binding.illnessText.setText(illnessThirdClassify.getValue());
        }else if(illnessSecondClassify != null){
            binding.illnessText.setText(illnessSecondClassify.getValue());
        }else if(illnessFirstClassify != null){
            binding.illnessText.setText(illnessFirstClassify.getValue());
        }else{
            binding.illnessText.setText(null);
        }
        if(onFilterTypeChangeListener != null){
            onFilterTypeChangeListener.onFilterTypeChanged();
        }
    }

    /**
     * The label depends on the list size: one entry shows that entry's value, two or more show the
     * count followed by a fixed suffix (three entries give "3种工艺"), and a null or empty list
     * clears the text. The list itself is stored, not copied.
     */
    public void setProcessChecked(List<SystemDict> processList){
        this.processList = processList;
        if(ListUtils.isListNotEmpty(processList)){
            if(processList.size()==1) {
                binding.processText.setText(processList.get(0).getValue());
            }else{
                binding.processText.setText(processList.size()+"种工艺");
            }
        }else{
            binding.processText.setText(null);
        }

        if(onFilterTypeChangeListener != null){
            onFilterTypeChangeListener.onFilterTypeChanged();
        }
    }

    /**
     * Follows the same size rules as setProcessChecked with a different suffix: one entry shows
     * its value, n entries show n with the suffix, and null or empty clears the label.
     */
    public void setDosageChecked(List<SystemDict> list){
        this.dosageList = list;
        if(ListUtils.isListNotEmpty(list)){
            if(list.size()==1) {
                binding.dosageText.setText(list.get(0).getValue());
            }else{
                binding.dosageText.setText(list.size()+"种剂型");
            }
        }else{
            binding.dosageText.setText(null);
        }

        if(onFilterTypeChangeListener != null){
            onFilterTypeChangeListener.onFilterTypeChanged();
        }
    }

    /**
     * Wraps setCategories and then notifies the change listener, so the host should use this for
     * user choices and setCategories to preload values without a callback.
     */
    public void setCategoriesChecked(SystemDict firstCategory, SystemDict secondCategory, SystemDict thirdCategory) {
        setCategories(firstCategory, secondCategory, thirdCategory);

        if(onFilterTypeChangeListener != null){
            onFilterTypeChangeListener.onFilterTypeChanged();
        }
    }

    /**
     * A third category counts only when it is non-null and its id is above zero, so a third level
     * with id 0 falls back to the second level's value. For example, third with id 0 and second
     * non-null shows second's value; third and second both null shows the fixed default label. The
     * first level never affects the text.
     */
    private void updateSecTrdCategory() {
        if (thirdCategory != null && thirdCategory.getId() > 0) {
            binding.secTrdClassText.setText(thirdCategory.getValue());
        } else {
            if (secondCategory != null) {
                binding.secTrdClassText.setText(secondCategory.getValue());
            } else {
                binding.secTrdClassText.setText("分类");
            }
        }
    }

    /**
     * Null and the empty string both show the fixed default label through TextUtils.isEmpty, but
     * the raw value, possibly null or "", is what gets stored and returned by getAttrName.
     */
    public void setAttrNameChecked(String attrName) {
        this.attrName = attrName;
        binding.attrText.setText(TextUtils.isEmpty(attrName) ? "规格" : attrName);
        if(onFilterTypeChangeListener != null){
            onFilterTypeChangeListener.onFilterTypeChanged();
        }
    }

    /**
     * Returns null until the user has tapped a sort option, because nothing in this class assigns
     * an initial sort.
     */
    public ProductSortType getSortType(){
        return sortType;
    }

    public CropsVo getCropClassify(){
        return cropClassify;
    }

    public CropsVo getCrop(){
        return crop;
    }

    public SystemDict getIllnessFirstClassify(){
        return illnessFirstClassify;
    }

    public SystemDict getIllnessSecondClassify(){
        return illnessSecondClassify;
    }

    public SystemDict getIllnessThirdClassify(){
        return illnessThirdClassify;
    }

    /**
     * Returns the same list reference that setProcessChecked received, or null if it was never
     * called or was called with null.
     */
    public List<SystemDict> getProcessList(){
        return processList;
    }

    public List<SystemDict> getDosageList(){
        return dosageList;
    }

    /**
     * Uses no state of this view: it maps each entry to its value in list order and keeps
     * duplicates and null values as they are. The argument must not be null, and an empty list
     * gives an empty result. For example, entries with values x and y give [x, y].
     */
    public List<String> getFilterListParam(List<SystemDict> category1) {
        List<String> params = new ArrayList<>();
        for (int i = 0; i < category1.size(); i++) {
            params.add(category1.get(i).getValue());
        }
        return params;
    }

    /**
     * Stores all three levels and refreshes the tab label through updateSecTrdCategory, but fires
     * no listener. This makes it suitable for restoring a selection without starting a new query.
     */
    public void setCategories(SystemDict firstCategory, SystemDict secondCategory, SystemDict thirdCategory) {
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.thirdCategory = thirdCategory;

        updateSecTrdCategory();
    }

    public SystemDict getFirstCategory() {
        return firstCategory;
    }

    public SystemDict getSecondCategory() {
        return secondCategory;
    }

    public SystemDict getThirdCategory() {
        return thirdCategory;
    }

    public String getAttrName() {
        return attrName;
    }

    /**
     * Stores the reference as given; it does not refresh any label and does not notify the host,
     * unlike setAttrNameChecked.
     */
    public void setAttrNameList(List<String> attrNameList) {
        this.attrNameList = attrNameList;
    }

    public List<String> getAttrNameList() {
        return attrNameList;
    }
}
