/*
 * Full-screen pager preview of a list of image strings, optionally with deletion. Each goIntent
 * overload packs the list, start index and edit flag into an Intent, and getIntentData reads them
 * back together with the starting size. initView wires the adapter, the toolbar toggle on tap and
 * an "n/total" title kept current on page changes. In edit mode, deleting removes the current
 * entry, and closePage returns the remaining list as the activity result only if the size changed.
 */
package com.telrelin.base.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.telrelin.base.R;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.databinding.ImagePreviewActivityBinding;
import com.telrelin.base.utils.ListUtils;
import com.telrelin.base.view.adapter.ImagePreviewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity<ImagePreviewActivityBinding, BasePresenter> implements View.OnClickListener {

    public static final String EXTRA_PHOTO_INDEX = "extra_photo_index";
    public static final String EXTRA_PHOTO_LIST = "extra_photo_list";
    public static final String EXTRA_SURPLUS_PHOTO = "extra_surplus_photo_index";
    public static final String EXTRA_EDIT = "extra_edit";

    private List<String> mPhotoList;
    private int mIndex;
    private ImagePreviewAdapter imagePreviewAdapter;
    private boolean isEdit = true;
    private int mPhotoListSize;
    private final List<String> mSurplusPhotoList = new ArrayList<>();

    /**
     * 预览一张照片
     */
    public static void goIntent(Activity activity, String photo) {
        goIntent(activity, Collections.singletonList(photo));
    }

    public static void goIntent(Activity activity, List<String> photoList) {
        goIntent(activity, photoList, 0);
    }

    public static void goIntent(Activity activity, List<String> photoList, int index) {
        // Defaults to view-only mode and requestCode -1; a negative request code means
        // startActivityForResult delivers no result back.
        goIntent(activity, photoList, index, false, -1);
    }

    public static void goIntent(Activity activity, List<String> photoList, int index, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The list goes in as Serializable, so its runtime class must implement Serializable or
        // this cast throws.
        intent.putExtra(EXTRA_PHOTO_LIST, (Serializable) photoList);
        intent.putExtra(EXTRA_PHOTO_INDEX, index);
        intent.putExtra(EXTRA_EDIT, isEdit);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting from the fragment routes the result to that fragment's onActivityResult rather than
     * to its activity.
     */
    public static void goIntent(Fragment activity, List<String> photoList, int index, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity.requireActivity(), ImagePreviewActivity.class);
        intent.putExtra(EXTRA_PHOTO_LIST, (Serializable) photoList);
        intent.putExtra(EXTRA_PHOTO_INDEX, index);
        intent.putExtra(EXTRA_EDIT, isEdit);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public boolean getIntentData(Intent intent) {
        mPhotoList = (List<String>) intent.getSerializableExtra(EXTRA_PHOTO_LIST);
        // The starting size is kept so closePage can tell whether any photo was deleted.
        if (mPhotoList != null)
            mPhotoListSize = mPhotoList.size();
        mIndex = intent.getIntExtra(EXTRA_PHOTO_INDEX, 0);
        // Defaults to edit mode if the extra is missing, although every goIntent overload writes
        // it.
        isEdit = intent.getBooleanExtra(EXTRA_EDIT, true);
        return super.getIntentData(intent);
    }


    @Override
    public void initView() {
        if (isEdit)
            binding.deleteImage.setVisibility(View.VISIBLE);
        else
            binding.deleteImage.setVisibility(View.GONE);

        imagePreviewAdapter = new ImagePreviewAdapter(mPhotoList);
        // A tap on an image toggles the toolbar, playing the eject animation when hiding it and
        // the inject animation when showing it.
        imagePreviewAdapter.setOnItemClickListener((position, view) -> {
            if (binding.toolbarContent.getVisibility() == View.VISIBLE) {
                binding.toolbarContent.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.image_preview_toolbar_eject_anim);
                binding.toolbarContent.setAnimation(animation);
            } else {
                binding.toolbarContent.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.image_preview_toolbar_inject_anim);
                binding.toolbarContent.setAnimation(animation);
            }
        });
        binding.viewPager.setAdapter(imagePreviewAdapter);
        // Jumping without smooth scrolling opens directly on the requested photo; the title is set
        // explicitly next because the page callback is registered only afterwards.
        binding.viewPager.setCurrentItem(mIndex, false);

        changeTitle();

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                changeTitle();
            }
        });
        binding.backIcon.setOnClickListener(this);
        binding.deleteImage.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // In edit mode, back goes through closePage so deletions are returned as a result; in view
        // mode the delete button is hidden, so a plain finish is enough.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isEdit)
                    closePage();
                else
                    finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_icon) {
            closePage();
        } else if (id == R.id.delete_image) {
            // Removes the photo on the current page and notifies the adapter of that same position
            // before the title is refreshed with the new total.
            mPhotoList.remove(binding.viewPager.getCurrentItem());
            imagePreviewAdapter.notifyItemRemoved(binding.viewPager.getCurrentItem());
            changeTitle();
            // Deleting the last photo closes the page at once and returns an empty list as the
            // result.
            if (!ListUtils.isListNotEmpty(mPhotoList))
                closePage();
        }
    }

    private void changeTitle() {
        // Shows the 1-based page over the remaining count, for example "2/5" on the second of five
        // photos.
        binding.title.setText((binding.viewPager.getCurrentItem() + 1) + "/" + mPhotoList.size());
    }

    private void closePage() {
        // A result is set only when the size differs from the starting size, so closing without
        // deletions leaves the default canceled result; the remaining images come back under
        // EXTRA_SURPLUS_PHOTO.
        if (mPhotoList.size() != mPhotoListSize) {
            mSurplusPhotoList.addAll(mPhotoList);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SURPLUS_PHOTO, (Serializable) mSurplusPhotoList);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Left empty: the back icon, title and delete button come from the layout binding.
     */
    @Override
    public void initTitle() {
    }
}
