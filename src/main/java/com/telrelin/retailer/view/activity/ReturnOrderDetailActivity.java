/*
 * Shows one return order, identified by the id passed through goIntent, with its products in a
 * list and its voucher images in a five-column grid. loadData asks the presenter for the order's
 * details using that id. Two buttons copy the order number text or ask the presenter for customer
 * service.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.ReturnOrderProductAdapter;
import com.telrelin.base.view.adapter.SquareImageAdapter;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.base.view.popup.ImagePreviewPopup;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ReturnOrderDetailActivityBinding;
import com.telrelin.retailer.view.presenter.ReturnOrderDetailPresenter;

public class ReturnOrderDetailActivity extends BaseActivity<ReturnOrderDetailActivityBinding, ReturnOrderDetailPresenter> {
    private static final String EXTRA_RETURN_ORDER_ID = "extra_return_order_id";
    /**
     * Set from the intent; 0 is the default when the extra is missing, and getIntentData treats it
     * as invalid.
     */
    private int returnOrderId;
    public ReturnOrderProductAdapter productAdapter;
    public SquareImageAdapter imageAdapter;

    public static void goIntent(Context context, int returnOrderId) {
        Intent intent = new Intent(context, ReturnOrderDetailActivity.class);
        intent.putExtra(EXTRA_RETURN_ORDER_ID, returnOrderId);
        context.startActivity(intent);
    }

    @Override
    public ReturnOrderDetailPresenter getPresenter() {
        return new ReturnOrderDetailPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        returnOrderId = intent.getIntExtra(EXTRA_RETURN_ORDER_ID, 0);
        return returnOrderId != 0;
    }

    @Override
    public void initView() {
        super.initView();

        binding.orderProductRv.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ReturnOrderProductAdapter();
        binding.orderProductRv.setAdapter(productAdapter);
        // lastLineVisible(true) asks for a divider under the last product row as well.
        binding.orderProductRv.addItemDecoration(new SpacesItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(DisplayUtils.dp2px(0.7F)).lastLineVisible(true).build());

        binding.voucherImageRv.setLayoutManager(new GridLayoutManager(this, 5));
        imageAdapter = new SquareImageAdapter();
        // The tapped view is cast to ImageView, so each grid item's view must be an ImageView; the
        // popup opens on the full image list at the tapped position.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> ImagePreviewPopup.show(ReturnOrderDetailActivity.this, imageAdapter.getData(), position, (ImageView) view));
        binding.voucherImageRv.setAdapter(imageAdapter);
        binding.voucherImageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10), false));

        binding.copy.setOnClickListener(onNoFastClick);
        binding.customerService.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();

        mPresenter.selectReturnOrderDetail(returnOrderId);
    }

    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.copy:
                    // Copies the text the number view currently displays, then confirms with a
                    // toast.
                    StringUtils.copy(mActivity, binding.number.getText().toString());
                    showToast("复制成功");
                    break;
                case R.id.customerService:
                    // The customer service lookup is left entirely to the presenter.
                    mPresenter.selectCustomerService();
                    break;
            }
        }
    };
}
