/*
 * View contract through which the launch presenter moves on to the splash and main screen by
 * calling toMain.
 */
package com.prilania.mooda.ui.mime.launcher;

import com.brarefen.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
