/*
 * Lets the user request a return for one sale order passed in through the launching Intent,
 * choosing a quantity and unit per product, a reason, an optional note and up to three voucher
 * images. initView fills the product list with only the lines that still have quantity left to
 * return. Every quantity change goes through the item listener and then setReturnCount, which
 * reprices the total against a ceiling of order money minus discount. The images come from the
 * album flow and from the editable preview result. On submit, applyReturnOrder validates the
 * input, builds the request map and hands it to the presenter, uploading the images first when
 * there are any.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.ProductBillVo;
import com.telrelin.base.bean.SaleBillVo;
import com.telrelin.base.bean.Unit;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.DisplayUtils;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.utils.UnitUtils;
import com.telrelin.base.view.activity.ImagePreviewActivity;
import com.telrelin.base.view.adapter.PublishImageAdapter;
import com.telrelin.base.view.dialog.ProductChooseUnitDialog;
import com.telrelin.base.view.dialog.SingleLineInputDialog;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.itemDecoration.SpacesItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.ApplyReturnActivityBinding;
import com.telrelin.retailer.view.adapter.ApplyReturnProductAdapter;
import com.telrelin.retailer.view.dialog.ApplyReturnReasonDialog;
import com.telrelin.retailer.view.presenter.ApplyReturnPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** 申请退货 */
public class ApplyReturnActivity extends BaseActivity<ApplyReturnActivityBinding, ApplyReturnPresenter> {
    /**
     * Request code for the editable image preview; onActivityResult matches on it to replace the
     * image list.
     */
    private static final int RC_IMAGE_PREVIEW_EDIT = 1;
    private static final String EXTRA_ORDER = "extra_order";
    /**
     * Cap on voucher images, used both for the adapter size and to work out how many more the
     * album may pick.
     */
    private static final int RETURN_VOUCHER_IMAGE_MAX_NUMBER = 3;
    /**
     * The order being returned, set in getIntentData; initView, setReturnCount and
     * applyReturnOrder all read it, so it must be non-null before initView runs.
     */
    private SaleBillVo order;
    private ApplyReturnProductAdapter productAdapter;
    public PublishImageAdapter imageAdapter;

