/*
 * Exposes the diary edit screen's included title bar binding and its rich text editor to callers.
 * It declares no bindable variables, so setVariable in the implementation returns false for every
 * id.
 */
package com.prilania.mooda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prilania.mooda.widget.richEdit.RichEditView;

/**
 * Binding for activity_mood_diary_edit: the included title bar and the rich editor.
 */
public abstract class ActivityMoodDiaryEditBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final RichEditView richEditView;

  protected ActivityMoodDiaryEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding includeTitle, RichEditView richEditView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.richEditView = richEditView;
  }
}
