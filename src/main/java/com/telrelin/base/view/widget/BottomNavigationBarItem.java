/*
 * Builds a vertical navigation cell in code, with a 24dp icon above an 11sp title. setItem and
 * setChecked only store state and then call updateUI. updateUI is the one place that picks the
 * icon, its visibility and the title colour from the current fields.
 */
package com.telrelin.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telrelin.base.R;
import com.telrelin.base.view.widget.fview.FTextView;

/**
 * 底部导航的一项：上图标下文字。选中时换成选中图标、文字变主题色
 */
public class BottomNavigationBarItem extends LinearLayout {

    private final ImageView iconView;
    private final FTextView titleView;
    private int normalIcon;
    private int checkedIcon;
    /**
     * Defaults to false, so a new item draws as unchecked.
     */
    private boolean checked;

    public BottomNavigationBarItem(Context context) {
        this(context, null);
    }

    public BottomNavigationBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        titleView = new FTextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        addView(titleView, titleParams);

        // Runs before setItem, while both icon ids are still 0, so a fresh item keeps its icon
        // GONE until an icon is set.
        updateUI();
    }

    /**
     * 设置文字和两种状态的图标（资源id，0 表示不显示图标）
     */
    public void setItem(CharSequence title, int normalIcon, int checkedIcon) {
        this.normalIcon = normalIcon;
        this.checkedIcon = checkedIcon;
        titleView.setText(title);
        updateUI();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateUI();
    }

    public boolean isChecked() {
        return checked;
    }

    private void updateUI() {
        // Mirrors the checked flag into the View's selected state, so selector backgrounds on this
        // item follow it too.
        setSelected(checked);
        // A checked item with checkedIcon 0 falls back to normalIcon; if that is also 0, the icon
        // is hidden and takes no space.
        int icon = checked && checkedIcon != 0 ? checkedIcon : normalIcon;
        if (icon != 0) {
            iconView.setImageResource(icon);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setImageDrawable(null);
            iconView.setVisibility(GONE);
        }
        titleView.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.colorPrimary : R.color.color_666666));
    }
}
