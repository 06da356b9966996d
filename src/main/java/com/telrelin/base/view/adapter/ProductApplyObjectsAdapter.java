/*
 * Renders each ProductApplyProject as one table row: the crop name plus four columns built at bind
 * time from the project's illness list. convert first counts how many illnesses share each
 * treatment name, dosage, use type and level, keeping the order in which values first appear. It
 * then clears the four column containers and refills them from those counts. Dosage, use type and
 * level cells take their count as layout weight, so a repeated value becomes one merged cell sized
 * to the entries it covers. The isShowEffect flag, fixed at construction, decides whether the
 * level column is visible.
 */
package com.telrelin.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.telrelin.base.R;
import com.telrelin.base.bean.ProductApplyProject;
import com.telrelin.base.databinding.ProductApplyProjectsItemViewBinding;
import com.telrelin.base.databinding.ProductApplyProjectsItemViewCellBinding;
import com.telrelin.base.databinding.ProductApplyProjectsItemViewCellFixedWhBinding;
import com.telrelin.base.databinding.ProductApplyProjectsItemViewCellFixedWhLevelBinding;

import java.util.LinkedHashMap;

public class ProductApplyObjectsAdapter extends BaseQuickAdapter<ProductApplyProject, BaseViewBindingHolder<ProductApplyProjectsItemViewBinding>> {
    /**
     * Fixed for the adapter's lifetime; the no-argument constructor sets it to true.
     */
    private final boolean isShowEffect;

    public ProductApplyObjectsAdapter() {
        this(true);
    }

    public ProductApplyObjectsAdapter(boolean isShowEffect) {
        super(R.layout.product_apply_projects_item_view);
        this.isShowEffect = isShowEffect;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<ProductApplyProjectsItemViewBinding> holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        holder.setViewBinding(ProductApplyProjectsItemViewBinding.bind(holder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<ProductApplyProjectsItemViewBinding> holder, ProductApplyProject item) {
        // Applied on every bind because views are recycled; the level column is still filled even
        // while it is hidden.
        if (isShowEffect) {
            holder.binding.row4.setVisibility(View.VISIBLE);
            holder.binding.row4Line.setVisibility(View.VISIBLE);
        } else {
            holder.binding.row4.setVisibility(View.GONE);
            holder.binding.row4Line.setVisibility(View.GONE);
        }

        // Even adapter positions get a white background and odd positions grey, which gives the
        // table striped rows.
        if (holder.getBindingAdapterPosition() % 2 == 0) {
            holder.binding.itemView.setBackgroundResource(R.color.white);
        } else {
            holder.binding.itemView.setBackgroundResource(R.color.color_f3f3f3);
        }
        holder.binding.cropsName.setText(item.getCropName());
        //统计表格的数据情况
        LinkedHashMap<String, Integer> treatNameMap = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> dosageMap = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> useTypeMap = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> levelMap = new LinkedHashMap<>();
        // Each map counts occurrences per distinct value, and LinkedHashMap keeps keys in
        // first-seen order. Example: levels 3, 5, 3 give key "3" with count 2 and key "5" with
        // count 1, so the level column shows two cells in that order.
        for (int i = 0; i < item.getList().size(); i++) {
            ProductApplyProject.ProductApplyIllness illness = item.getList().get(i);
            int treatCount = treatNameMap.get(illness.getTreatName()) != null ?
                    treatNameMap.get(illness.getTreatName()) + 1 : 1;
            treatNameMap.put(illness.getTreatName(), treatCount);

            int dosageCount = dosageMap.get(illness.getDosage()) != null ?
                    dosageMap.get(illness.getDosage()) + 1 : 1;
            dosageMap.put(illness.getDosage(), dosageCount);

            int useTypeCount = useTypeMap.get(illness.getUseType()) != null ?
                    useTypeMap.get(illness.getUseType()) + 1 : 1;
            useTypeMap.put(illness.getUseType(), useTypeCount);

            // The level is keyed by its text form so that all four maps share a String key type;
            // it is parsed back into a float when the rating bar is filled.
            int levelCount = levelMap.get(String.valueOf(illness.getLevel())) != null ?
                    levelMap.get(String.valueOf(illness.getLevel())) + 1 : 1;
            levelMap.put(String.valueOf(illness.getLevel()), levelCount);
        }

        // Holders are reused across projects, so cells left from a previous bind must be removed
        // here or they would pile up.
        holder.binding.row1.removeAllViews();
        holder.binding.row2.removeAllViews();
        holder.binding.row3.removeAllViews();
        holder.binding.row4.removeAllViews();
        //填充第一行
        for (String key : treatNameMap.keySet()) {
            // Treatment names use fixed-size cells with no weight: one cell per distinct name,
            // however often that name repeats.
            ProductApplyProjectsItemViewCellFixedWhBinding viewCell = ProductApplyProjectsItemViewCellFixedWhBinding.inflate(LayoutInflater.from(getContext()), holder.binding.row1, false);
            viewCell.cellName.setText(key);
            holder.binding.row1.addView(viewCell.getRoot());
        }
        //填充第二行
        for (String key : dosageMap.keySet()) {
            ProductApplyProjectsItemViewCellBinding viewCell = ProductApplyProjectsItemViewCellBinding.inflate(LayoutInflater.from(getContext()), holder.binding.row2, false);
            // Zero height with the count as weight makes each cell's share of the column
            // proportional to how many illnesses use that dosage. Example: counts 2 and 1 split
            // the column into two thirds and one third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, dosageMap.get(key));
            viewCell.getRoot().setLayoutParams(params);
            holder.binding.row2.addView(viewCell.getRoot());
            viewCell.cellName.setText(key);
        }
        //填充第三行
        for (String key : useTypeMap.keySet()) {
            ProductApplyProjectsItemViewCellBinding viewCell = ProductApplyProjectsItemViewCellBinding.inflate(LayoutInflater.from(getContext()), holder.binding.row3, false);
            viewCell.cellName.setText(key);
            holder.binding.row3.addView(viewCell.getRoot());
            // Here the params are set after addView, replacing the ones from inflate, so the count
            // still applies as the weight, just as in the dosage column.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, useTypeMap.get(key));
            viewCell.getRoot().setLayoutParams(params);
        }
        //填充第四行
        for (String key : levelMap.keySet()) {
            ProductApplyProjectsItemViewCellFixedWhLevelBinding viewCell = ProductApplyProjectsItemViewCellFixedWhLevelBinding.inflate(LayoutInflater.from(getContext()), holder.binding.row4, false);
            // The key came from String.valueOf of the level, so parsing it gives the rating bar
            // the same number.
            viewCell.level.setRating(Float.parseFloat(key));
            holder.binding.row4.addView(viewCell.getRoot());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, levelMap.get(key));
            viewCell.getRoot().setLayoutParams(params);
        }
    }
}
