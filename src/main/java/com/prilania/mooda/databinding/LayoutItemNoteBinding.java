/*
 * View binding for a note list item: bind resolves five required child views by id inside a
 * ConstraintLayout root and stores them together with the root. inflate creates the layout,
 * optionally adds it to the parent, and then binds it. A layout missing any of the ids therefore
 * fails at inflation time with a NullPointerException naming that id.
 */
package com.prilania.mooda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.wpfmemo.mnfkj.R;

import com.prilania.mooda.widget.view.FontTextView;

public final class LayoutItemNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final FontTextView tvContent;
    @NonNull
    public final TextView tvDate;
    /**
     * Typed only as View, so a view of any class with id view_bg satisfies bind.
     */
    @NonNull
    public final View viewBg;

    private LayoutItemNoteBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout llContent, @NonNull LinearLayout llLayout, @NonNull FontTextView tvContent, @NonNull TextView tvDate, @NonNull View viewBg) {
        this.rootLayout = rootLayout;
        this.llContent = llContent;
        this.llLayout = llLayout;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.viewBg = viewBg;
    }

    @NonNull
    public static LayoutItemNoteBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception reports the first missing view,
        // checked in the order ll_content, ll_layout, tv_content, tv_date, view_bg.
        int id = R.id.ll_content;
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        if (llContent != null) {
            id = R.id.ll_layout;
            LinearLayout llLayout = view.findViewById(R.id.ll_layout);
            if (llLayout != null) {
                id = R.id.tv_content;
                FontTextView tvContent = view.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    id = R.id.tv_date;
                    TextView tvDate = view.findViewById(R.id.tv_date);
                    if (tvDate != null) {
                        id = R.id.view_bg;
                        View viewBg = view.findViewById(R.id.view_bg);
                        if (viewBg != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed; a root of another type throws ClassCastException here.
                            return new LayoutItemNoteBinding((ConstraintLayout)view, llContent, llLayout, tvContent, tvDate, viewBg);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutItemNoteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent, so no parent layout parameters are applied to the
        // root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutItemNoteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here so that bind receives the inflated root itself rather
        // than the parent, which inflate would otherwise return; attaching happens below through
        // addView.
        View v = layoutInflater.inflate(R.layout.layout_item_note, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws NullPointerException here.
            viewGroup.addView(v);
        }
        return bind(v);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
