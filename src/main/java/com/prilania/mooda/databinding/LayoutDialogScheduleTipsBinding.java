/*
 * Abstract binding for the schedule tips dialog, exposing its single confirm button and a bindable
 * click listener. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call ViewDataBinding.bind or
 * inflateInternal with R.layout.layout_dialog_schedule_tips and cast the result. The subclass
 * supplies the button from slot 1 of its mapped views and implements setOnClickListener.
 */
package com.prilania.mooda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.widget.view.MediumBoldTextView;

public abstract class LayoutDialogScheduleTipsBinding extends ViewDataBinding {

    @NonNull
    public final MediumBoldTextView btnConfirm;

    /**
     * Written by the subclass setter and copied onto btnConfirm during the next binding pass.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observable fields this binding tracks; the subclass passes
     * 0.
     */
    protected LayoutDialogScheduleTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, MediumBoldTextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
    }

    public static LayoutDialogScheduleTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogScheduleTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()) ;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Deprecated
    public static LayoutDialogScheduleTipsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogScheduleTipsBinding) ViewDataBinding.bind(component, view, R.layout.layout_dialog_schedule_tips);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogScheduleTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding mapper returns this layout's generated binding for the
        // given layout id.
        return (LayoutDialogScheduleTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_schedule_tips, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogScheduleTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogScheduleTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutDialogScheduleTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_schedule_tips, null, false, component);
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
