/*
 * Inflates a view binding by reflection, creates a presenter, and then runs a fixed setup sequence
 * once the view exists: argument check, title, views, data. It also implements the view contract
 * that a presenter calls back into: loading dialog, toasts, a token-expiry dialog, adapter empty
 * views and runtime permission requests. A permission request stores its permissions and callback
 * in fields. That way, when the user returns from the system settings page and onActivityResult
 * runs, the grant state can be checked again and reported to the same callback. EventBus
 * registration is left to subclasses; onDestroy only unregisters.
 */
package com.telrelin.base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrelin.base.R;
import com.telrelin.base.base.iview.IBaseFragmentView;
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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the binding class taken from the subclass's first type argument; P is the presenter type
 * that getPresenter returns.
 */
public abstract class BaseFragment<T extends ViewBinding, P extends BasePresenter> extends Fragment implements IBaseFragmentView {
    private static final String TAG = "BaseFragment";
    public static final String EXTRA_DATA = "extra_data";
    public T binding;
    public P mPresenter;

    public Activity mActivity;
    /**
     * Subclasses can pass this contract to registerForActivityResult to get the launcher that
     * launchActivity expects.
     */
    public ActivityResultContracts.StartActivityForResult startActivityForResult = new ActivityResultContracts.StartActivityForResult();

    /**
     * Explanation dialog shown at the top of the screen while the system permission prompt is up;
     * both onGranted and onDenied dismiss it if it is still showing.
     */
    private ApplicationDialog permsDescDialog;
    /**
     * 权限申请的使用
     */
    private String[] perms;
    /**
     * Holds the perms and callback from the most recent getPermission call until the settings page
     * returns; a later request overwrites both.
     */
    private TypeCallback<Boolean> permsCallback;


    /**
     * 解析接口传递的泛型
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is a ParameterizedType only when the concrete class directly extends BaseFragment
        // with type arguments. For example, class HomeFragment extends
        // BaseFragment<FragmentHomeBinding, HomePresenter> yields FragmentHomeBinding as argument
        // 0.
        Type superClass = this.getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            try {
                Class<T> classType = (Class<T>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                // The generated inflate(LayoutInflater, ViewGroup, boolean) is static, so invoke
                // gets a null receiver; attachToParent is false because the fragment framework
                // attaches the returned root itself.
                binding = (T) classType.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null,getLayoutInflater(), container, false);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // Reflection failures are rethrown unchecked, naming the fragment class so the
                // failing subclass is visible.
                throw new RuntimeException("Failed to inflate view binding for " + getClass().getName(), e);
            }
        }
        // Captured here, before onViewCreated, so every helper below that uses mActivity has it
        // from setup onward.
        mActivity = getActivity();
        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter exists before getIntentData and the init steps run, so subclasses can use
        // it in any of them.
        mPresenter = getPresenter();
        // When getIntentData returns false, initTitle, initView and loadData are all skipped,
        // which lets a subclass refuse to set up without the arguments it needs.
        if(getIntentData(getArguments())){
            initTitle();
            initView();
            loadData();
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // The isRegistered check lets subclasses that never register with EventBus pass through
        // this method unchanged.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收数据，返回是否接收成功
     */
    public boolean getIntentData(Bundle bundle) {
        // By default any bundle is accepted, null included.
        return true;
    }

    /**
     * 初始化头一些处理
     */
    public void initTitle(){

    }

    public void initView(){

    }

    public void loadData(){

    }

    /**
     * Subclasses that need their own presenter type override this; the default builds a plain
     * BasePresenter bound to this view.
     */
    public P getPresenter() {
        return (P) new BasePresenter(this);
    }

    /**
     * 回退返回按钮
     */
    public boolean onHandleBackPressed() {
        // False means this fragment does not consume the back press.
        return false;
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从应用权限设置页面返回
        if (requestCode == 1025) {
            // 1025 is the request code passed to startPermissionActivity in onDenied; on return,
            // the stored perms are checked again and the result goes to the stored callback.
            if (permsCallback != null) {
                permsCallback.callback(XXPermissions.isGranted(requireActivity(), perms));
            }
        }
    }

    public void startActivity(@NonNull Class<?> cls) {
        // With a negative request code, startActivityForResult behaves as a plain start that
        // delivers no result.
        startActivity(cls, -1);
    }

