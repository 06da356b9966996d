/*
 * Lets the user bind or unbind a printer by its serial number and attach a payment QR code image
 * to the binding. fillPage redraws the form from the current Userinfo. It runs at load time, after
 * a user-info refresh event and after an image is deleted. The serial comes from typing or from
 * ScanActivity's result. The code comes from an album image decoded on a worker thread, which
 * fills payCode and payCodePath. bindPrinter sends the serial together with either that newly
 * picked code, through an upload, or the code already stored in Userinfo. Unbinding goes through a
 * confirmation dialog to the presenter.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.adapter.PublishImageAdapter;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.Userinfo;
import com.telrelin.retailer.databinding.PrinterActivityBinding;
import com.telrelin.retailer.event.EventName;
import com.telrelin.retailer.utils.RUserUtils;
import com.telrelin.retailer.view.presenter.PrinterPresenter;
import com.zxing.util.CodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrinterActivity extends BaseActivity<PrinterActivityBinding, PrinterPresenter> {
    /**
     * Request code that onActivityResult matches to pick out ScanActivity's result.
     */
    private static final int RC_SCAN = 0x01;

    public PublishImageAdapter imageAdapter;
    /**
     * Decoded QR text and local image path of a newly picked code that has not been uploaded yet.
     * parsePhoto sets both together, and deleting the image or a user-info refresh clears both.
     */
    private String payCode, payCodePath;
    /**
     * Snapshot of the user info read in loadData and read again on refresh. fillPage and
     * bindPrinter use it for the stored serial, code and URL.
     */
    private Userinfo info;
    private static final int QRCODE_MAX_NUMBER = 1;
    private final OnNoFastClickListener noFastClickListener = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View v) {
            switch (v.getId()) {
                case R.id.scan:
                    goScan();
                    break;

                case R.id.cancel:
                    OperateConfirmDialog.build(mActivity,
                            "确定要解绑打印机吗？",
                            "解绑后，将影响销售单打印，请谨慎操作",
                            "取消", "确认", confirm -> {
                                if (confirm) {
                                    mPresenter.unbindPrinter();
                                }
                            });
                    break;

                case R.id.confirm:
                    bindPrinter();
                    break;
            }
        }
    };

    @Override
    public PrinterPresenter getPresenter() {
        return new PrinterPresenter(this);
    }

    @Override
    public void initView() {
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new PublishImageAdapter(QRCODE_MAX_NUMBER);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onImageClick(int position) {

            }

            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageDeleteClick(int position) {
                // Clears both the pending selection and the stored code and URL on the in-memory
                // info. The redraw then finds no code, so the image list stays empty and the tip
                // reappears.
                imageAdapter.removeAt(position);
                payCode = null;
                payCodePath = null;
                info.setPayCode(null);
                info.setPayUrl(null);
                fillPage();
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10), false));
        binding.scan.setOnClickListener(noFastClickListener);
        binding.cancel.setOnClickListener(noFastClickListener);
        binding.confirm.setOnClickListener(noFastClickListener);
    }

    @Override
    public void loadData() {
        super.loadData();
        EventBus.getDefault().register(this);
        // The info must be set before fillPage, because fillPage reads it without a null check.
        info = RUserUtils.getInstance().getUserinfo();
        fillPage();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        if (eventName == EventName.EVENT_REFRESH_USERINFO_FINISH) {
            info = RUserUtils.getInstance().getUserinfo();
            // Drops any code picked before the refresh, so the redraw and a later confirm use only
            // the refreshed stored values.
            payCode = null;
            payCodePath = null;
            fillPage();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan result fills the serial field, and null data is ignored. The
        // scanned text replaces whatever was typed.
        if (requestCode == RC_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String extra = data.getStringExtra("extra_data");
                binding.printerSn.setText(extra);
            }
        }
    }

    /**
     * With a stored serial, the field is locked to it, unbinding is offered and scanning and the
     * tips are hidden. Without one, the field is cleared and editable. INVISIBLE keeps each hidden
     * view's space in the layout.
     */
    private void fillPage() {
        if (!StringUtils.isNoChars(info.getPrinterSn())) {
            binding.cancel.setVisibility(View.VISIBLE);
            binding.scan.setVisibility(View.INVISIBLE);
            binding.warmTipTitle.setVisibility(View.INVISIBLE);
            binding.warmTip.setVisibility(View.INVISIBLE);
            binding.printerSn.setEnabled(false);
            binding.printerSn.setText(info.getPrinterSn());
        } else {
            binding.cancel.setVisibility(View.INVISIBLE);
            binding.scan.setVisibility(View.VISIBLE);
            binding.warmTipTitle.setVisibility(View.VISIBLE);
            binding.warmTip.setVisibility(View.VISIBLE);
            binding.printerSn.setEnabled(true);
            binding.printerSn.setText(null);
        }
        // Rebuilds the image list only from the stored code. It is shown only when both payCode
        // and payUrl are non-empty, so a picked but unsaved image drops out of the list on any
        // redraw.
        imageAdapter.getData().clear();
        if (!StringUtils.isNoChars(info.getPayCode()) && !StringUtils.isNoChars(info.getPayUrl())) {
            binding.qrcodeTip.setVisibility(View.INVISIBLE);
            imageAdapter.addData(info.getPayUrl());
        } else {
            binding.qrcodeTip.setVisibility(View.VISIBLE);
        }
        imageAdapter.notifyDataSetChanged();

        // Confirm is hidden only when both a serial and a shown code exist. For example, a bound
        // printer with no stored code still shows confirm so a code can be added.
        if (!StringUtils.isNoChars(info.getPrinterSn()) && ListUtils.isListNotEmpty(imageAdapter.getData())) {
            binding.confirm.setVisibility(View.GONE);
        } else {
            binding.confirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On permission grant, the presenter opens the album and passes the chosen image path to
     * parsePhoto. On refusal, only a toast is shown.
     */
    private void openAlbum() {
        // Targets of API 33 and above on API 33 devices request READ_MEDIA_IMAGES in place of the
        // external storage permissions.
        getPermission(this, getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES} :
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                , getString(R.string.app_name) + "需要申请相机、写入和读取文件权限",
                getString(R.string.app_name) + "需要申请相机、写入和读取文件权限，以便您能使用选择和拍摄图片功能，拒绝或取消授权不影响使用其他服务。", isGranted -> {
                    if (isGranted) {
                        mPresenter.openAlbum(this::parsePhoto);
                    } else {
                        showToast("获取权限失败");
                    }
                });
    }

    /**
     * Same permission set as openAlbum. On grant, ScanActivity starts with RC_SCAN so that its
     * result reaches onActivityResult.
     */
    private void goScan() {
        getPermission(this, getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES} :
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , getString(R.string.app_name) + "需要申请相机、写入和读取文件权限",
                getString(R.string.app_name) + "需要申请相机、写入和读取文件权限，以便您能使用扫描二维码功能，拒绝或取消授权不影响使用其他服务。", isGranted -> {
                    if (isGranted) {
                        launchActivity(ScanActivity.class, RC_SCAN);
                    } else {
                        showToast("获取权限失败");
                    }
                });
    }


    /**
     * An empty path is ignored. A path that decodes to no text leaves payCode and payCodePath
     * unchanged and shows a failure toast.
     */
    private void parsePhoto(String s) {
        if (TextUtils.isEmpty(s)) return;
        // QR decoding of the image file runs off the main thread. Only the adapter change and the
        // toast are posted back to the UI thread.
        new Thread(() -> {
            String result = CodeUtils.parseCode(s);
            if (!StringUtils.isNoChars(result)) {
                //收款码
                payCode = result;
                payCodePath = s;

                runOnUiThread(() -> {
                    imageAdapter.addData(s);
                    imageAdapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> showToast("图片解析失败"));
            }
        }).start();
    }


    private void bindPrinter() {
        // The printer serial field must have text, or the method stops with a toast before
        // anything is sent.
        if (StringUtils.isNoChars(binding.printerSn.getText())) {
            showToast("请输入打印机终端编号");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("printerSn", binding.printerSn.getText().toString());
        //有新选的收款码时先上传
        if (!StringUtils.isNoChars(payCodePath) && !StringUtils.isNoChars(payCode)) {
            // A new code takes the upload path with the map holding only printerSn, and this
            // method does not call bindPrinter itself.
            mPresenter.uploadImage(map, payCodePath, payCode);
            return;
        }
        // With no new code, the stored code is sent only when both payCode and payUrl are present.
        // Otherwise the map carries only printerSn.
        if (!StringUtils.isNoChars(info.getPayCode()) && !StringUtils.isNoChars(info.getPayUrl())) {
            map.put("payCode", info.getPayCode());
            map.put("payUrl", info.getPayUrl());
        }
        mPresenter.bindPrinter(map);
    }
}
