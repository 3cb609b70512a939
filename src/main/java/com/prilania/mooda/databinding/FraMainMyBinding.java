/*
 * Holds the views of fra_main_my: five row layouts that share one bindable click listener, the
 * tvCache text and the stGxh switch. The implementation assigns the listener to all five rows on
 * each binding pass and gives the text and switch nothing.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** Binding of fra_main_my.xml. */
public abstract class FraMainMyBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llMineClear;
    @NonNull public final LinearLayout llMineTiaokuan;
    @NonNull public final LinearLayout llMineYinsi;
    @NonNull public final LinearLayout llMineAboutUs;
    @NonNull public final LinearLayout llMineMessage;
    @NonNull public final TextView tvCache;
    @NonNull public final SwitchCompat stGxh;
    /**
     * One handler serves all five rows, so it receives the clicked row as its view argument.
     */
    @Bindable protected View.OnClickListener mOnClickListener;

    /**
     * Parameters follow the implementation's slot order: the rows come first in slots 1 to 5, then
     * the text and the switch.
     */
    protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llMineClear, LinearLayout llMineTiaokuan, LinearLayout llMineYinsi,
            LinearLayout llMineAboutUs, LinearLayout llMineMessage, TextView tvCache,
            SwitchCompat stGxh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMineClear = llMineClear;
        this.llMineTiaokuan = llMineTiaokuan;
        this.llMineYinsi = llMineYinsi;
        this.llMineAboutUs = llMineAboutUs;
        this.llMineMessage = llMineMessage;
        this.tvCache = tvCache;
        this.stGxh = stGxh;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
