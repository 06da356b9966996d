/*
 * Collects content, size, gravity and cancel settings in a Builder; show then builds a Dialog from
 * them and displays it. create turns off the title and attaches the content view. It then makes
 * the window background transparent with no padding and writes the size and gravity into the
 * window attributes. The dialog class itself adds nothing beyond the platform Dialog.
 */
package com.telrelin.base.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用弹窗：内容 View 由调用方提供，弹窗本身透明无标题，只负责大小、位置和可否取消。
 * 通过 Builder 创建并显示。
 */
public class ApplicationDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.
     */
    private ApplicationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private View contentView;
        /**
         * Both default to WRAP_CONTENT, so without setWidthAndHeight the window fits its content.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private boolean fromBottom;
        /**
         * Cancelable by default; one flag drives both the back key and touches outside.
         */
        private boolean cancelAble = true;

        public Builder(Context context) {
            this(context, 0);
        }

        /**
         * @param themeResId 弹窗主题（如动画样式），0 用默认弹窗主题
         */
        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 宽高，像素或 MATCH_PARENT(-1) / WRAP_CONTENT(-2)
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 从底部弹出：贴底显示，滑入滑出
         */
        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        /**
         * 返回键和点击外部是否可以关闭
         */
        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        private ApplicationDialog create() {
            ApplicationDialog dialog = new ApplicationDialog(context, themeResId);
            // Has to run before setContentView, since window features can no longer be requested
            // once content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView != null) {
                // A View can have only one parent, so a content view still attached to an earlier
                // dialog or layout is taken out first.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                dialog.setContentView(contentView);
            }
            dialog.setCancelable(cancelAble);
            dialog.setCanceledOnTouchOutside(cancelAble);

            Window window = dialog.getWindow();
            if (window != null) {
                // The content draws its own background; the window adds none and no padding.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                // fromBottom wins over any gravity set with setGravity.
                params.gravity = fromBottom ? Gravity.BOTTOM : gravity;
                window.setAttributes(params);
                if (fromBottom) {
                    // Uses the platform input-method window animation for the slide in from the
                    // bottom and back out.
                    window.setWindowAnimations(android.R.style.Animation_InputMethod);
                }
            }
            return dialog;
        }

        /**
         * 创建并显示；所在的 Activity 已结束时只创建不显示
         */
        public ApplicationDialog show() {
            ApplicationDialog dialog = create();
            // For a finishing or destroyed Activity the dialog is still created but not shown, so
            // callers get a non-null dialog either way.
            if (context instanceof Activity
                    && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                return dialog;
            }
            dialog.show();
            return dialog;
        }
    }
}
