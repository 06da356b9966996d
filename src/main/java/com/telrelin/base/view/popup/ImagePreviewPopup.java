package com.telrelin.base.view.popup;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telrelin.base.R;
import com.telrelin.base.view.adapter.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen pictures over the current screen, swiped sideways, with a "2/5" counter. A tap on a
 * picture or back closes it. The tapped thumbnail may be passed as the view the preview grows
 * from; the preview opens in place without that animation.
 */
public class ImagePreviewPopup {

    public static void show(Activity activity, List<String> images, int position) {
        show(activity, images, position, null);
    }

    public static void show(Activity activity, String image, ImageView srcView) {
        show(activity, Collections.singletonList(image), 0, srcView);
    }

    public static void show(Activity activity, List<String> images, int position, ImageView srcView) {
        if (images == null || images.isEmpty()) {
            return;
        }
        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(new ImagePreviewPopupView(activity, images, position))
                .show();
    }

    public static class ImagePreviewPopupView extends BasePopupView {

        private final List<String> images;
        private final int position;

        public ImagePreviewPopupView(Context context, List<String> images, int position) {
            super(context);
            // A copy, so the caller's list can change while the preview is open.
            this.images = new ArrayList<>(images);
            this.position = Math.max(0, Math.min(position, images.size() - 1));
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.image_preview_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ViewPager2 viewPager = findViewById(R.id.viewPager);
            TextView indicator = findViewById(R.id.indicator);
            ImagePreviewAdapter adapter = new ImagePreviewAdapter(images);
            adapter.setOnItemClickListener((index, view) -> dismiss());
            viewPager.setAdapter(adapter);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int index) {
                    indicator.setText((index + 1) + "/" + images.size());
                }
            });
            viewPager.setCurrentItem(position, false);
            indicator.setText((position + 1) + "/" + images.size());
        }
    }
}
