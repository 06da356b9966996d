/*
 * Shows one of the user's images, such as an avatar, business license or a farm-supply
 * certificate, full screen, and lets the user replace it. The image URL and an int type come in
 * through the Intent. The type picks the toolbar title, the placeholder and the button label, and
 * it is passed on to the presenter once the camera and storage permissions are granted.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.BusinessLicenseActivityBinding;
import com.telrelin.retailer.view.presenter.BusinessLicensePresenter;

/** 头像、营业执照、农资从业资格证、农资经营许可证 */
public class BusinessLicenseActivity extends BaseActivity<BusinessLicenseActivityBinding, BusinessLicensePresenter> {
    private static final String EXTRA_IMAGE_URL = "extra_image_url";
    private static final String EXTRA_TYPE = "extra_type";
    private String imageUrl;
    /**
     * Type code read from the Intent: 0 is the avatar, and 1 to 3 are the three documents titled
     * in initTitle.
     */
    private int type;

    public static void goIntent(Context context, String imageUrl, int type) {
        Intent intent = new Intent(context, BusinessLicenseActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public BusinessLicensePresenter getPresenter() {
        return new BusinessLicensePresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL);
        type = intent.getIntExtra(EXTRA_TYPE, -1);
        // -1 is the default when no type extra is present, so the screen opens only with both a
        // non-empty URL and an explicit type.
        return !StringUtils.isNoChars(imageUrl) && type != -1;
    }

    @Override
    public void initTitle() {
        String title = "";
        // Types outside 0 to 3 leave the title empty.
        switch (type) {
            case 0:
                title = "头像";
                break;
            case 1:
                title = "营业执照";
                break;
            case 2:
                title = "农资从业资格证";
                break;
            case 3:
                title = "农资经营许可证";
                break;
        }
        Toolbar toolbar = new Toolbar.Builder(this)
                .setToolbarBack(R.color.black)
                .setNavigationIcon(R.mipmap.ic_arrow_back_white)
                .setTitle(title)
                .setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                .build();
    }

    @Override
    public void initView() {
        super.initView();
        // Loads through the application context, with the default avatar as placeholder for type 0
        // and a grey colour for all other types.
        Glide.with(App.getApp()).load(imageUrl).placeholder(type == 0 ? R.mipmap.ic_default_avatar : R.color.color_dddddd).into(binding.image);

        // The button reads "更换头像" for the avatar and "重新上传" for the documents.
        if (type == 0) {
            binding.change.setText("更换头像");
        } else {
            binding.change.setText("重新上传");
        }
        binding.change.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View view) {
                openAlbum(type);
            }
        });
    }

    private void openAlbum(int type) {
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
        };
        // Apps targeting or running below TIRAMISU (API 33) ask for legacy storage permissions;
        // otherwise READ_MEDIA_IMAGES is asked instead.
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
                        // The type goes to the presenter unchanged, so it knows which image the
                        // picked photo replaces.
                        mPresenter.openAlbum(type);
                    } else {
                        showToast("获取权限失败");
                    }
                });
    }
}
