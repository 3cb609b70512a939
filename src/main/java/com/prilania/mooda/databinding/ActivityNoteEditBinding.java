/*
 * Exposes the note edit screen's included title bar binding, rich editor and container. It also
 * holds a bindable click listener, which the implementation forwards to the title bar binding
 * rather than to any view of this layout.
 */
package com.prilania.mooda.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilania.mooda.widget.richEdit.RichEditView;

/** Binding of activity_note_edit.xml; includeTitle is its included layout_title_bar. */
public abstract class ActivityNoteEditBinding extends ViewDataBinding {
    @NonNull public final LayoutTitleBarBinding includeTitle;
    @NonNull public final RichEditView richEditView;
    @NonNull public final FrameLayout container;
    /**
     * Changing it through the setter sets dirty bit 0x2 in the implementation, which re-sends it
     * to the title bar on the next pass.
     */
    @Bindable protected View.OnClickListener mOnClickListener;

    protected ActivityNoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutTitleBarBinding includeTitle, RichEditView richEditView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.richEditView = richEditView;
        this.container = container;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
