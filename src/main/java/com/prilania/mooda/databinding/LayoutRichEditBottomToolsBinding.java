/*
 * Typed references to the rich-edit bottom bar: the record panel views, the colour list, the panel
 * container and four of the tool images, plus one click listener the subclass spreads over its
 * tool buttons. The subclass fills the final fields once through the protected constructor.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for layout_rich_edit_bottom_tools: the tool row plus the colour / record panel container.
 * onClickListener goes to every tool button.
 */
public abstract class LayoutRichEditBottomToolsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAlign;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordInsert;

  @NonNull
  public final ImageView ivRecordReset;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvRecordText;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * Read during the subclass bind pass; null clears the tool buttons' listeners.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The parameter order differs from the slot order in the subclass array, so each cast there must
   * line up with this list.
   */
  protected LayoutRichEditBottomToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecord, FrameLayout flContainer, ImageView ivAlign, ImageView ivRecord,
      ImageView ivRecordInsert, ImageView ivRecordReset, RecyclerView rvColor, TextView tvRecordText,
      TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecord = clRecord;
    this.flContainer = flContainer;
    this.ivAlign = ivAlign;
    this.ivRecord = ivRecord;
    this.ivRecordInsert = ivRecordInsert;
    this.ivRecordReset = ivRecordReset;
    this.rvColor = rvColor;
    this.tvRecordText = tvRecordText;
    this.tvRecordTime = tvRecordTime;
  }

  /**
   * The buttons get the listener only at the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
