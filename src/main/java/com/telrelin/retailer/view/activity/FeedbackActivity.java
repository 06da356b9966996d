/*
 * Drives the feedback form: the user picks a feedback type, types up to 200 characters, may attach
 * up to three images, then submits. initView wires the text counter, the image grid and the click
 * handler, and prefills the text passed through goIntent, so it relies on getIntentData having run
 * first. Picking images first asks for camera and storage or media permissions, then hands the
 * number of free slots to the presenter; the preview screen can delete images, and its returned
 * list replaces the adapter's data. Submitting checks type and text, then has the presenter either
 * upload the images before sending or send at once.
 */
package com.telrelin.retailer.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.interfaces.FTextWatcher;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.activity.ImagePreviewActivity;
import com.telrelin.base.view.adapter.PublishImageAdapter;
import com.telrelin.base.view.itemDecoration.GridSpaceItemDecoration;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.FeedbackActivityBinding;
import com.telrelin.retailer.view.presenter.FeedbackPresenter;

import java.util.List;
import java.util.Objects;

/** 意见反馈 */
public class FeedbackActivity extends BaseActivity<FeedbackActivityBinding, FeedbackPresenter> {
    /**
     * Intent key shared by goIntent and getIntentData; both must use this same string.
     */
    private static final String EXTRA_CONTENT = "extra_content";
    /** 图片预览（可删除）的请求码 */
    private static final int RC_IMAGE_PREVIEW_EDIT = 1;
    /** 最多上传的图片数 */
    private static final int FEEDBACK_IMAGE_MAX_NUMBER = 3;
    /** 反馈内容最多字数 */
    private static final int FEEDBACK_CONTENT_MAX_LENGTH = 200;
    /** 反馈来源：零售商端 */
    private static final int FEEDBACK_FROM_RETAILER = 2;
    /**
     * Holds the chosen image strings; its data list is the single source for the preview, the
     * free-slot count and the upload.
     */
    public PublishImageAdapter imageAdapter;
    /** 预填的反馈内容，例如账单页的“账单无误/账单有误” */
    private String presetContent;

    /**
     * content may be null; presetContent then stays null and initView skips the prefill.
     */
    public static void goIntent(BaseActivity activity, String content) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        activity.startActivity(intent);
    }

    @Override
    public FeedbackPresenter getPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        // The preset text is optional.
        presetContent = intent.getStringExtra(EXTRA_CONTENT);
        return super.getIntentData(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // Set before the prefill below so that preset text is also cut to 200 characters.
        binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FEEDBACK_CONTENT_MAX_LENGTH)});
        binding.input.addTextChangedListener(new FTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Runs after each edit, including the setText prefill below, so a 12-character
                // preset shows 12/200.
                binding.inputLength.setText(editable.length() + "/" + FEEDBACK_CONTENT_MAX_LENGTH);
            }
        });
        // Counter for an empty field; a prefill that follows fires the watcher and overwrites it.
        binding.inputLength.setText("0/" + FEEDBACK_CONTENT_MAX_LENGTH);
        if (!StringUtils.isNoChars(presetContent)) {
            binding.input.setText(presetContent);
        }

        binding.imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the cap of 3, and openAlbum works out the free slots from its data
        // size.
        imageAdapter = new PublishImageAdapter(FEEDBACK_IMAGE_MAX_NUMBER);
        imageAdapter.setOnMomentPublishImageClickListener(new PublishImageAdapter.OnPublishImageClickListener() {
            @Override
            public void onAddClick() {
                openAlbum();
            }

            @Override
            public void onImageClick(int position) {
                // Opens the preview at the tapped image with RC_IMAGE_PREVIEW_EDIT, so the outcome
                // comes back to onActivityResult below.
                ImagePreviewActivity.goIntent(FeedbackActivity.this, imageAdapter.getData(), position, true, RC_IMAGE_PREVIEW_EDIT);
            }

            @Override
            public void onImageDeleteClick(int position) {
                // Removing an image frees a slot, so the next openAlbum call allows one more.
                imageAdapter.removeAt(position);
            }
        });
        binding.imageRv.setAdapter(imageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_10), false));

        // Both views share one OnNoFastClickListener, which dispatches on view id.
        binding.feedbackTypeView.setOnClickListener(onClick);
        binding.submit.setOnClickListener(onClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying data is handled; cancelling the preview leaves the
        // images as they were.
        if (requestCode == RC_IMAGE_PREVIEW_EDIT && resultCode == RESULT_OK && data != null) {
            // The preview returns the images left after deleting; they replace the list.
            imageAdapter.getData().clear();
            // The key must match the one the preview screen writes; a null list leaves the grid
            // empty, since the old data was already cleared.
            List<String> list = (List<String>) data.getSerializableExtra("extra_surplus_photo_index");
            if (list != null) {
                imageAdapter.addData(list);
            }
            // Needed because the list was changed directly rather than through the adapter's
            // per-item methods.
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void openAlbum() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
        };
        // Legacy storage permissions are used when either the app targets below Android 13 or the
        // device runs below it; READ_MEDIA_IMAGES is requested only when both are at 13 or above.
        if (this.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.TIRAMISU
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        getPermission(this, permissions,
                getString(R.string.app_name) + "需要申请相机、写入和读取文件权限",
                getString(R.string.app_name) + "需要申请相机、写入和读取文件权限，以便您能使用选择和拍摄图片功能，拒绝或取消授权不影响使用其他服务。",
                granted -> {
                    // With two images already attached, a grant leads to openAlbum(1), since 3 − 2
                    // = 1.
                    if (granted) {
                        // Only the free slots may still be picked.
                        mPresenter.openAlbum(FEEDBACK_IMAGE_MAX_NUMBER - imageAdapter.getData().size());
                    } else {
                        showToast("获取权限失败");
                    }
                });
    }

    private final OnNoFastClickListener onClick = new OnNoFastClickListener() {
        @Override
        public void onMyClick(View view) {
            // Ids not listed here fall through and are ignored.
            switch (view.getId()) {
                case R.id.feedbackTypeView:
                    mPresenter.selectFeedbackType();
                    break;
                case R.id.submit:
                    submit();
                    break;
            }
        }
    };

    private void submit() {
        // The type is taken from the displayed text, so an empty label means no type was chosen.
        String feedbackType = binding.feedbackType.getText().toString().trim();
        if (StringUtils.isNoChars(feedbackType)) {
            showToast("请选择反馈类型");
            return;
        }
        // requireNonNull throws if the field returns no Editable, instead of failing later on
        // toString.
        String content = Objects.requireNonNull(binding.input.getText()).toString().trim();
        if (StringUtils.isNoChars(content)) {
            showToast("请输入反馈内容");
            return;
        }
        // With images they are uploaded first and the feedback follows; without, it is sent at once.
        if (ListUtils.isListNotEmpty(imageAdapter.getData())) {
            mPresenter.uploadImages(feedbackType, FEEDBACK_FROM_RETAILER, content, imageAdapter.getData());
        } else {
            // Passes null in place of image data when nothing is attached.
            mPresenter.feedback(feedbackType, FEEDBACK_FROM_RETAILER, content, null);
        }
    }
}