    /**
     * Uses the Activity Result API instead of onActivityResult; the caller supplies a launcher
     * registered against startActivityForResult or a similar contract.
     */
    public void launchActivity(@NonNull Class<?> cls, @NonNull ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(mActivity, cls));
    }

    public void startActivity(@NonNull Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    @Override
    public Activity getMActivity() {
        return mActivity;
    }

    @Override
    public void showDialog() {
        showDialog(null);
    }

    @Override
    public void showDialog(String message) {
        LoadingDialog.build(mActivity, message);
    }

    @Override
    public void dismiss() {
        // The loading dialog is not dismissed once the host activity has been destroyed.
        if (mActivity.isDestroyed()) {
            return;
        }
        LoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(mActivity, getResources().getString(resId));
    }

    @Override
    public void showToast(BaseDataSimple data) {
        // A null response, or one without a message, falls back to the generic network_error
        // string.
        if (null == data || TextUtils.isEmpty(data.getMessage())) {
            showToast(R.string.network_error);
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void onTokenInvalid(Class clazz) {
        // On confirm, the target screen is started before AppManager finishes every tracked
        // activity.
        TokenInvalidDialog.build(mActivity, (v)->{
            startActivity(clazz);
            AppManager.getAppManager().finishAllActivity();
        });
    }

    @Override
    public void showEmptyView(BaseQuickAdapter adapter, @DrawableRes int icon, CharSequence title, String desc, String buttonTip, OnNoFastClickListener listener) {
        // Any previous empty view is removed first, so the adapter's current item count decides
        // the result: with items nothing is shown, with zero items a fresh empty view is attached.
        if (adapter.hasEmptyView()) {
            adapter.removeEmptyView();
        }
        if (adapter.getItemCount() == 0) {
            EmptyViewBinding viewBinding = EmptyViewBinding.inflate(getLayoutInflater());
            // Each part is optional: a zero icon, an empty title, an empty description or empty
            // button text hides that view. The click listener is attached only when it is
            // non-null.
            if (icon != 0) {
                viewBinding.emptyIcon.setVisibility(View.VISIBLE);
                viewBinding.emptyIcon.setImageResource(icon);
            } else {
                viewBinding.emptyIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(title)) {
                viewBinding.tipTitle.setVisibility(View.VISIBLE);
                viewBinding.tipTitle.setText(title);
            } else {
                viewBinding.tipTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(desc)) {
                viewBinding.tipDesc.setVisibility(View.VISIBLE);
                viewBinding.tipDesc.setText(desc);
            } else {
                viewBinding.tipDesc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(buttonTip)) {
                viewBinding.emptyButton.setVisibility(View.VISIBLE);
                viewBinding.emptyButton.setText(buttonTip);
                if (listener != null) {
                    viewBinding.emptyButton.setOnClickListener(listener);
                }
            } else {
                viewBinding.emptyButton.setVisibility(View.GONE);
            }
            adapter.setEmptyView(viewBinding.getRoot());
        }
    }

    @Override
    public void getPermission(BaseFragment fragment, String[] permissions, String title, String desc, TypeCallback<Boolean> callback) {
        // Stored before anything else so that onActivityResult can still report to this callback
        // if the user is sent to the settings page.
        perms = permissions;
        permsCallback = callback;
        // If everything is already granted, the callback gets true at once, with no dialog and no
        // request.
        if (XXPermissions.isGranted(fragment.mActivity, permissions)) {
            if (callback != null) {
                callback.callback(true);
            }
        } else {
            // The explanation dialog appears before the request, so it stays on screen while the
            // system prompt is shown.
            showPermsDescDialog(title, desc);
            XXPermissions.with(fragment)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> grantedList, boolean allGranted) {
                            if (permsDescDialog != null && permsDescDialog.isShowing()) {
                                permsDescDialog.dismiss();
                            }
                            // 部分权限未授权，询问是否继续申请
                            if (!allGranted) {
                                // Partial grant: confirming calls getPermission again with the
                                // same arguments, which requests only what is still missing;
                                // cancelling reports false.
                                OperateConfirmDialog.build(mActivity, "温馨提示", "多个权限中有部分权限授权成功，还存在有未正常授权权限，是否继续获取授权？", "取消", "获取授权", confirmed -> {
                                    if (confirmed) {
                                        getPermission(fragment, permissions, title, desc, callback);
                                        return;
                                    }
                                    if (callback != null) {
                                        callback.callback(false);
                                    }
                                });
                                return;
                            }
                            if (callback != null) {
                                callback.callback(true);
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> deniedList, boolean doNotAskAgain) {
                            if (permsDescDialog != null && permsDescDialog.isShowing()) {
                                permsDescDialog.dismiss();
                            }
                            // A permanent denial offers the settings page, and the answer then
                            // arrives in onActivityResult; cancelling, or a denial the user can
                            // still be asked about again, reports false immediately.
                            if (doNotAskAgain) {
                                OperateConfirmDialog.build(fragment.getMActivity(), 0, title, desc, Gravity.CENTER, false, "取消", "去授权", confirmed -> {
                                    if (confirmed) {
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(fragment, deniedList, 1025);
                                        return;
                                    }
                                    if (callback != null) {
                                        callback.callback(false);
                                    }
                                });
                            } else {
                                if (callback != null) {
                                    callback.callback(false);
                                }
                            }
                        }
                    });
        }

    }

    private void showPermsDescDialog(String title, String desc) {
        PermissionDescDialogBinding viewBinding = PermissionDescDialogBinding.inflate(getLayoutInflater());
        viewBinding.title.setText(title);
        viewBinding.desc.setText(desc);
        // Width -1 and height -2 are the MATCH_PARENT and WRAP_CONTENT layout values, giving a
        // full-width dialog pinned to the top.
        permsDescDialog = new ApplicationDialog.Builder(getActivity(), R.style.perms_desc_dialog)
                .setContentView(viewBinding.getRoot())
                .setWidthAndHeight(-1, -2)
                .setGravity(Gravity.TOP)
                .show();
    }
}
