/*
 * Shows a two-level component browser. loadData asks RBasePresenter for the used-component tree,
 * setComponentData fills the left list and checks its first entry, and setSecondComponentData lays
 * that entry's children out in a three-column grid. Tapping a left entry checks it and rebuilds
 * the grid. Tapping a grid cell opens ProductAllActivity with that component, while the
 * all-products entry opens it without one.
 */
package com.telrelin.retailer.view.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ComponentFragmentBinding;
import com.telrelin.retailer.view.activity.ProductAllActivity;
import com.telrelin.retailer.view.adapter.ComponentFirstAdapter;
import com.telrelin.retailer.view.adapter.ComponentSecondAdapter;
import com.telrelin.retailer.view.presenter.base.RBasePresenter;

import java.util.List;

/**
 * 部件
 */
public class ComponentFragment extends BaseFragment<ComponentFragmentBinding, RBasePresenter> {

    private ComponentFirstAdapter firstAdapter;
    private ComponentSecondAdapter secondAdapter;

    @Override
    public RBasePresenter getPresenter() {
        return new RBasePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        binding.firstClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        firstAdapter = new ComponentFirstAdapter();
        // The checked index set here is the one setSecondComponentData reads to pick the parent
        // whose children fill the grid.
        firstAdapter.setOnItemClickListener((adapter, view, position) -> {
            firstAdapter.setChecked(position);
            setSecondComponentData();
        });
        binding.firstClassifyRv.setAdapter(firstAdapter);
        binding.firstClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.white))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        binding.secondClassifyRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        secondAdapter = new ComponentSecondAdapter();
        secondAdapter.setOnItemClickListener((adapter, view, position) -> ProductAllActivity.goIntent(mActivity, secondAdapter.getData().get(position)));
        binding.secondClassifyRv.setAdapter(secondAdapter);
        binding.secondClassifyRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));

        binding.allProduct.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                startActivity(ProductAllActivity.class);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        mPresenter.selectUsedComponentList(this::setComponentData);
    }

    private void setComponentData(List<SystemDict> data) {
        // An empty or null result only switches to the empty view; the lists keep their previous
        // contents.
        if (ListUtils.isListNotEmpty(data)) {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);

            // Clearing before adding makes a reload replace the entries rather than append to
            // them. Index 0 is then checked so the grid has a parent to read.
            firstAdapter.getData().clear();
            firstAdapter.addData(data);

            firstAdapter.setChecked(0);
            setSecondComponentData();
        } else {
            binding.contentView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setSecondComponentData() {
        // Cleared before refilling, so a component without children shows an empty grid; the final
        // notify redraws it in either case.
        secondAdapter.getData().clear();
        List<SystemDict> childData = firstAdapter.getData().get(firstAdapter.getCheckedIndex()).getChildren();
        if (ListUtils.isListNotEmpty(childData)) {
            secondAdapter.addData(childData);
        }
        secondAdapter.notifyDataSetChanged();
    }
}
