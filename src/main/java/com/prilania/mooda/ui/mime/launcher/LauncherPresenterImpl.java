/*
 * Launcher presenter that sends its view straight to the main screen when asked to proceed.
 */
package com.prilania.mooda.ui.mime.launcher;

public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceed() {
        view.toMain();
    }
}
