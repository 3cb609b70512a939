/*
 * Hosts the four main pages in a ViewPager2 and keeps it in step with four tab radio buttons.
 * Selecting a tab moves the pager, and a page change checks the matching tab. initView builds the
 * fragment list and the tab list in the same index order, and both directions of the sync rely on
 * that order. The shared add button calls the create action of whichever page matches the checked
 * tab, using fragment references kept in fields. The tab listener is detached while the pager
 * checks a tab, so the two directions do not call back into each other.
 */
package com.prilania.mooda.ui.mime.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseView;
import com.brarefen.common.baseUi.baseAdapter.MainPager2Adapter;
import com.prilania.mooda.databinding.ActivityMainBinding;
import com.prilania.mooda.ui.mime.main.fra.MyMainFragment;
import com.prilania.mooda.ui.mime.main.fra.OneMainFragment;
import com.prilania.mooda.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.mooda.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {


    /**
     * Tab buttons are indexed like mFragmentList. Pager position i checks radiobuttons.get(i), so
     * both lists must be filled in the same order.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * These references let the add button call page methods directly. They stay null until
     * initView runs.
     */
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;


    @Override
    public void bindEvent() {
        // Chooses an action by the checked tab id. The last page's tab reuses the first page's
        // diary flow, and any other id does nothing.
        binding.ivAdd.setOnClickListener(view -> {
            if (binding.appTabbar.getCheckedRadioButtonId() == R.id.rb_one || binding.appTabbar.getCheckedRadioButtonId() == R.id.rb_my) {
                oneFra.createMoodDiary();
            } else if (binding.appTabbar.getCheckedRadioButtonId() == R.id.rb_two) {
                twoFra.createNote();
            } else if (binding.appTabbar.getCheckedRadioButtonId() == R.id.rb_three) {
                threeFra.showCreateDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void networkstateChange(boolean bNetworkState) {

    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentList);


        // With four pages, a limit of 4 keeps every page's fragment alive once it is created. The
        // pages called from the add button are then not rebuilt when the user switches tabs.
        binding.mainPage.setOffscreenPageLimit(4);
        // Swiping is turned off, so pages change only through the tab listener or setCurrentItem.
        binding.mainPage.setUserInputEnabled(false);
        //设置适配器
        binding.mainPage.setAdapter(mainPager2Adapter);
        //viewpager监听
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The listener is removed around setChecked, so checking the tab here does not
                // call setCurrentItem back into the pager.
                RadioButton radioButton = radiobuttons.get(position);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });


        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        com.brarefen.basecore.CoreManager.getInstance().initMain(this);
    }


    /**
     * One listener is shared by all four tabs and maps each tab id to its page index, 0 to 3.
     */
    @SuppressLint("NonConstantResourceId")
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking one radio button unchecks the previous one, which also fires this callback
            // with false. Only the newly checked button moves the pager.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one://日历
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my://我的
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }


    };


}
