// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BasePopupView): a popup that lives in the activity's
// decor view. On first show() it runs onCreate(), which inflates getImplLayoutId() into the popup;
// show() then adds the popup on top of the activity's content and lets the subclass place it
// (doAttach). Touches outside the content dismiss it (dismissOnTouchOutside), back dismisses it, and
// it goes away with its activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {

    private enum Status { SHOW, DISMISSING, DISMISS }

    public PopupInfo popupInfo;

    private Status status = Status.DISMISS;
    private boolean created;
    private View implView;
    private OnBackPressedCallback backPressedCallback;
    private LifecycleEventObserver lifecycleObserver;
    private Lifecycle observedLifecycle;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout of the popup's content.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Builds the content; subclasses call super first and then find their views.
     */
    protected void onCreate() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0 && implView == null) {
            ViewGroup container = getImplContainer();
            implView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            container.addView(implView);
        }
    }

    /**
     * The view group the content is inflated into.
     */
    protected ViewGroup getImplContainer() {
        return this;
    }

    /**
     * The area that counts as inside the popup for touches.
     */
    protected View getContentArea() {
        return implView;
    }

    /**
     * The inflated content (getImplLayoutId), null before the first show.
     */
    public View getPopupImplView() {
        return implView;
    }

    /**
     * Places the popup once it is in the decor view. The default centres the content.
     */
    protected void doAttach() {
        if (implView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) implView.getLayoutParams();
            lp.gravity = Gravity.CENTER;
            implView.setLayoutParams(lp);
        }
    }

    /** Called when the popup is on screen. */
    protected void onShow() {
    }

    /** Called when the popup has been removed from the screen. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (status != Status.DISMISS) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            onCreate();
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        status = Status.SHOW;
        doAttach();
        watchActivity(activity);
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (status != Status.SHOW) {
            return;
        }
        status = Status.DISMISSING;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        unwatchActivity();
        status = Status.DISMISS;
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /**
     * Drops the content; a later show() builds it again.
     */
    public void destroy() {
        if (implView != null && implView.getParent() instanceof ViewGroup) {
            ((ViewGroup) implView.getParent()).removeView(implView);
        }
        implView = null;
        created = false;
    }

    /** True from show() until dismiss(). */
    public boolean isShow() {
        return status != Status.DISMISS;
    }

    public boolean isDismiss() {
        return status == Status.DISMISS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getContentArea();
        if (content != null && content.getVisibility() == VISIBLE
                && event.getX() >= content.getLeft() && event.getX() < content.getRight()
                && event.getY() >= content.getTop() && event.getY() < content.getBottom()) {
            // Inside the content: nothing under the popup gets it.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !isInNotDismissView(event)) {
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onClickOutside(this);
            }
            if (Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return !(popupInfo.isClickThrough || popupInfo.isTouchThrough);
    }

    private boolean isInNotDismissView(MotionEvent event) {
        if (popupInfo.notDismissWhenTouchInView == null) {
            return false;
        }
        int[] location = new int[2];
        for (View view : popupInfo.notDismissWhenTouchInView) {
            if (view == null || !view.isShown()) {
                continue;
            }
            view.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }

    private void watchActivity(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) {
                        return;
                    }
                    if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backPressedCallback);
        }
        if (activity instanceof LifecycleOwner) {
            observedLifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycleObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                }
            };
            observedLifecycle.addObserver(lifecycleObserver);
        }
    }

    private void unwatchActivity() {
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
        if (observedLifecycle != null) {
            observedLifecycle.removeObserver(lifecycleObserver);
            observedLifecycle = null;
            lifecycleObserver = null;
        }
    }

    /**
     * Location of a view relative to the popup's parent (the decor view).
     */
    protected Rect getAnchorRect(View anchor) {
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        int[] parentLocation = new int[2];
        if (getParent() instanceof View) {
            ((View) getParent()).getLocationInWindow(parentLocation);
        }
        int left = anchorLocation[0] - parentLocation[0];
        int top = anchorLocation[1] - parentLocation[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
