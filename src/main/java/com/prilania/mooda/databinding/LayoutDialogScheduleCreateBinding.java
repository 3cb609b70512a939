/*
 * Abstract binding for the schedule-create dialog layout, with typed references to its close and
 * confirm icons, seek bar, text input, title and root, plus a bindable click listener. The bind
 * and inflate overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.layout_dialog_schedule_create and cast the result. The subclass maps the views, hands
 * them to the constructor, and implements setOnClickListener to attach the listener to the two
 * icons.
 */
package com.prilania.mooda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.widget.view.FontTextView;
import com.prilania.mooda.widget.view.bubble.BubbleSeekBar;

public abstract class LayoutDialogScheduleCreateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivConfirm;

    /**
     * The layout's root LinearLayout itself, taken from slot 0 of the mapped bindings, not a child
     * view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BubbleSeekBar seekBar;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final FontTextView tvTitle;

    /**
     * Set only through the subclass setter; read back by getOnClickListener and applied when
     * bindings execute.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Arguments arrive in alphabetical order, unlike the field declarations. The subclass super
     * call passes slots 6, 4, 2, 1, 0, 5 and 3 to match, so ivClose is slot 2 and ivConfirm is
     * slot 1.
     */
    protected LayoutDialogScheduleCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView iv , ImageView ivClose, ImageView ivConfirm, LinearLayout rootView, BubbleSeekBar seekBar, FontTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.iv = iv;
        this.ivClose = ivClose;
        this.ivConfirm = ivConfirm;
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.tvTitle = tvTitle;
    }

    public static LayoutDialogScheduleCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogScheduleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()) ;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Deprecated
    public static LayoutDialogScheduleCreateBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutDialogScheduleCreateBinding) ViewDataBinding.bind(component, view, R.layout.layout_dialog_schedule_create);
    }

    @Deprecated
    @NonNull
    public static LayoutDialogScheduleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutDialogScheduleCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_schedule_create, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDialogScheduleCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogScheduleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the inflated root is returned detached.
        return (LayoutDialogScheduleCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_schedule_create, null, false, component);
    }

    /**
     * Implementations mark the listener dirty and request a rebind so that both icons pick it up.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
