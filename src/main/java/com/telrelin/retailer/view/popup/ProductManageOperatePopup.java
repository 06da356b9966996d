/*
 * Shows a horizontal bubble menu of actions for one store product: delete, store, shelf on or off,
 * and edit. The shelf entry and the visibility of delete depend on the product's status. All four
 * entries share one click listener that closes the bubble and then forwards the tapped view to the
 * caller's listener. The caller therefore distinguishes the actions by the view it receives.
 */
package com.telrelin.retailer.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.retailer.R;
import com.telrelin.retailer.bean.UserStoreProductVo;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ProductManageOperatePopup extends BubbleHorizontalAttachPopupView {
    private final OnNoFastClickListener noFastClick;
    private final UserStoreProductVo productVo;

    public ProductManageOperatePopup(Context context, UserStoreProductVo productVo, OnNoFastClickListener onNoFastClick) {
        super(context);
        this.noFastClick = onNoFastClick;
        this.productVo = productVo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Draws the bubble with a translucent dark fill and a 2 dp black shadow, then clears the
        // content view's own background so only the bubble shows.
        setBubbleBgColor(Color.parseColor("#7F111111"));
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 2));
        setBubbleShadowColor(Color.BLACK);
        getPopupImplView().setBackgroundResource(0);
        View delete = findViewById(R.id.delete);
        ImageView shelfOperateIcon = (ImageView) findViewById(R.id.shelfOperateIcon);
        TextView shelfOperateText = (TextView) findViewById(R.id.shelfOperateText);
        // Status 1 hides delete and offers the off-shelf action. Any other status shows delete and
        // offers the on-shelf action.
        if (productVo.getStatus() == 1) {
            delete.setVisibility(View.GONE);
            shelfOperateIcon.setImageResource(R.mipmap.ic_product_manage_operate_shelf_off);
            shelfOperateText.setText("下架");
        } else {
            delete.setVisibility(View.VISIBLE);
            shelfOperateIcon.setImageResource(R.mipmap.ic_product_manage_operate_shelf_on);
            shelfOperateText.setText("上架");
        }
        OnNoFastClickListener onNoFastClickListener = new OnNoFastClickListener() {
            @Override
            public void onMyClick(View v) {
                // Every tap closes the menu first; when no caller listener was supplied, the tap
                // only closes it.
                dismiss();
                if (noFastClick != null) {
                    noFastClick.onMyClick(v);
                }
            }
        };
        delete.setOnClickListener(onNoFastClickListener);
        findViewById(R.id.store).setOnClickListener(onNoFastClickListener);
        findViewById(R.id.shelfOperate).setOnClickListener(onNoFastClickListener);
        findViewById(R.id.edit).setOnClickListener(onNoFastClickListener);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.product_manage_operate_popup;
    }
}
