/*
 * Builds a title bar from a layout binding and inserts it as the first child of a given parent, or
 * of the activity's content root when no parent is given. Builder setters only record values in a
 * ToolbarParams object. Nothing is inflated until build(), which creates the view and applies
 * every setting once. Building again for the same parent replaces the earlier bar with the fixed
 * id instead of stacking another. Changing the builder after build does not update a bar that
 * already exists.
 */
package com.telrelin.base.view.widget.toolbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import com.telrelin.base.R;
import com.telrelin.base.databinding.ToolbarViewBinding;
import com.gyf.immersionbar.ImmersionBar;

public class Toolbar {

    /**
     * This is the same object the Builder filled. createView writes the resolved parent and the
     * inflated root back into it.
     */
    private final Builder.ToolbarParams barParams;
    private ToolbarViewBinding toolbarViewBinding;

    private Toolbar(Builder.ToolbarParams params) {
        this.barParams = params;
        // With null params nothing is inflated, and getToolbarBinding returns null.
        if (params != null) {
            createView();
        }
    }

    private void createView() {
        if (barParams.parent == null) {
            // Without an explicit parent, the first child of the window's decor view becomes the
            // host.
            ViewGroup decorView = (ViewGroup) barParams.context.getWindow().getDecorView();
            barParams.parent = (ViewGroup) decorView.getChildAt(0);
        }
        if (barParams.parent == null) {
            return;
        }

        // Removing any view that already carries the toolbar id means a second build for the same
        // parent replaces the bar rather than adding a second one.
        View oldView = barParams.parent.findViewById(R.id.navigation_bar_content);
        if (oldView != null) {
            barParams.parent.removeView(oldView);
        }
        // attachToRoot is false so the view can be added explicitly at index 0, making it the
        // parent's first child.
        toolbarViewBinding = ToolbarViewBinding.inflate(barParams.context.getLayoutInflater(), barParams.parent, false);
        barParams.content = toolbarViewBinding.getRoot();
        // This fixed id is what the removal step above finds on the next build.
        barParams.content.setId(R.id.navigation_bar_content);
        barParams.parent.addView(barParams.content, 0);
        applyView();
    }

    private void applyView() {
        // The status bar icon color is applied on every build, even when the status bar spacer is
        // hidden.
        setStatusBarDark(barParams.context, barParams.isDarkFont);
        // 显示 statusBar
        if (barParams.isShowStatusBar) {
            toolbarViewBinding.statusBar.setVisibility(View.VISIBLE);
            // The spacer's height is set to the system status bar height. The cast needs the
            // spacer's layout params to be LinearLayout ones.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbarViewBinding.statusBar.getLayoutParams();
            layoutParams.height = ImmersionBar.getStatusBarHeight(barParams.context);
        } else {
            toolbarViewBinding.statusBar.setVisibility(View.GONE);
        }
        // 后退图片显示和点击事件
        if (barParams.navigationIcon != 0) {
            toolbarViewBinding.backIcon.setVisibility(View.VISIBLE);
            toolbarViewBinding.backIcon.setImageResource(barParams.navigationIcon);
            // If setNavigationClickListener(null) was called, the icon gets no listener here, not
            // the default finish action.
            if (barParams.backClickListener != null) {
                toolbarViewBinding.backIcon.setOnClickListener(barParams.backClickListener);
            }
        } else {
            toolbarViewBinding.backIcon.setVisibility(View.INVISIBLE);
        }


        toolbarViewBinding.titleText.setText(barParams.title);
        // 字体颜色
        if (barParams.titleColor != 0) {
            toolbarViewBinding.titleText.setTextColor(barParams.titleColor);
        }
        //自定义View替换默认的菜单
        if (barParams.menuView != null) {
            toolbarViewBinding.menuViewParent.setVisibility(View.VISIBLE);
            toolbarViewBinding.menIcon.setVisibility(View.GONE);
            toolbarViewBinding.menuText.setVisibility(View.GONE);
            toolbarViewBinding.menuViewParent.removeAllViews();
            // The custom view must not already have a parent, because addView rejects a child
            // attached elsewhere.
            toolbarViewBinding.menuViewParent.addView(barParams.menuView);
        } else {
            toolbarViewBinding.menuViewParent.setVisibility(View.GONE);
            if (barParams.menuText != null) {
                toolbarViewBinding.menuText.setVisibility(View.VISIBLE);
                toolbarViewBinding.menIcon.setVisibility(View.GONE);
                toolbarViewBinding.menuText.setText(barParams.menuText);
                if (barParams.menuColor != 0) {
                    toolbarViewBinding.menuText.setTextColor(barParams.menuColor);
                }
                if (barParams.menuClickListener != null) {
                    toolbarViewBinding.menuText.setOnClickListener(barParams.menuClickListener);
                }
                // The menu background applies only to the text form of the menu, not to the icon.
                if (barParams.menuBackRes != 0) {
                    toolbarViewBinding.menuText.setBackgroundResource(barParams.menuBackRes);
                }
            } else if (barParams.menuIcon != 0) {
                toolbarViewBinding.menuText.setVisibility(View.GONE);
                toolbarViewBinding.menIcon.setVisibility(View.VISIBLE);
                toolbarViewBinding.menIcon.setImageResource(barParams.menuIcon);
                if (barParams.menuClickListener != null) {
                    toolbarViewBinding.menIcon.setOnClickListener(barParams.menuClickListener);
                }
            } else {
                toolbarViewBinding.menIcon.setVisibility(View.GONE);
                toolbarViewBinding.menuText.setVisibility(View.GONE);
            }
        }

        // 显示底部 line
        toolbarViewBinding.line.setVisibility(barParams.bottomLineVisible);

        //toolbar的背景色
        if (barParams.toolbarBackResources != 0) {
            // The background is set on the inflated root, so it also sits behind the status bar
            // spacer when the spacer is shown.
            barParams.content.setBackgroundResource(barParams.toolbarBackResources);
        }
    }

