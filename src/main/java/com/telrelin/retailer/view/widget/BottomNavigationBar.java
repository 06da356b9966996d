package com.telrelin.retailer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telrelin.base.view.widget.BottomNavigationBarItem;
import com.telrelin.retailer.databinding.NavigationBarBottomBinding;

/**
 * 底部导航：首页、商品、开单、我的
 */
public class BottomNavigationBar extends FrameLayout {

    /**
     * Item order is the position reported to the listener and taken by setChecked.
     */
    private BottomNavigationBarItem[] items;
    private OnBottomNavigationClickListener onBottomNavigationClickListener;

    public BottomNavigationBar(Context context) {
        super(context);
        initView();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        NavigationBarBottomBinding binding = NavigationBarBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.homePage.setItem("首页", 0, 0);
        binding.product.setItem("商品", 0, 0);
        binding.placeOrder.setItem("开单", 0, 0);
        binding.my.setItem("我的", 0, 0);
        items = new BottomNavigationBarItem[]{binding.homePage, binding.product, binding.placeOrder, binding.my};
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            items[i].setOnClickListener(v -> {
                // The tab changes only when the listener accepts it (or there is none), e.g.
                // tapping the tab already shown leaves everything as it is.
                if (onBottomNavigationClickListener == null || onBottomNavigationClickListener.onClick(position)) {
                    setChecked(position);
                }
            });
        }
    }

    /**
     * Marks the item at position as checked and all others as unchecked; the listener is not
     * called.
     */
    public void setChecked(int position) {
        for (int i = 0; i < items.length; i++) {
            items[i].setChecked(i == position);
        }
    }

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener onBottomNavigationClickListener) {
        this.onBottomNavigationClickListener = onBottomNavigationClickListener;
    }

    public interface OnBottomNavigationClickListener {
        /**
         * @return true when the tab at position is now shown, so the bar checks it
         */
        boolean onClick(int position);
    }
}
