/*
 * Displays and edits the signed-in user's profile held by RUserUtils: avatar, shop name, crops,
 * three paper images, area and address. initView binds the clicks, loadData registers with
 * EventBus and fills the page, and each edit goes to UserinfoPresenter.updateUserinfo as a map of
 * changed fields. The handlers here never redraw the page themselves. fillPage runs on load and on
 * every EVENT_REFRESH_USERINFO_FINISH event. An image slot either opens a preview when its URL is
 * set or asks for permissions before opening the album.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.CropsVo;
import com.telrelin.base.bean.SystemDict;
import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.SingleLineInputActivity;
import com.telrelin.retailer.App;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.databinding.UserinfoActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.dialog.UserinfoChooseCropsDialog;
import com.telrelin.retailer.view.presenter.UserinfoPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */
public class UserinfoActivity extends BaseActivity<UserinfoActivityBinding, UserinfoPresenter> {

    @Override
    public UserinfoPresenter getPresenter() {
        // Each call builds a new presenter bound to this activity.
        return new UserinfoPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.avatarView.setOnClickListener(onClick);
        binding.storeNameView.setOnClickListener(onClick);
        binding.cropsView.setOnClickListener(onClick);
        binding.paperImage1View.setOnClickListener(onClick);
        binding.paperImage2View.setOnClickListener(onClick);
        binding.paperImage3View.setOnClickListener(onClick);
        binding.storeImage.setOnClickListener(onClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        // A sticky refresh event that is already posted is delivered on the main thread during
        // this registration, which is before the fillPage call below.
        EventBus.getDefault().register(this);
        fillPage();
    }

    /**
     * Request code that onActivityResult matches to recognise the shop-name editor's result.
     */
    private final static int RC_STORE_NAME = 0x001;
    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            switch (view.getId()) {
                case R.id.avatarView:
                    // Avatar and paper-image slots share one pattern: a non-empty URL opens
                    // BusinessLicenseActivity to view it, and an empty one opens the album. The
                    // index passed is 0 for the avatar and 1 to 3 for the paper images.
                    if (!StringUtils.isNoChars(RUserUtils.getInstance().getUserinfo().getAvatar())) {
                        BusinessLicenseActivity.goIntent(mActivity, RUserUtils.getInstance().getUserinfo().getAvatar(), 0);
                    } else {
                        openAlbum(0);
                    }
                    break;
                case R.id.storeNameView:
                    // Starts the single-line editor with a title, the field's hint and its current
                    // text; the edited value comes back under RC_STORE_NAME.
                    SingleLineInputActivity.goIntent(UserinfoActivity.this, "店铺名称", binding.shopName.getHint().toString(), binding.shopName.getText().toString(), RC_STORE_NAME);
                    break;
                case R.id.cropsView:
                    // Loads the crop-type dictionary and converts it to CropsVo items. It then
                    // opens the chooser with the user's current crops preselected, and the chosen
                    // crops are saved in the callback.
                    mPresenter.selectSystemDict("http://api.retailer.example/user/system/getDict", SystemDictCode.CROP_TYPE, list -> {
                        List<CropsVo> cropsVos = SystemDict.transformListToCropVos(list);
                        UserinfoChooseCropsDialog.build(mActivity, cropsVos, RUserUtils.getInstance().getUserinfo().getCropsSystemDict(), cropsVos1 -> {
                            StringBuilder stringBuilder = new StringBuilder(), stringBuilder1 = new StringBuilder();
                            // Builds names and ids in parallel with commas only between entries,
                            // e.g. A(3) and B(7) give "A,B" and "3,7"; an empty selection sends
                            // two empty strings.
                            for (int i = 0; i < cropsVos1.size(); i++) {
                                stringBuilder.append(cropsVos1.get(i).getName());
                                stringBuilder1.append(cropsVos1.get(i).getId());
                                if (i < cropsVos1.size() - 1) {
                                    stringBuilder.append(",");
                                    stringBuilder1.append(",");
                                }
                            }
                            Map<String, Object> params = new HashMap<>();
                            params.put("crops", stringBuilder.toString());
                            params.put("cropIds", stringBuilder1.toString());
                            // Names and ids are sent together in one update so they stay matched.
                            mPresenter.updateUserinfo(params);
                        });
                    });
                    break;
                case R.id.paperImage1View:
                    if (!StringUtils.isNoChars(RUserUtils.getInstance().getUserinfo().getPaperImage1())) {
                        BusinessLicenseActivity.goIntent(mActivity, RUserUtils.getInstance().getUserinfo().getPaperImage1(), 1);
                    } else {
                        openAlbum(1);
                    }
                    break;
                case R.id.paperImage2View:
                    if (!StringUtils.isNoChars(RUserUtils.getInstance().getUserinfo().getPaperImage2())) {
                        BusinessLicenseActivity.goIntent(mActivity, RUserUtils.getInstance().getUserinfo().getPaperImage2(), 2);
                    } else {
                        openAlbum(2);
                    }
                    break;
                case R.id.paperImage3View:
                    if (!StringUtils.isNoChars(RUserUtils.getInstance().getUserinfo().getPaperImage3())) {
                        BusinessLicenseActivity.goIntent(mActivity, RUserUtils.getInstance().getUserinfo().getPaperImage3(), 3);
                    } else {
                        openAlbum(3);
                    }
                    break;
                case R.id.storeImage:
                    launchActivity(StoreImageActivity.class);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result carrying data for the shop-name request.
        if (requestCode == RC_STORE_NAME && resultCode == RESULT_OK && data != null) {
            String newShopName = data.getStringExtra("extra_content");
            // Skips the server call when the name is unchanged; TextUtils.equals also treats two
            // nulls as equal.
            if (!TextUtils.equals(newShopName, RUserUtils.getInstance().getUserinfo().getShopName())) {
                Map<String, Object> params = new HashMap<>();
                params.put("shopName", newShopName);
                mPresenter.updateUserinfo(params);
            }
        }
    }

    /**
     * Being sticky, it also receives the last refresh event posted before registration, always on
     * the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_REFRESH_USERINFO_FINISH) {
            fillPage();
        }
    }

    /**
     * The slot index reaches the presenter only when the permission callback reports that the
     * permissions were granted.
     */
    private void openAlbum(int index) {
        // From API 33 targets on API 33 devices, READ_MEDIA_IMAGES replaces the storage pair,
        // which those targets no longer grant for images.
        getPermission(this,
                getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_MEDIA_IMAGES} :
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                getString(R.string.app_name) + "需要申请相机、写入和读取文件权限",
                getString(R.string.app_name) + "需要申请相机、写入和读取文件权限，以便您能使用选择和拍摄图片功能，拒绝或取消授权不影响使用其他服务。",
                agree -> {
                    if (agree) {
                        mPresenter.openAlbum(index);
                    } else {
                        showToast("获取权限失败");
                    }
                });
    }

