/*
 * A page fragment with the fra_main_two layout and no view setup, whose click callback is bound to
 * the layout but matches no ids. It is not one of the four pages MainActivity creates.
 */
package com.prilania.mooda.ui.mime.main.fra;

import android.view.View;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.prilania.mooda.databinding.FraMainTwoBinding;

public class FourMainFragment extends BaseFragment<FraMainTwoBinding,BasePresenter> {

    public static FourMainFragment newInstance() {
        return new FourMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            
        }
    }

}
