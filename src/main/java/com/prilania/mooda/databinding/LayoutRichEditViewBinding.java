/*
 * Holds typed handles to every view of the rich-text editing layout, plus one bindable click
 * listener, and offers static factories that either inflate that layout or attach to a tree that
 * is already inflated. The constructor fills each final field once from views found in the tree,
 * so callers reach the title box, the RichEditText, the formatting icons, the mood header, the
 * draft buttons and the recorder without any lookups. The listener is only stored here: the
 * subclass setter marks it dirty and schedules a rebind, and the views receive it on the next
 * binding pass. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.prilania.mooda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.widget.recorder.view.MP3RecordView;
import com.prilania.mooda.widget.view.FontTextView;
import com.yuruiyin.richeditor.RichEditText;

public abstract class LayoutRichEditViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearContent;

  @NonNull
  public final Button btnClearDraft;

  @NonNull
  public final Button btnCreateJson;

  @NonNull
  public final Button btnRestoreDraft;

  @NonNull
  public final Button btnSaveDraft;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAddDivider;

  @NonNull
  public final ImageView ivAddGame;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivAddSameImageForTest;

  @NonNull
  public final ImageView ivBlockquote;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivHeadline;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivMoodCurve;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivStrikeThrough;

  @NonNull
  public final ImageView ivUnderline;

  @NonNull
  public final ImageView ivUndo;

  /**
   * Nested binding for an included layout rather than a View, so the toolbar views inside that
   * include are reached through this object's own fields.
   */
  @NonNull
  public final LayoutRichEditBottomToolsBinding layoutBottomTools;

  @NonNull
  public final ConstraintLayout layoutMood;

  @NonNull
  public final RichEditText richEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContentJson;

  @NonNull
  public final FontTextView tvDate;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final FontTextView tvMoodName;

  @NonNull
  public final FontTextView tvWeek;

  @NonNull
  public final LinearLayout vgHeadline;

  @NonNull
  public final LinearLayout vgRoot;

  @NonNull
  public final MP3RecordView viewRecord;

  /**
   * One listener object is shared by several views, and the subclass decides which ones; in
   * LayoutRichEditViewBindingImpl those are ivAddImage, ivMood, ivRedo, ivUndo and tvDate, so a
   * handler must tell clicks apart by the view it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The count passed as _localFieldCount sets how many observable fields the base class tracks for
   * change callbacks; the concrete subclass passes 1, for the included bottom-tools binding.
   */
  protected LayoutRichEditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClearContent, Button btnClearDraft, Button btnCreateJson, Button btnRestoreDraft,
      Button btnSaveDraft, EditText etTitle, ImageView ivAddDivider, ImageView ivAddGame,
      ImageView ivAddImage, ImageView ivAddSameImageForTest, ImageView ivBlockquote,
      ImageView ivBold, ImageView ivHeadline, ImageView ivItalic, ImageView ivMood,
      ImageView ivMoodCurve, ImageView ivRedo, ImageView ivStrikeThrough, ImageView ivUnderline,
      ImageView ivUndo, LayoutRichEditBottomToolsBinding layoutBottomTools,
      ConstraintLayout layoutMood, RichEditText richEditText, ScrollView scrollView,
      TextView tvContentJson, FontTextView tvDate, TextView tvHeadline, FontTextView tvMoodName,
      FontTextView tvWeek, LinearLayout vgHeadline, LinearLayout vgRoot,
      MP3RecordView viewRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearContent = btnClearContent;
    this.btnClearDraft = btnClearDraft;
    this.btnCreateJson = btnCreateJson;
    this.btnRestoreDraft = btnRestoreDraft;
    this.btnSaveDraft = btnSaveDraft;
    this.etTitle = etTitle;
    this.ivAddDivider = ivAddDivider;
    this.ivAddGame = ivAddGame;
    this.ivAddImage = ivAddImage;
    this.ivAddSameImageForTest = ivAddSameImageForTest;
    this.ivBlockquote = ivBlockquote;
    this.ivBold = ivBold;
    this.ivHeadline = ivHeadline;
    this.ivItalic = ivItalic;
    this.ivMood = ivMood;
    this.ivMoodCurve = ivMoodCurve;
    this.ivRedo = ivRedo;
    this.ivStrikeThrough = ivStrikeThrough;
    this.ivUnderline = ivUnderline;
    this.ivUndo = ivUndo;
    this.layoutBottomTools = layoutBottomTools;
    this.layoutMood = layoutMood;
    this.richEditText = richEditText;
    this.scrollView = scrollView;
    this.tvContentJson = tvContentJson;
    this.tvDate = tvDate;
    this.tvHeadline = tvHeadline;
    this.tvMoodName = tvMoodName;
    this.tvWeek = tvWeek;
    this.vgHeadline = vgHeadline;
    this.vgRoot = vgRoot;
    this.viewRecord = viewRecord;
  }

  /**
   * Calling this does not touch the views at once: the implementation sets a dirty bit and
   * requests a rebind, so the listeners are attached during the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Passing root supplies layout parameters for the inflated tree, and attachToRoot decides
   * whether the tree is also added to root.
   */
  @NonNull
  public static LayoutRichEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRichEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRichEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class inflateInternal builds, and the result is
    // cast to this abstract type.
    return ViewDataBinding.<LayoutRichEditViewBinding>inflateInternal(inflater, R.layout.layout_rich_edit_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRichEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRichEditViewBinding>inflateInternal(inflater, R.layout.layout_rich_edit_view, null, false, component);
  }

  /**
   * The view must be the root of layout_rich_edit_view; bind resolves the binding class from the
   * layout id, not from the view passed in.
   */
  public static LayoutRichEditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRichEditViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRichEditViewBinding)bind(component, view, R.layout.layout_rich_edit_view);
  }
}
