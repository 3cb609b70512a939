/*
 * Presenter contract for the launch screen; proceed continues startup once the privacy agreement
 * is accepted or already on record.
 */
package com.prilania.mooda.ui.mime.launcher;

import com.brarefen.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {
    void proceed();
}
