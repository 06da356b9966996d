/*
 * Base activity that builds its screen from a generic view binding, wires a presenter, and runs a
 * fixed start-up sequence: register with AppManager, inflate and show the binding, create the
 * presenter, then gate on isLogin and getIntentData before calling initTitle, initView and
 * loadData. Subclasses override those hooks, and the IBaseActivityView methods give presenters
 * shared loading dialogs, toasts, empty views, token-expiry handling and runtime permission
 * requests. Permission requests keep the requested permissions and callback in fields so the
 * result can still be reported after the user returns from the system settings screen. onDestroy
 * undoes the AppManager registration and any EventBus subscription.
 */
package com.telrelin.base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrelin.base.R;
import com.telrelin.base.base.iview.IBaseActivityView;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.databinding.EmptyViewBinding;
import com.telrelin.base.databinding.PermissionDescDialogBinding;
import com.telrelin.base.interfaces.OnNoFastClickListener;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.utils.AppManager;
import com.telrelin.base.view.dialog.LoadingDialog;
import com.telrelin.base.view.dialog.OperateConfirmDialog;
import com.telrelin.base.view.dialog.TokenInvalidDialog;
import com.telrelin.base.view.toast.ToastUtils;
import com.telrelin.base.view.widget.dialog.ApplicationDialog;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements IBaseActivityView {
    public static final String EXTRA_DATA = "extra_data";
    private static final String TAG = "BaseActivity";
    /**
     * Filled by initBiding from the first type argument; it stays null when the runtime class does
     * not extend BaseActivity with concrete type arguments, and onCreate dereferences it
     * immediately afterwards.
     */
    public T binding;
    public BaseActivity mActivity;
    public P mPresenter;
    /**
     * Set by each getPermission call and read by onActivityResult, so a later request replaces the
     * permissions and callback of an earlier one.
     */
    private String[] perms;
    private TypeCallback permsCallback;
    /**
     * Holds the most recent explanation dialog so either permission outcome can close it.
     */
    private ApplicationDialog permsDescDialog;
    private Bundle savedInstanceState;
    private String title;
    /**
     * Pre-built contract that subclasses can pass when registering result launchers for
     * launchActivity(Class, ActivityResultLauncher).
     */
    public ActivityResultContracts.StartActivityForResult startActivityForResult = new ActivityResultContracts.StartActivityForResult();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("MLB", getClass().getSimpleName());
        this.savedInstanceState = bundle;
        this.mActivity = this;
        // Registration comes first so AppManager.finishAllActivity can also close screens that
        // finish during this method.
        AppManager.getAppManager().addActivity(this);
        // The binding must exist before setContentView, which shows its root view.
        initBiding();
        setContentView(this.binding.getRoot());
        // The presenter is created before the login and intent checks, so it exists even on
        // screens that finish straight away.
        this.mPresenter = getPresenter();
        // Login is checked before intent data; either failure shows a toast and finishes without
        // calling initTitle, initView or loadData.
        if (!isLogin()) {
            showToast("请登录后使用");
            finish();
        } else if (!getIntentData(getIntent())) {
            showToast(R.string.jump_empty_param);
            finish();
        } else {
            // The title is read only after both checks pass, so initTitle() uses whatever title
            // the activity has at this point.
            this.title = getTitle().toString();
            initTitle();
            initView();
            loadData();
        }
    }

    // Inflates the view binding named by the first type argument through its static inflate(LayoutInflater).
    private void initBiding() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            try {
                // Example: for a subclass declared as BaseActivity<FooBinding, P>, this calls
                // FooBinding.inflate(getLayoutInflater()) statically, which is why the receiver
                // passed to invoke is null.
                this.binding = (T) ((Class) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException("Failed to inflate view binding for " + getClass().getName(), e);
            }
        }
    }

    public void initTitle() {
        initTitle(this.title);
    }

    public void initTitle(String text) {
        new Toolbar.Builder(this).setTitle(text).build();
    }

    /**
     * Hook for reading launch extras; returning false makes onCreate show the missing-parameter
     * toast and finish.
     */
    public boolean getIntentData(Intent intent) {
        return true;
    }

    /**
     * Default presenter is a plain BasePresenter cast to P; subclasses whose P is a subtype must
     * override this.
     */
    public P getPresenter() {
        return (P) new BasePresenter(this);
    }

    public void loadData() {
    }

    public void initView() {
    }

    /**
     * Hook for screens that need a signed-in user; the default lets every screen open.
     */
    public boolean isLogin() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: returning from the permission settings screen
        if (requestCode == 1025) {
            if (this.permsCallback != null) {
                // Reports the permission state of the stored perms again, since the user may have
                // changed it in settings rather than through the request dialog.
                this.permsCallback.callback(XXPermissions.isGranted(this, this.perms));
            }
        }
    }

    @Override
    public void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        // Checked first because the base class only subscribes if a subclass registered this
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public Bundle getSavedInstanceState() {
        return this.savedInstanceState;
    }

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void launchActivity(Class<?> cls, ActivityResultLauncher<Intent> activityResultLauncher) {
        activityResultLauncher.launch(new Intent(this, cls));
    }

    public void launchActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    public Activity getMActivity() {
        return this.mActivity;
    }

    @Override
    public void showDialog() {
        showDialog(null);
    }

    @Override
    public void showDialog(String message) {
        LoadingDialog.build(this.mActivity, message);
    }

    @Override
    public void dismiss() {
        // Skips the dialog call once the activity is destroyed, since late network callbacks may
        // still call dismiss.
        if (this.mActivity.isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this.mActivity, message);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(this.mActivity, getResources().getString(resId));
    }

    @Override
    public void showToast(BaseDataSimple baseDataSimple) {
        // A null response or one with an empty message falls back to the generic network error
        // string.
        if (baseDataSimple != null && !TextUtils.isEmpty(baseDataSimple.getMessage())) {
            showToast(baseDataSimple.getMessage());
        } else {
            showToast(R.string.network_error);
        }
    }

    @Override
    public void onTokenInvalid(final Class cls) {
        // Whatever the dialog reports, the target screen is started and then every tracked
        // activity is finished, leaving the new screen on top.
        TokenInvalidDialog.build(this.mActivity, confirmed -> {
            BaseActivity.this.launchActivity(cls);
            AppManager.getAppManager().finishAllActivity();
        });
    }

    @Override
    public void showEmptyView(BaseQuickAdapter baseQuickAdapter, int iconRes, CharSequence tipTitle, String tipDesc, String buttonText, OnNoFastClickListener onNoFastClickListener) {
        // Any previous empty view is always removed, so calling this while the adapter has items
        // simply clears it.
        if (baseQuickAdapter.hasEmptyView()) {
            baseQuickAdapter.removeEmptyView();
        }
        if (baseQuickAdapter.getItemCount() == 0) {
            EmptyViewBinding emptyBinding = EmptyViewBinding.inflate(getLayoutInflater());
            // An icon resource of 0 means no icon; the image view is hidden with GONE.
            if (iconRes != 0) {
                emptyBinding.emptyIcon.setVisibility(0);
                emptyBinding.emptyIcon.setImageResource(iconRes);
            } else {
                emptyBinding.emptyIcon.setVisibility(8);
            }
            if (!TextUtils.isEmpty(tipTitle)) {
                emptyBinding.tipTitle.setVisibility(0);
                emptyBinding.tipTitle.setText(tipTitle);
            } else {
                emptyBinding.tipTitle.setVisibility(8);
            }
            if (!TextUtils.isEmpty(tipDesc)) {
                emptyBinding.tipDesc.setVisibility(0);
                emptyBinding.tipDesc.setText(tipDesc);
            } else {
                emptyBinding.tipDesc.setVisibility(8);
            }
            // Without button text the button becomes INVISIBLE rather than GONE, so it keeps its
            // layout space; the listener is attached only when both text and listener are given.
            if (!TextUtils.isEmpty(buttonText)) {
                emptyBinding.emptyButton.setVisibility(0);
                emptyBinding.emptyButton.setText(buttonText);
                if (onNoFastClickListener != null) {
                    emptyBinding.emptyButton.setOnClickListener(onNoFastClickListener);
                }
            } else {
                emptyBinding.emptyButton.setVisibility(4);
            }
            baseQuickAdapter.setEmptyView(emptyBinding.getRoot());
        }
    }

    @Override
    public void getPermission(final BaseActivity baseActivity, String[] permissions, final String permTitle, final String permDesc, final TypeCallback<Boolean> typeCallback) {
        this.perms = permissions;
        this.permsCallback = typeCallback;
        // Already-granted permissions report true at once and skip both the explanation dialog and
        // the system request.
        if (XXPermissions.isGranted(baseActivity, permissions)) {
            if (typeCallback != null) {
                typeCallback.callback(true);
                return;
            }
            return;
        }
        // The explanation dialog is shown while the system request is running and is closed in
        // both callbacks below.
        showPermsDescDialog(permTitle, permDesc);
        XXPermissions.with(baseActivity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean never) {
                if (BaseActivity.this.permsDescDialog != null && BaseActivity.this.permsDescDialog.isShowing()) {
                    BaseActivity.this.permsDescDialog.dismiss();
                }
                // For permanently denied permissions, confirming opens the settings screen with
                // request code 1025, whose result arrives in onActivityResult with the permissions
                // stored above.
                if (never) {
                    OperateConfirmDialog.build(BaseActivity.this.mActivity, permTitle, permDesc, "取消", "去授权", confirmed -> {
                        if (confirmed) {
                            XXPermissions.startPermissionActivity(baseActivity, list, 1025);
                        } else if (typeCallback != null) {
                            typeCallback.callback(false);
                        }
                    });
                } else if (typeCallback != null) {
                    typeCallback.callback(false);
                }
            }

            @Override
            public void onGranted(List<String> list, boolean all) {
                if (BaseActivity.this.permsDescDialog != null && BaseActivity.this.permsDescDialog.isShowing()) {
                    BaseActivity.this.permsDescDialog.dismiss();
                }
                // With a partial grant, confirming restarts the whole request through
                // getPermission, which reports true at once if everything is granted by then.
                if (!all) {
                    OperateConfirmDialog.build(BaseActivity.this.mActivity, "温馨提示", "多个权限中有部分权限授权成功，还存在有未正常授权权限，是否继续获取授权？", "取消", "获取授权", confirmed -> {
                        if (confirmed) {
                            BaseActivity.this.getPermission(baseActivity, permissions, permTitle, permDesc, typeCallback);
                        } else if (typeCallback != null) {
                            typeCallback.callback(false);
                        }
                    });
                } else if (typeCallback != null) {
                    typeCallback.callback(true);
                }
            }
        });
    }

    private void showPermsDescDialog(String descTitle, String desc) {
        PermissionDescDialogBinding descBinding = PermissionDescDialogBinding.inflate(getLayoutInflater());
        descBinding.title.setText(descTitle);
        descBinding.desc.setText(desc);
        // Uses the perms_desc_dialog style and keeps the dialog reference so the permission
        // callbacks can dismiss it.
        this.permsDescDialog = new ApplicationDialog.Builder(this, R.style.perms_desc_dialog).setContentView(descBinding.getRoot()).setWidthAndHeight(-1, -2).setGravity(48).show();
    }
}
