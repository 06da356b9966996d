/*
 * Adds the user's chosen text enlargement, in pixels, to the size the view was inflated with; each
 * constructor calls init once, and layout previews in the editor keep the plain size.
 */
package com.telrelin.base.view.widget.fview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.telrelin.base.view.widget.fview.util.TextSizeUtils;

/**
 * 全局使用的 EditText，字号跟随设置里的字体大小（TextSizeUtils）
 */
public class FEditText extends AppCompatEditText {

    public FEditText(Context context) {
        super(context);
        init(context);
    }

    public FEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout's size is the standard one; the chosen enlargement is added once, here.
        if (!isInEditMode()) {
            // Returns 0 at the standard level, so nothing changes then; e.g. level 2 is 4sp, which
            // at a scaled density of 3 is 12px, turning a 42px size into 54px.
            float enlarge = TextSizeUtils.getInstance().getPxTextSize(context);
            if (enlarge > 0) {
                // The unit is pixels because getTextSize returns pixels; the default sp unit would
                // scale the sum a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() + enlarge);
            }
        }
    }
}
