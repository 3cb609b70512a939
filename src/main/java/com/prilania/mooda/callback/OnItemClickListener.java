package com.prilania.mooda.callback;

import com.brarefen.common.base.BaseRecylerAdapter;

/**
 * The app's item click listener; a subtype of the adapter's own so adapters accept it.
 */
public interface OnItemClickListener<T> extends BaseRecylerAdapter.OnItemClickListener<T> {
}