    /**
     * 设置状态栏字体是否为深色
     */
    public static void setStatusBarDark(Activity context, boolean isDarkFont) {
        // This is static so callers can change status bar icon color without building a toolbar.
        StatusBarUtils.setStatusBarDarkIcon(context, isDarkFont);
    }

    /**
     * Returns null when params were null or createView found no host parent and returned early.
     */
    public ToolbarViewBinding getToolbarBinding() {
        return toolbarViewBinding;
    }

    /**
     * Every setter changes the one ToolbarParams this builder holds. Calling build twice gives
     * bars that share that object, including the parent resolved by the first build.
     */
    public static class Builder {
        private final ToolbarParams params;

        public Builder(Activity context) {
            params = new ToolbarParams(context, null);
        }

        public Builder(Activity context, ViewGroup parent) {
            params = new ToolbarParams(context, parent);
        }
        // 设置toolbar的背景
        public Builder setToolbarBack(int resources){
            params.toolbarBackResources = resources;
            return this;
        }

        //设置状态栏图标颜色
        public Builder setStatusBarDark(boolean isDarkFont) {
            params.isDarkFont = isDarkFont;
            return this;
        }

        //显示statusBar
        public Builder isShowStatusBar(boolean isShowStatusBar) {
            params.isShowStatusBar = isShowStatusBar;
            return this;
        }

        public Builder setNavigationIcon(int navigationIcon) {
            params.navigationIcon = navigationIcon;
            return this;
        }

        public Builder setNavigationClickListener(View.OnClickListener listener) {
            params.backClickListener = listener;
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            // The string is resolved from the activity's resources when this is called, not at
            // build time.
            return setTitle(params.context.getResources().getString(titleId));
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setTitleTextColor(int textColor) {
            params.titleColor = textColor;
            return this;
        }

        public Builder setMenuIcon(int menuIcon) {
            params.menuIcon = menuIcon;
            return this;
        }

        public Builder setMenuText(@StringRes int menuText) {
            return setMenuText(params.context.getResources().getString(menuText));
        }

        public Builder setMenuText(String menuText) {
            params.menuText = menuText;
            return this;
        }

        public Builder setMenuTextColor(int textColor) {
            params.menuColor = textColor;
            return this;
        }
        //设置menu的背景
        public Builder setMenuBackRes(int menuBackRes) {
            params.menuBackRes = menuBackRes;
            return this;
        }

        public Builder setMenuClickListener(View.OnClickListener listener) {
            params.menuClickListener = listener;
            return this;
        }

        public Builder setMenuView(View menuView) {
            params.menuView = menuView;
            return this;
        }

        public Builder showBottomLine(int bottomLineVisible) {
            params.bottomLineVisible = bottomLineVisible;
            return this;
        }

        public Toolbar build() {
            return new Toolbar(params);
        }

        public static class ToolbarParams {
            public Activity context;
            /**
             * Null means the decor view's first child is used. createView replaces the null with
             * that view.
             */
            private ViewGroup parent;
            /**
             * createView sets this to the inflated root, overwriting any value set before build.
             */
            public ViewGroup content;

            // 顶部黑字
            public boolean isDarkFont = true;
            // 是否显示 statusBar
            public boolean isShowStatusBar = false;
            // toolbar的背景
           public int toolbarBackResources;

            // 导航
            public int navigationIcon = R.mipmap.ic_arrow_back_black;
            /**
             * The lambda reads the context field when clicked, so it finishes whichever activity
             * the params hold at that moment.
             */
            public View.OnClickListener backClickListener = v -> context.finish();

            // 标题
            public CharSequence title;
            public int titleColor;

            // 右侧按钮
            public int menuIcon;
            /**
             * When non-null, this takes precedence over menuIcon.
             */
            public CharSequence menuText;
            //menu的背景
            public int menuBackRes;
            public int menuColor;
            public View menuView;
            public View.OnClickListener menuClickListener;

            // 底部分割线
            private int bottomLineVisible = View.GONE;

            public ToolbarParams(Activity context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }
        }
    }
}
