/*
 * Launch screen that first gates the app on the privacy agreement, then asks the presenter to
 * proceed. toMain prepares the splash for the app channel. Once it is prepared, start shows the
 * splash in the container and, when it finishes, opens MainActivity and closes this screen. Until
 * the user agrees, the permissions dialog holds startup: declining exits the app, and the
 * agreement and privacy links open a document screen.
 */
package com.prilania.mooda.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.wpfmemo.mnfkj.R;

import com.brarefen.basecore.SplashManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.VTBApplication;
import com.brarefen.common.baseUi.UserPrivacyOrAgreementActivity;
import com.brarefen.common.utils.PrivacyAgreementUtils;
import com.brarefen.common.widget.dialog.PermissionsDialog;
import com.prilania.mooda.common.App;
import com.prilania.mooda.databinding.ActivityLauncherBinding;
import com.prilania.mooda.ui.mime.main.MainActivity;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, since an earlier agreement calls
        // presenter.proceed at once.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    private void permissionsCheck() {
        if (!PrivacyAgreementUtils.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.proceed();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // Touches on the masker are consumed while the splash manager reports that it is blocking
        // touch; otherwise they pass through to the views underneath.
        binding.masker.setOnTouchListener((view, motionEvent) -> {
            if (SplashManager.getInstance().isBlockingTouch()) {
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void toMain() {
        // start runs only after the splash manager signals that preparation is done.
        SplashManager.getInstance().prepare(this, App.channel, new SplashManager.OnPrepareListener() {
            @Override
            public void onPrepared() {
                start();
            }
        });
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.OnActionListener() {
            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The document type is sent as the enum constant's name string.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "晨光软件工作室");
                intent.putExtra("replayAppName", "Keymemo记忆卡");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "晨光软件工作室");
                intent.putExtra("replayAppName", "Keymemo记忆卡");
                // Only the privacy screen also gets the channel and the privacy URL from App.
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // Acceptance is reported to the application before proceeding, and the flag is
                // stored afterwards, so the dialog is skipped on later launches.
                VTBApplication.getInstance().onPrivacyAccepted();
                presenter.proceed();
                PrivacyAgreementUtils.setAgreed(LauncherActivity.this, true);
            }
        });
        // The dialog is not shown if the activity is already finishing.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    private void start() {
        SplashManager.getInstance().showSplash(this, binding.container, new SplashManager.OnSplashFinishListener() {
            @Override
            public void onFinish() {
                // finish removes the launcher from the back stack, so Back from the main screen
                // does not return here.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
