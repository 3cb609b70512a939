package com.brarefen.common.base;

/** Marker for screen presenters. */
public interface BasePresenter {
}
