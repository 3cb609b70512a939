/*
 * Declares the typed view fields and the bindable click listener for the confirm dialog layout,
 * along with the static entry points that produce a binding for it. Each bind or inflate overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * component overload. That overload calls ViewDataBinding.bind or inflateInternal with
 * R.layout.layout_dialog_confirm and casts the result. The concrete subclass resolves the views,
 * passes them to the constructor, and implements setOnClickListener so that a new listener reaches
 * the buttons on the next binding pass.
 */
package com.prilania.mooda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.widget.view.MediumBoldTextView;

public abstract class LayoutDialogConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final MediumBoldTextView content;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llDialog;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    /**
     * Written only by the subclass setter; getOnClickListener reads it back, and the subclass
     * copies it onto both buttons when bindings execute.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Parameter order is fixed by the subclass's super call, which supplies each view from its
     * mapped bindings array; swapping two arguments of the same type would bind the wrong view
     * without any error.
     */
    protected LayoutDialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, MediumBoldTextView content, LinearLayout linearLayout, LinearLayout llDialog, TextView tvTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.content = content;
        this.linearLayout = linearLayout;
        this.llDialog = llDialog;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    public static LayoutDialogConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()) ;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Deprecated
    public static LayoutDialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogConfirmBinding) ViewDataBinding.bind(component, view, R.layout.layout_dialog_confirm);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutDialogConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller has to add getRoot() to a
        // view hierarchy itself.
        return (LayoutDialogConfirmBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_confirm, null, false, component);
    }

    /**
     * Implementations must store the listener and schedule a rebind; assigning the field alone
     * does not change the buttons.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
