// Stand-in for the app's BaseRecyclerViewAdapterHelper addition
// com.chad.library.adapter.base.viewholder.BaseViewBindingHolder: a BaseViewHolder that carries the
// item's ViewBinding. The adapter builds it through the (View) constructor; the binding is attached
// afterwards with setViewBinding (usually in onItemViewHolderCreated).
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class BaseViewBindingHolder<VB extends ViewBinding> extends BaseViewHolder {

    public VB binding;

    public BaseViewBindingHolder(@NonNull View view) {
        super(view);
    }

    public void setViewBinding(VB binding) {
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }
}
