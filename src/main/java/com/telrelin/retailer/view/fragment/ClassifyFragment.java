/*
 * Shows a two-level category browser. loadData asks ClassifyPresenter for the category tree, and
 * setProductType fills the left list, checks the first entry and lists its children on the right.
 * Tapping a left entry checks it and rebuilds the right list through setSecondClassifyData.
 * Tapping a right entry or one of its children opens ProductClassifySixThActivity with the checked
 * parent. Inside MainActivity the fragment has no toolbar and offers the all-products entry;
 * elsewhere it shows a toolbar with a back icon and a search box.
 */
package com.telrelin.retailer.view.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseFragment;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.ClassifyFirstAdapter;
import com.telrelin.base.view.adapter.ClassifySecondAdapter;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ClassifyFragmentBinding;
import com.telrelin.retailer.view.activity.MainActivity;
import com.telrelin.retailer.view.activity.ProductAllActivity;
import com.telrelin.retailer.view.activity.ProductClassifySixThActivity;
import com.telrelin.retailer.view.activity.SearchActivity;
import com.telrelin.retailer.view.presenter.ClassifyPresenter;

import java.util.List;

public class ClassifyFragment extends BaseFragment<ClassifyFragmentBinding, ClassifyPresenter> {

    private ClassifyFirstAdapter firstAdapter;
    private ClassifySecondAdapter secondAdapter;

    @Override
    public ClassifyPresenter getPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();

        // Inside MainActivity no toolbar is built here.
        if (!(getActivity() instanceof MainActivity)) {
            new Toolbar.Builder(mActivity, binding.toolbarParent)
                    .isShowStatusBar(true)
                    .setNavigationIcon((getActivity() instanceof MainActivity) ? 0 : R.mipmap.ic_arrow_back_black)
                    .setTitle("分类")
                    .build();
        }
    }

    @Override
    public void initView() {
        super.initView();

        binding.firstClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        firstAdapter = new ClassifyFirstAdapter();
        // The checked index set here is what both setSecondClassifyData and the right list's click
        // handler read as the current parent.
        firstAdapter.setOnItemClickListener((adapter, view, position) -> {
            firstAdapter.setChecked(position);

            setSecondClassifyData();
        });
        binding.firstClassifyRv.setAdapter(firstAdapter);
        binding.firstClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.white))
                .thickness(DisplayUtils.dp2px(0.7f)).build());

        binding.secondClassifyRv.setLayoutManager(new LinearLayoutManager(mActivity));
        secondAdapter = new ClassifySecondAdapter();
        // childPosition is -1 when a second-level entry itself was tapped: then the whole
        // second-level list and that entry's position are passed. Otherwise that entry's children
        // and the tapped child's index are passed.
        secondAdapter.setOnClassifyClickListener((position, childPosition) -> {
            if (childPosition != -1) {
                ProductClassifySixThActivity.goIntent(mActivity, firstAdapter.getData().get(firstAdapter.getCheckedIndex()), secondAdapter.getData().get(position), secondAdapter.getData().get(position).getChildren(), childPosition);
            } else {
                ProductClassifySixThActivity.goIntent(mActivity, firstAdapter.getData().get(firstAdapter.getCheckedIndex()), secondAdapter.getData(), position);
            }
        });
        binding.secondClassifyRv.setAdapter(secondAdapter);
        binding.secondClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.transparent)).thickness((int) getResources().getDimension(R.dimen.dp_10)).lastLineVisible(true).build());

        // Search and all-products never show together: search appears only outside MainActivity
        // and all-products only inside it, and both use the shared listener below.
        if (!(getActivity() instanceof MainActivity)) {
            binding.searchView.setVisibility(View.VISIBLE);
            binding.searchView.setOnClickListener(noFastClickListener);

            binding.allProduct.setVisibility(View.GONE);
        } else {
            binding.searchView.setVisibility(View.GONE);

            binding.allProduct.setVisibility(View.VISIBLE);
            binding.allProduct.setOnClickListener(noFastClickListener);
        }
    }

    @Override
    public void loadData() {
        super.loadData();

        mPresenter.selectProductType(this::setProductType);
    }

    /**
     * One listener serves both entries, dispatching on the view id.
     */
    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            int id = view.getId();
            if (id == R.id.allProduct) {
                startActivity(ProductAllActivity.class);
            } else if (id == R.id.searchView) {
                startActivity(SearchActivity.class);
            }
        }
    };


    public void setProductType(List<SystemDict> data) {
        // An empty or null result switches to the empty view and leaves the adapters as they were.
        if (ListUtils.isListNotEmpty(data)) {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);

            // Clearing first makes a repeated load replace the old categories instead of appending
            // to them.
            firstAdapter.getData().clear();
            firstAdapter.addData(data);

            // Index 0 is checked after each non-empty load, so the right list shows the first
            // category's children.
            firstAdapter.setChecked(0);
            setSecondClassifyData();
        } else {
            binding.contentView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setSecondClassifyData() {
        // The right list is emptied before refilling, so a category without children leaves it
        // blank; the final notify redraws it in either case.
        secondAdapter.getData().clear();
        List<SystemDict> childData = firstAdapter.getData().get(firstAdapter.getCheckedIndex()).getChildren();
        if (ListUtils.isListNotEmpty(childData)) {
            secondAdapter.addData(childData);
        }
        secondAdapter.notifyDataSetChanged();
    }
}
