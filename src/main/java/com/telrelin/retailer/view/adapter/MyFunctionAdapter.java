/*
 * Fills a list of MyFunction entries with an icon resource, a name and a count badge. An optional
 * icon size, fixed at construction, overrides the icon's layout width and height once for each
 * created holder. The no-argument constructor passes 0, which keeps the size set in the layout.
 */
package com.telrelin.retailer.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.MyFunction;
import com.telrelin.retailer.databinding.MyFunctionItemViewBinding;

/**
 * 我的功能 Adapter
 */
public class MyFunctionAdapter extends BaseQuickAdapter<MyFunction, BaseViewBindingHolder<MyFunctionItemViewBinding>> {

    /**
     * Size in pixels applied to both icon dimensions; 0 means the layout's own size is kept.
     */
    private final int iconSize;

    public MyFunctionAdapter() {
        this(0);
    }

    public MyFunctionAdapter(int iconSize) {
        super(R.layout.my_function_item_view);
        this.iconSize = iconSize;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<MyFunctionItemViewBinding> viewHolder, int viewType) {
        viewHolder.setViewBinding(MyFunctionItemViewBinding.bind(viewHolder.itemView));
        if (iconSize != 0) {
            // The cast requires the icon's layout params to be RelativeLayout params. The params
            // are changed in place on a holder that has just been created, so the new size applies
            // from its first layout pass.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.binding.icon.getLayoutParams();
            layoutParams.width = iconSize;
            layoutParams.height = iconSize;
        }
    }

    @Override
    protected void convert(BaseViewBindingHolder<MyFunctionItemViewBinding> holder, MyFunction item) {
        holder.binding.icon.setImageResource(item.getIcon());
        holder.binding.name.setText(item.getName());
        // Counts of 0 or below hide the badge with INVISIBLE rather than GONE, so the badge keeps
        // its space in the layout.
        if (item.getCount() > 0) {
            holder.binding.number.setVisibility(View.VISIBLE);
            holder.binding.number.setText(String.valueOf(item.getCount()));
        } else {
            holder.binding.number.setVisibility(View.INVISIBLE);
        }
    }
}
