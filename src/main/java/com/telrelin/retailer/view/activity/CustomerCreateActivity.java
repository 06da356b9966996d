/*
 * Creates a farmer customer, or edits one when a FarmerVo is passed in, from a form of name,
 * phone, five-level area, detail address, description and optional avatar. Picking an area
 * geocodes it through the presenter to get lat/lng, which is stored in userAreaLevel. On confirm,
 * createCustomer checks the form and builds a map of the filled-in fields. It then either uploads
 * the avatar first through the presenter or submits the map directly. The description is edited in
 * MultiLineInputActivity and comes back through onActivityResult.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.FarmerVo;
import com.telrelin.base.bean.FiveAreaLevel;
import com.telrelin.base.bean.GeoInfo;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.MultiLineInputActivity;
import com.telrelin.base.view.dialog.FiveLevelAreaChooseDialog;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.CustomerCreateActivityBinding;
import com.telrelin.retailer.view.presenter.CustomerCreatePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerCreateActivity extends BaseActivity<CustomerCreateActivityBinding, CustomerCreatePresenter> {

    /**
     * Intent key that goIntent and getIntentData share for the farmer to edit.
     */
    private static final String EXTRA_FARMER = "extra_farmer";
    /**
     * The chosen area with its coordinates. It stays null until an existing farmer's province is
     * prefilled or the area dialog returns a choice.
     */
    private FiveAreaLevel userAreaLevel;
    private static final int RC_ADDRESS = 1;
    private static final int RC_DESC = 2;
    private FarmerVo farmer;

    /**
     * Passing a null farmer opens an empty form for a new customer.
     */
    public static void goIntent(Context context, FarmerVo farmer) {
        Intent intent = new Intent(context, CustomerCreateActivity.class);
        intent.putExtra(EXTRA_FARMER, farmer);
        context.startActivity(intent);
    }

    @Override
    public CustomerCreatePresenter getPresenter() {
        return new CustomerCreatePresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // Read before the base call, because initView prefills the form from this field.
        farmer = intent.getParcelableExtra(EXTRA_FARMER);
        return super.getIntentData(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // Prefills only the values the farmer actually has; blank ones leave the inputs empty.
        if (farmer != null) {
            if (!StringUtils.isNoChars(farmer.getName())) {
                binding.name.setText(farmer.getName());
            }
            if (!StringUtils.isNoChars(farmer.getPhone())) {
                binding.phone.setText(farmer.getPhone());
            }
            // The area is rebuilt only when a province is present, so the other four levels are
            // taken as they stand.
            if (!TextUtils.isEmpty(farmer.getProvince())) {
                userAreaLevel = new FiveAreaLevel(farmer.getProvince(),
                        farmer.getCity(), farmer.getDistrict(),
                        farmer.getTown(), farmer.getVillage());
                // A coordinate of 0 counts as unset, which leaves lat/lng empty and makes
                // createCustomer ask for an area again.
                if (farmer.getLat() != 0) {
                    userAreaLevel.setLat("" + farmer.getLat());
                }
                if (farmer.getLng() != 0) {
                    userAreaLevel.setLng("" + farmer.getLng());
                }
                binding.address.setText(userAreaLevel.getAddress());
            }
            if (!StringUtils.isNoChars(farmer.getAddress())) {
                binding.addressDetail.setText(farmer.getAddress());
            }
            if (!StringUtils.isNoChars(farmer.getManageDesc())) {
                binding.desc.setText(farmer.getManageDesc());
            }
        }
        binding.avatar.setOnClickListener(noFastClick);
        binding.addressView.setOnClickListener(noFastClick);
        binding.descView.setOnClickListener(noFastClick);
        binding.confirm.setOnClickListener(noFastClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the description request is handled; a cancelled editor keeps the old text.
        if (requestCode == RC_DESC) {
            if (resultCode == RESULT_OK && data != null) {
                String desc = data.getStringExtra("extra_content");
                binding.desc.setText(desc);
            }
        }
    }

    private final OnNoFastClickListener noFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.avatar:
                    mPresenter.openAlbum();
                    break;
                case R.id.addressView:
                    // The dialog opens on the current area so an edit starts from it, and the
                    // choice is then geocoded.
                    FiveLevelAreaChooseDialog.build(mActivity, "http://api.retailer.example/user/system/getCityList", userAreaLevel, new FiveLevelAreaChooseDialog.OnAreaChosenListener() {
                        @Override
                        public void onAreaChosen(FiveAreaLevel level) {
                            getLatLngFromFiveAreaLevel(level);
                        }
                    });
                    break;
                case R.id.descView:
                    // Opens the multi-line editor with the current description; its result comes
                    // back with RC_DESC.
                    MultiLineInputActivity.goIntent(CustomerCreateActivity.this, "经营描述", "请输入经营描述", binding.desc.getText().toString(), RC_DESC);
                    break;
                case R.id.confirm:
                    createCustomer();
                    break;
                default:
                    break;
            }
        }
    };

    private void createCustomer() {
        // The checks run in order, and only the first failure's toast is shown.
        if (StringUtils.isNoChars(binding.name.getText())) {
            showToast("请输入姓名");
            return;
        }
        if (StringUtils.isNoChars(binding.phone.getText())) {
            showToast("请输入手机号");
            return;
        }
        // The area counts as chosen only if it has both coordinates, all five levels and some
        // displayed address text. An area whose geocoding found nothing fails here.
        if (userAreaLevel == null
                || TextUtils.isEmpty(userAreaLevel.getLat())
                || TextUtils.isEmpty(userAreaLevel.getLng())
                || userAreaLevel.getProvince() == null
                || userAreaLevel.getCity() == null
                || userAreaLevel.getDistrict() == null
                || userAreaLevel.getTown() == null
                || userAreaLevel.getVillage() == null
                || StringUtils.isNoChars(binding.address.getText())) {
            showToast("请选择种植户地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The id goes into the map only when editing a farmer whose id is non-zero, which
        // separates an update from a create.
        if (farmer != null && farmer.getId() != 0) {
            map.put("id", farmer.getId());
        }
        map.put("name", binding.name.getText().toString());
        map.put("phone", binding.phone.getText().toString());
        // The checks above make sure lat and lng are non-empty by this point. The level names are
        // added only when they have text.
        if (!TextUtils.isEmpty(userAreaLevel.getLat())) {
            map.put("lat", userAreaLevel.getLat());
        }
        if (!TextUtils.isEmpty(userAreaLevel.getLng())) {
            map.put("lng", userAreaLevel.getLng());
        }
        if (!TextUtils.isEmpty(userAreaLevel.getProvince().getName())) {
            map.put("province", userAreaLevel.getProvince().getName());
        }
        if (!TextUtils.isEmpty(userAreaLevel.getCity().getName())) {
            map.put("city", userAreaLevel.getCity().getName());
        }
        if (!TextUtils.isEmpty(userAreaLevel.getDistrict().getName())) {
            map.put("district", userAreaLevel.getDistrict().getName());
        }
        if (!TextUtils.isEmpty(userAreaLevel.getTown().getName())) {
            map.put("town", userAreaLevel.getTown().getName());
        }
        if (!TextUtils.isEmpty(userAreaLevel.getVillage().getName())) {
            map.put("village", userAreaLevel.getVillage().getName());
        }
        if (!StringUtils.isNoChars(binding.addressDetail.getText())) {
            map.put("address", binding.addressDetail.getText().toString());
        }
        if (!StringUtils.isNoChars(binding.desc.getText())) {
            map.put("manageDesc", binding.desc.getText().toString());
        }
        // An empty farmerRanges list is sent every time.
        map.put("farmerRanges", new ArrayList<>());
        // A non-blank content description on the avatar marks a picked image; the presenter
        // receives the map along with it to upload the image first. Without one, the map is
        // submitted directly.
        if (!StringUtils.isNoChars(binding.avatar.getContentDescription())) {
            mPresenter.uploadImage(binding.avatar.getContentDescription().toString(), map);
        } else {
            mPresenter.createCustomer(map);
        }
    }

    private void getLatLngFromFiveAreaLevel(FiveAreaLevel areaLevel) {
        // Geocodes the chosen area, and the callback decides what coordinates the area keeps.
        mPresenter.geoUserAreaLvel(areaLevel, new TypeCallback<List<GeoInfo>>() {
            @Override
            public void callback(List<GeoInfo> geoInfoList) {
                // Only the first result is used; with a null or empty list the area keeps whatever
                // lat/lng it already had.
                if (geoInfoList != null && !geoInfoList.isEmpty()) {
                    // location is given as "lng,lat"
                    String[] location = geoInfoList.get(0).getLocation().split(",");
                    // For example "116.40,39.90" gives lng 116.40 and lat 39.90; any other number
                    // of parts leaves the coordinates as they were.
                    if (location.length == 2) {
                        areaLevel.setLat(location[1]);
                        areaLevel.setLng(location[0]);
                    }
                }
                // The choice is kept and shown even when no coordinates were found; createCustomer
                // then rejects it.
                userAreaLevel = areaLevel;
                binding.address.setText(areaLevel.getAddress());
            }
        });
    }

}