    private void fillPage() {
        Userinfo userinfo = RUserUtils.getInstance().getUserinfo();
        Glide.with(App.getApp()).load(userinfo.getAvatar()).placeholder(R.mipmap.ic_default_avatar).into(binding.avatar);
        binding.telephone.setText(StringUtils.telephoneMask(userinfo.getPhone()));
        binding.shopName.setText(userinfo.getShopName());
        binding.cropsName.setText(userinfo.getCrops());
        // Each label is set to preview text only when its URL is non-empty; otherwise it is left
        // as it is.
        if (!StringUtils.isNoChars(userinfo.getPaperImage1())) {
            binding.paperImage1.setText("预览");
        }
        if (!StringUtils.isNoChars(userinfo.getPaperImage2())) {
            binding.paperImage2.setText("预览");
        }
        if (!StringUtils.isNoChars(userinfo.getPaperImage3())) {
            binding.paperImage3.setText("预览");
        }
        // Province, city and district are always joined with spaces, and town and village are
        // appended only when non-empty, e.g. an empty village with a town T gives "P C D T".
        binding.area.setText(userinfo.getProvince() + " " + userinfo.getCity() + " " + userinfo.getDistrict() + (StringUtils.isNoChars(userinfo.getTown()) ? "" : " " + userinfo.getTown()) + (StringUtils.isNoChars(userinfo.getVillage()) ? "" : " " + userinfo.getVillage()));
        binding.address.setText(userinfo.getAddress());
    }
}
