package com.brarefen.common.base;

/** Marker for screen views; BaseActivity supplies networkstateChange. */
public interface BaseView {
}
