/*
 * Callback with a single confirm action and no cancel path.
 */
package com.prilania.mooda.callback;

public interface OnConfirmListener {
    void onConfirm();
}
