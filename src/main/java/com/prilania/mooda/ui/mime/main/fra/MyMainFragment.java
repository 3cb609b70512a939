/*
 * Settings page that shows the current cache size and binds a switch to the personalized setting
 * stored through CoreManager. Taps on its rows lead to a cache-clear confirmation, the agreement
 * and privacy pages, about, and feedback. All rows share one click callback bound through the
 * data-binding variable. Each resume reports the MAIN_MY page position to CoreManager.
 */
package com.prilania.mooda.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.baseUi.AboutActivity;
import com.brarefen.common.baseUi.FeedbackActivity;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.common.widget.dialog.ConfirmDialog;
import com.prilania.mooda.common.App;
import com.prilania.mooda.databinding.FraMainMyBinding;
import com.prilania.mooda.utils.CacheUtils;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {

        // If the size lookup throws, the error is only printed and tvCache keeps its layout text.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));

        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean enabled = com.brarefen.basecore.CoreManager.getInstance().isPersonalizedOn(getActivity());
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not write the setting back.
        binding.stGxh.setChecked(enabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                com.brarefen.basecore.CoreManager.getInstance().setPersonalizedOn(getActivity(),isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including when the user returns from the activities this page
        // launches.
        com.brarefen.basecore.CoreManager.getInstance()
                .onPageResume(getActivity(), com.brarefen.basecore.PagePosition.MAIN_MY);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_clear:
                // The cache is cleared only on confirm; cancel does nothing.
                com.brarefen.common.widget.dialog.DialogUtils.showConfirmDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CacheUtils.clearAllCache(mContext);
                        ToastUtils.show("已清除缓存");
                        // The label is set to 0KB directly rather than measured again after
                        // clearing.
                        binding.tvCache.setText("0KB");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // Agreement and privacy open the same activity, chosen by the type extra, which holds
            // the enum constant's name. Only the privacy intent also carries the channel and
            // privacy URL from App.
            case R.id.ll_mine_tiaokuan:
                Intent intentAgreementPrivacy = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentAgreementPrivacy.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intentAgreementPrivacy.putExtra("replayCompanyName", "示例工作室");
                intentAgreementPrivacy.putExtra("replayAppName", "Keymemo记忆卡");
                startActivity(intentAgreementPrivacy);
                break;
            case R.id.ll_mine_yinsi:
                Intent intentPrivacy = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentPrivacy.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intentPrivacy.putExtra("replayCompanyName", "示例工作室");
                intentPrivacy.putExtra("replayAppName", "Keymemo记忆卡");
                intentPrivacy.putExtra("channelType", App.channel);
                intentPrivacy.putExtra("app_privacy", App.privacyUrl);
                startActivity(intentPrivacy);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;

        }
    }
}