    public static void goIntent(Context context, SaleBillVo order) {
        Intent intent = new Intent(context, ApplyReturnActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        context.startActivity(intent);
    }

    @Override
    public ApplyReturnPresenter getPresenter() {
        return new ApplyReturnPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // Returning false when the extra is missing stops the later steps from running without an
        // order.
        order = intent.getParcelableExtra(EXTRA_ORDER);
        return order != null;
    }

    @Override
    public void initView() {
        super.initView();
        binding.returnProductRv.setLayoutManager(new LinearLayoutManager(this));
        // 最多可退金额
        float maxReturnMoney = order.getOrderMoney() - order.getDiscount();

        productAdapter = new ApplyReturnProductAdapter();
        for (ProductBillVo bean : order.getProductList()) {
            // A line with nothing left to return (count minus refused count of zero or less) is
            // left out, so the list and submission only cover returnable products.
            if (bean.getCount() - bean.getRefuseCount() > 0) {
                // Each listed row starts on the unit that UnitUtils.getMinUnitByCount gives for a
                // count of 0; the step buttons and the unit switch all scale by this unit's
                // minSale.
                bean.setCurrentUnit(UnitUtils.getMinUnitByCount(0, bean.getUnit()));
                productAdapter.addData(bean);
            }
        }
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductBillVo bean = productAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.number:
                    SingleLineInputDialog.build(mActivity, "设置退货数量", "请输入退货数量", ((TextView) view).getText().toString(), 6, InputType.TYPE_CLASS_NUMBER, "取消", "确定", text -> {
                        int number;
                        try {
                            number = Integer.parseInt(text);
                        } catch (Exception e) {
                            e.printStackTrace();
                            number = 0;
                        }
                        // The typed number counts in the current unit and is stored in base
                        // pieces: typing 3 with minSale 5 stores 15. Text that does not parse,
                        // such as an empty field, becomes 0.
                        bean.setReturnCount(number * bean.getCurrentUnit().getMinSale());
                        productAdapter.notifyItemChanged(position);
                        setReturnCount();
                    });
                    break;
                case R.id.less:
                    int less = bean.getReturnCount() - bean.getCurrentUnit().getMinSale();
                    // Stops the count from going negative: with 3 stored and minSale 5, less is -2
                    // and the row stays unchanged.
                    if (less < 0) {
                        return;
                    }
                    bean.setReturnCount(less);
                    productAdapter.notifyItemChanged(position);
                    setReturnCount();
                    break;
                case R.id.add:
                    int number = bean.getReturnCount() + bean.getCurrentUnit().getMinSale();
                    bean.setReturnCount(number);
                    productAdapter.notifyItemChanged(position);
                    setReturnCount();
                    break;
                case R.id.unitView:
                    List<Unit> unitList = UnitUtils.getSingleUnit(bean.getUnit());
                    // The unit dialog opens only when the product has more than one single unit to
                    // choose from.
                    if (unitList.size() <= 1) {
                        return;
                    }
                    ProductChooseUnitDialog.build(mActivity, unitList, unit -> {
                        bean.setCurrentUnit(unit);
                        // 取最小销售个数的倍数
                        int count = bean.getReturnCount();
                        // Integer division rounds the count down to a multiple of the new unit: 17
                        // with minSale 5 becomes 3 * 5 = 15.
                        count = count / unit.getMinSale() * unit.getMinSale();
                        bean.setReturnCount(count);
                        productAdapter.notifyItemChanged(position);
                        setReturnCount();
                    });
                    break;
            }
        });

        binding.returnProductRv.setAdapter(productAdapter);
        binding.returnProductRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .thickness(DisplayUtils.dp2px(0.7f))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .build());

        binding.maxReturnMoney.setText("不可修改，最多¥" + StringUtils.decimalFormat(maxReturnMoney, true));
        binding.input.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Shows the live character count against 200.
                binding.inputLength.setText(editable.length() + "/200");
            }
        });

        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new PublishImageAdapter(RETURN_VOUCHER_IMAGE_MAX_NUMBER);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageClick(int position) {
                // Opens the preview in edit mode; deletions made there come back through
                // onActivityResult under RC_IMAGE_PREVIEW_EDIT.
                ImagePreviewActivity.goIntent(ApplyReturnActivity.this, imageAdapter.getData(), position, true, RC_IMAGE_PREVIEW_EDIT);
            }

            @Override
            public void onImageDeleteClick(int position) {
                // Removing here frees a slot, which raises the number the next album pick may
                // request.
                imageAdapter.removeAt(position);
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10), false));

        binding.returnReasonView.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_IMAGE_PREVIEW_EDIT: {
                if (resultCode == RESULT_OK && data != null) {
                    // The returned list replaces the current images entirely; if the extra holds
                    // no list, the adapter is left empty.
                    imageAdapter.getData().clear();
                    List<String> list = (List<String>) data.getSerializableExtra("extra_surplus_photo_index");
                    if (list != null) {
                        imageAdapter.addData(list);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    private void openAlbum() {
        // This default set is used only when both the app's target SDK and the device are at API
        // 33 or above.
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
        };
        // Apps targeting below TIRAMISU (API 33), or running on devices below it, ask for the
        // legacy storage permissions. From 33 on, READ_MEDIA_IMAGES is asked instead.
        if (this.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        getPermission(this, PERMISSIONS_STORAGE,
                getString(R.string.app_name) + "需要申请相机、写入和读取文件权限",
                getString(R.string.app_name) + "需要申请相机、写入和读取文件权限，以便您能使用选择和拍摄图片功能，拒绝或取消授权不影响使用其他服务。",
                granted -> {
                    if (granted) {
                        // Asks only for the free slots: with the cap of 3 and one image already
                        // present, the album may pick 2.
                        mPresenter.openAlbum(RETURN_VOUCHER_IMAGE_MAX_NUMBER - imageAdapter.getData().size());
                    } else {
                        showToast("获取权限失败");
                    }
                });
    }

    /**
     * One no-fast-click listener serves both the reason row and the submit button, switching on
     * the view id.
     */
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.returnReasonView: {
                    // The chosen reason is written into the returnReason text, which
                    // applyReturnOrder later reads and requires.
                    ApplyReturnReasonDialog.build(mActivity, reason -> binding.returnReason.setText(reason));
                    break;
                }
                case R.id.submit: {
                    applyReturnOrder();
                    break;
                }
            }
        }
    };

    private void applyReturnOrder() {
        //判断退货数量是否超过可退数量
        for (ProductBillVo vo : productAdapter.getData()) {
            if (vo.getReturnCount() > 0 && vo.getReturnCount() > (vo.getCount() - vo.getRefuseCount())) {
                showToast(vo.getProductName() + "-" + vo.getAttrName() + "\n超出实际可退货数量");
                return;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int totalCount = 0;
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            // Only rows with a positive return count become entries of productList, each carrying
            // product id, attribute id and count in base pieces.
            if (productAdapter.getData().get(i).getReturnCount() > 0) {
                ProductBillVo vo = productAdapter.getData().get(i);
                if (vo.getReturnCount() > (vo.getCount() - vo.getRefuseCount())) {
                    showToast(vo.getProductName() + "-" + vo.getAttrName() + "\n超出实际可退货数量");
                    break;
                }
                totalCount += vo.getReturnCount();
                Map<String, Object> product = new HashMap<>();
                product.put("productId", vo.getProductId());
                product.put("productAttrId", vo.getProductAttrId());
                product.put("count", vo.getReturnCount());
                list.add(product);
            }
        }
        // A total of zero means no row has a quantity set, so nothing is sent.
        if (totalCount <= 0) {
            showToast("请设置退货数量");
            return;
        }
        if (StringUtils.isNoChars(binding.returnReason.getText().toString())) {
            showToast("请选择退货原因");
            return;
        }
        if (StringUtils.isNoChars(binding.returnReason.getText().toString())) {
            showToast("请选择退货原因");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("saleBillId", order.getId());
        params.put("reason", binding.returnReason.getText().toString().trim());
        // The description key is added only when the note has characters, and its value is
        // trimmed.
        if (!StringUtils.isNoChars(Objects.requireNonNull(binding.input.getText()).toString())) {
            params.put("description", binding.input.getText().toString().trim());
        }
        params.put("productList", list);
        // With images, the params and image list go to uploadImages; without them, the return is
        // applied directly.
        if (ListUtils.isListNotEmpty(imageAdapter.getData())) {
            mPresenter.uploadImages(params, imageAdapter.getData());
        } else {
            mPresenter.applyReturnOrder(params);
        }
    }

    /**
     * Sums price times return count over every row, then caps the sum at order money minus
     * discount. For example, 2 at 30 plus 3 at 20 is 120; with order money 100 and discount 10 the
     * screen shows 90.
     */
    private void setReturnCount() {
        float maxCount = order.getOrderMoney() - order.getDiscount();
        float returnCount = 0;
        for (int i = 0; i < productAdapter.getData().size(); i++) {
            returnCount += (productAdapter.getData().get(i).getPrice() * productAdapter.getData().get(i).getReturnCount());
        }
        returnCount = Math.min(returnCount, maxCount);
        binding.returnAmount.setText("¥" + StringUtils.decimalFormat(returnCount, true));
    }
}
