/*
 * Generic base activity holding a binding of type B and a presenter of type P.
 * setDataBindingLayout sets the content view through data binding and then calls initView and
 * bindEvent in that order, so both see a non-null binding. createPresenter only stores the
 * presenter it is given.
 */
package com.brarefen.common.base;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity {
    protected B binding;
    protected P presenter;
    /**
     * Lets subclasses and lambdas use the activity as a Context.
     */
    protected AppCompatActivity mContext = this;

    /** Sets the content view through data binding, then runs initView() and bindEvent(). */
    protected void setDataBindingLayout(int layoutId) {
        // Must be called before anything reads binding.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    /** No loading dialog is used in this app. */
    public void hideLoadingDialog() {
    }

    public void networkstateChange(boolean bNetworkState) {
    }

    protected void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
