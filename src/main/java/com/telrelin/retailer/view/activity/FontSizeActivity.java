package com.telrelin.retailer.view.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.view.widget.fview.util.TextSizeUtils;
import com.telrelin.retailer.R;
import com.telrelin.retailer.databinding.FontSizeActivityBinding;

/**
 * 字体大小：标准、大、较大、特大四档，确定后保存并重新打开首页，让所有文字按新档位显示。
 */
public class FontSizeActivity extends BaseActivity<FontSizeActivityBinding, BasePresenter> {
    /** 每档增加的字号（sp），与 TextSizeUtils 一致 */
    private static final int SP_PER_LEVEL = 2;
    /** 预览文字在标准档下的像素字号 */
    private float previewBaseSize;
    private int level;

    @Override
    public void initView() {
        super.initView();
        // Four levels are offered; a larger saved level is shown as the largest.
        level = Math.min(TextSizeUtils.getInstance().getTextSizeLevel(this), 3);
        // The preview was created at the saved level, so the enlargement is taken off to get the
        // standard size.
        previewBaseSize = binding.preview.getTextSize() - TextSizeUtils.getInstance().getPxTextSize(this);
        binding.sizeGroup.check(getButtonId(level));
        binding.sizeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            level = getLevel(checkedId);
            showPreview();
        });
        binding.submit.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                TextSizeUtils.getInstance().setTextSizeLevel(mActivity, level);
                // Text views take the size when they are created, so the screens are opened
                // again from the home page.
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        showPreview();
    }

    private void showPreview() {
        float enlarge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, level * SP_PER_LEVEL, getResources().getDisplayMetrics());
        binding.preview.setTextSize(TypedValue.COMPLEX_UNIT_PX, previewBaseSize + enlarge);
    }

    private int getButtonId(int level) {
        switch (level) {
            case 1:
                return R.id.sizeLarge;
            case 2:
                return R.id.sizeLarger;
            case 3:
                return R.id.sizeLargest;
            default:
                return R.id.sizeStandard;
        }
    }

    private int getLevel(int buttonId) {
        if (buttonId == R.id.sizeLarge) {
            return 1;
        } else if (buttonId == R.id.sizeLarger) {
            return 2;
        } else if (buttonId == R.id.sizeLargest) {
            return 3;
        }
        return 0;
    }
}
