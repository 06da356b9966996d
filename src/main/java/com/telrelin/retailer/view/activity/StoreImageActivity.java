/*
 * Shows the shop's images from the stored user info in a four-column grid, and lets the user add
 * images from the album and delete checked ones. A toolbar menu toggles the adapter's checked
 * mode. initTitle rebuilds the toolbar to show 完成 or 管理, and showDeleteUI swaps the add button for
 * an animated delete bar. Deleting sends the remaining images to updateUserinfo as a comma-joined
 * shopImages value. The grid reloads from the user info when EVENT_REFRESH_USERINFO_FINISH
 * arrives. setStoreImageData runs on load and on that event, and resets the title and the delete
 * bar to match the adapter.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FAnimatorListener;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.AttributeAnim;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.base.view.popup.ImagePreviewPopup;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.StoreImageActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.adapter.StoreImageAdapter;
import com.telrelin.retailer.view.presenter.StoreImagePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺图片
 */
public class StoreImageActivity extends BaseActivity<StoreImageActivityBinding, StoreImagePresenter> {

    public StoreImageAdapter imageAdapter;

    @Override
    public StoreImagePresenter getPresenter() {
        return new StoreImagePresenter(this);
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setStatusBarDark(true)
                .setTitle(getTitle().toString())
                .setMenuText(imageAdapter != null && imageAdapter.isCheckedMode() ? "完成" : "管理")
                .setMenuClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        // With no images there is nothing to manage, so the toggle is ignored.
                        if (!ListUtils.isListNotEmpty(imageAdapter.getData())) {
                            return;
                        }
                        imageAdapter.setCheckedMode(!imageAdapter.isCheckedMode());
                        // The toolbar is rebuilt to swap the menu text, and the bottom area then
                        // follows the new mode.
                        initTitle();
                        showDeleteUI();
                    }
                })
                .build();
    }

    @Override
    public void initView() {
        super.initView();

        binding.storeImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new StoreImageAdapter();
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In checked mode a tap marks the position through setCheckedData. Otherwise it opens
            // a preview that starts at that image and is anchored on the tapped item's image view.
            if (imageAdapter.isCheckedMode()) {
                imageAdapter.setCheckedData(position);
            } else {
                ImagePreviewPopup.show(mActivity, imageAdapter.getData(), position, view.findViewById(R.id.image));
            }
        });
        binding.storeImageRv.setAdapter(imageAdapter);
        binding.storeImageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_5)));

        binding.addImage.setOnClickListener(onNoFastClick);
        binding.delete.setOnClickListener(onNoFastClick);
    }

    @Override
    public void loadData() {
        super.loadData();
        EventBus.getDefault().register(this);
        setStoreImageData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        // This is a sticky subscription, so a user info refresh that finished before registering
        // still reloads the grid.
        if (eventName == EventName.EVENT_REFRESH_USERINFO_FINISH) {
            setStoreImageData();
        }
    }

    private void setStoreImageData() {
        // The adapter is cleared first, so a reload replaces the images instead of appending to
        // them.
        imageAdapter.clearData();
        if (ListUtils.isListNotEmpty(RUserUtils.getInstance().getUserinfo().getShopImageList())) {
            imageAdapter.addData(RUserUtils.getInstance().getUserinfo().getShopImageList());
        }

        // Title and delete bar are reset from the adapter's current mode, which keeps the menu
        // text and the bar in step after a reload.
        initTitle();
        showDeleteUI();
    }

    private void openAlbum(){
        // With target SDK 33 or higher on an SDK 33 device, image access uses READ_MEDIA_IMAGES.
        // Lower targets or devices ask for the external storage permissions instead.
        String[] permission = getApplicationInfo().targetSdkVersion >= 33 && Build.VERSION.SDK_INT >= 33 ?
                new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES} :
                new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        getPermission(this, permission, getString(R.string.app_name) + "需要申请相机、写入和读取文件权限", getString(R.string.app_name) + "需要申请相机、写入和读取文件权限，以便您能使用选择和拍摄图片功能，拒绝或取消授权不影响使用其他服务。",
                granted -> {
                    if(granted){
                        // The album opens only when the permission callback reports granted;
                        // otherwise a toast is shown.
                        mPresenter.openAlbum();
                    } else {
                        showToast("获取权限失败");
                    }
                }
        );
    }

    private final OnNoFastClickListener onNoFastClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            int id = v.getId();
            if (id == R.id.addImage) {
                openAlbum();
            } else if (id == R.id.delete) {
                if (!ListUtils.isListNotEmpty(imageAdapter.getData())) {
                    return;
                }
                List<String> checkedList = imageAdapter.getCheckedList();
                if (!ListUtils.isListNotEmpty(checkedList)) {
                    showToast("请选择要删除的图片");
                    return;
                }
                // Builds the list of images to keep. For images a, b, c with b checked, values is
                // a, c and shopImages becomes "a,c".
                List<String> values = new ArrayList<>();
                for (int i = 0; i<imageAdapter.getData().size(); i++){
                    if (!checkedList.contains(imageAdapter.getData().get(i))){
                        values.add(imageAdapter.getData().get(i));
                    }
                }
                Map<String, Object> params = new HashMap<>(16);
                String shopImages = ListUtils.stringListAppend(values, ",");
                // When the join gives null, an empty string is sent instead.
                params.put("shopImages", shopImages == null ? "" : shopImages);
                mPresenter.updateUserinfo(params);
            }
        }
    };

    //显示多选UI
    private void showDeleteUI() {
        // Entering checked mode hides the add button and grows the delete bar to dp_60 over 300
        // ms. Leaving it shrinks the bar to 0 and hides it only when the animation ends, so the
        // shrink stays visible.
        if (imageAdapter.isCheckedMode()) {
            binding.addImage.setVisibility(View.GONE);
            binding.deleteView.setVisibility(View.VISIBLE);
            AttributeAnim.doAnim(binding.deleteView, "height", (int) getResources().getDimension(R.dimen.dp_60), 300);
        } else {
            binding.addImage.setVisibility(View.VISIBLE);
            AttributeAnim.doAnim(binding.deleteView, "height", 0, 300, new FAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.deleteView.setVisibility(View.GONE);
                }
            });
        }
    }
}
