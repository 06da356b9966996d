/*
 * Shows crop categories as collapsible rows, each with a nested list of its child crops. On every
 * bind, convert builds a fresh UserinfoChooseCropsAdapter over the same checkedCropList, so
 * selections made in any category go into one shared list. That list persists across rebinds and
 * is returned by getCheckedCropList. Expansion is a set of positions that setExpandIndex toggles,
 * redrawing only that row.
 */
package com.telrelin.retailer.view.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.UserinfoChooseCropsClassifyItemViewBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserinfoChooseCropsClassifyAdapter extends BaseQuickAdapter<CropsVo, UserinfoChooseCropsClassifyAdapter.ViewHolder> {

    /**
     * Holds the positions of expanded categories. Membership in the set means expanded.
     */
    private final Set<Integer> expandIndex;
    /**
     * The same list instance is handed to every child adapter, so it collects selections across
     * all categories.
     */
    private final List<CropsVo> checkedCropList;

    public UserinfoChooseCropsClassifyAdapter(List<CropsVo> checkedCropList) {
        super(R.layout.userinfo_choose_crops_classify_item_view);
        addChildClickViewIds(R.id.classifyNameView);
        expandIndex = new HashSet<>();
        this.checkedCropList = checkedCropList;
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, CropsVo vo) {
        holder.binding.classifyName.setText(vo.getName());

        // A new layout manager and child adapter are built on every bind. Selection survives
        // because state lives in the shared list, not in the child adapter.
        holder.binding.cropsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        UserinfoChooseCropsAdapter adapter = new UserinfoChooseCropsAdapter(checkedCropList);
        adapter.addData(vo.getChildren());
        // Tapping a crop toggles it in the shared list and rebinds that child list.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> adapter.setChecked(adapter.getData().get(position)));
        holder.binding.cropsRv.setAdapter(adapter);

        // Reads the absolute position, which matches the value passed to setExpandIndex when no
        // header or other offset is involved.
        if (expandIndex.contains(holder.getAbsoluteAdapterPosition())) {
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_bottom);
            holder.binding.cropsRv.setVisibility(View.VISIBLE);
        } else {
            holder.binding.arrow.setImageResource(R.mipmap.ic_arrow_to_right);
            holder.binding.cropsRv.setVisibility(View.GONE);
        }
    }

    public void setExpandIndex(int position) {
        if (expandIndex.contains(position)) {
            // The int is boxed, so this calls remove(Object) and removes the element, not an
            // index.
            expandIndex.remove(position);
        } else {
            expandIndex.add(position);
        }

        // Rebinds only this row, which rebuilds its child list and updates its arrow and
        // visibility.
        notifyItemChanged(position);
    }

    public List<CropsVo> getCheckedCropList() {
        return checkedCropList;
    }

    /**
     * An inner class, so getContext() resolves to the adapter's context. The divider decoration is
     * added once per holder here instead of in convert, so rebinding does not stack dividers. The
     * cast requires that the context is an Activity, or it throws ClassCastException.
     */
    public class ViewHolder extends BaseViewHolder {
        UserinfoChooseCropsClassifyItemViewBinding binding;

        @SuppressWarnings("deprecation")
        public ViewHolder(View itemView) {
            super(itemView);
            binding = UserinfoChooseCropsClassifyItemViewBinding.bind(itemView);
            binding.cropsRv.addItemDecoration(new SpacesItemDecoration.Builder((Activity) getContext())
                    .color(ContextCompat.getColor(getContext(), R.color.color_dddddd))
                    .thickness(DisplayUtils.dp2px(0.7f))
                    .paddingStart((int) getContext().getResources().getDimension(R.dimen.dp_45)).build());
        }
    }
}
