/*
 * Shows one place on a map screen. goIntent packs a title, optional address text and coordinates
 * into an Intent and starts the activity. getIntentData reads them back into fields, and initView
 * fills the two text views and wires the ImageView to IntentUtils.goMap with the same coordinates
 * and title.
 */
package com.telrelin.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.databinding.MapActivityBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.IntentUtils;

/**
 * 地图
 */
public class MapActivity extends BaseActivity<MapActivityBinding, BasePresenter> {


    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_ADDRESS_DETAIL = "extra_address_detail";
    private static final String EXTRA_LAT = "extra_lat";
    private static final String EXTRA_LNG = "extra_lng";

    /**
     * Starts the screen with no address detail, so the address extra is null and the address view
     * is given null text.
     */
    public static void goIntent(Context context, String title, double lat, double lng) {
        goIntent(context,title,null,lat,lng);
    }
    public static void goIntent(Context context, String title,String addressDetail, double lat, double lng) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ADDRESS_DETAIL, addressDetail);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_LNG, lng);
        context.startActivity(intent);
    }


    private String title;
    private String addressDetail;
    private double lat;
    private double lng;

    @Override
    public boolean getIntentData(Intent intent) {
        title = intent.getStringExtra(EXTRA_TITLE);
        addressDetail = intent.getStringExtra(EXTRA_ADDRESS_DETAIL);
        addressDetail = intent.getStringExtra(EXTRA_ADDRESS_DETAIL);
        lat = intent.getDoubleExtra(EXTRA_LAT, 0d);
        lng = intent.getDoubleExtra(EXTRA_LNG, 0d);
        // The extras are accepted only with a non-null title and both coordinates non-zero. A
        // missing coordinate reads as 0, so a point whose latitude or longitude is exactly 0 is
        // rejected as well.
        return title != null && lat != 0d && lng != 0d;
    }

    @Override
    public void initView() {
        super.initView();
        binding.poiName.setText(title);
        binding.addressDetail.setText(addressDetail);
        binding.navi.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                IntentUtils.goMap(mActivity,lat,lng,title);
            }
        });
    }
}
