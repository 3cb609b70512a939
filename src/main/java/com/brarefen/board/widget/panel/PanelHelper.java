/*
 * Inserts the layers strip as the first child of the bottom bar and rebuilds its rows on
 * setLayers. Each row has a thumbnail, a numbered visibility box and tap-to-select, and reports to
 * PanelListener. attach also puts a global layout listener on the root view: the first callback
 * reports onReady once, and every callback checks for the soft keyboard and reports only when its
 * state changes. setLayers needs attach to have run first, since attach sets the row container.
 */
package com.brarefen.board.widget.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarefen.board.R;
import com.brarefen.board.model.LayerData;

import java.util.List;

/**
 * The layers strip placed at the top of the bottom bar: a thumbnail and a visibility box per layer,
 * tap to select. Also watches the window for the soft keyboard.
 */
public class PanelHelper {
    public interface PanelListener {
        void onKeyboardChanged(boolean keyboardVisible);

        void onReady();

        void onLayerVisibilityChanged(int index, boolean visible);

        void onLayerSelected(int index);
    }

    private final Context mContext;
    private final PanelListener mListener;
    private LinearLayout mLayers;
    /**
     * Makes onReady fire on the first layout pass only.
     */
    private boolean mReady;
    /**
     * Last keyboard state reported, so repeat layouts with no change stay silent.
     */
    private boolean mKeyboardVisible;

    public PanelHelper(Context context, PanelListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void attach(View bottom, boolean whiteBackground) {
        // The bottom view must be a ViewGroup, or this cast fails.
        ViewGroup parent = (ViewGroup) bottom;
        View panel = LayoutInflater.from(mContext).inflate(R.layout.board_panel_layers, parent, false);
        panel.setBackgroundColor(whiteBackground ? Color.WHITE : Color.TRANSPARENT);
        mLayers = panel.findViewById(R.id.board_ll_layers);
        parent.addView(panel, 0);
        View root = bottom.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!mReady) {
                mReady = true;
                mListener.onReady();
            }
            // the keyboard is up when more than a quarter of the window is covered
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            // E.g. root 2000 px high with frame.bottom 1200 leaves 800 covered, more than 500, so
            // the keyboard counts as visible.
            boolean visible = root.getHeight() - frame.bottom > root.getHeight() / 4;
            if (visible != mKeyboardVisible) {
                mKeyboardVisible = visible;
                mListener.onKeyboardChanged(visible);
            }
        });
    }

    /** Shows the layers bottom to top and selects (and reports) the given one. */
    public void setLayers(List<LayerData> layers, int selected) {
        // Old rows, with their listeners, are dropped before the list is rebuilt.
        mLayers.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < layers.size(); i++) {
            final int index = i;
            View item = inflater.inflate(R.layout.board_item_layer, mLayers, false);
            ((ImageView) item.findViewById(R.id.board_iv_layer)).setImageBitmap(layers.get(i).bitmap);
            CheckBox visible = item.findViewById(R.id.board_cb_visible);
            // Rows are numbered from 1.
            visible.setText(String.valueOf(i + 1));
            // Set before the listener is attached, so the initial state is not reported as a
            // change.
            visible.setChecked(layers.get(i).visible);
            visible.setOnCheckedChangeListener((button, checked) -> mListener.onLayerVisibilityChanged(index, checked));
            item.setOnClickListener(v -> select(index));
            mLayers.addView(item);
        }
        // An out-of-range index such as -1 leaves no row selected and reports nothing.
        if (selected >= 0 && selected < layers.size()) {
            select(selected);
        }
    }

    private void select(int index) {
        for (int i = 0; i < mLayers.getChildCount(); i++) {
            // Only the chosen row is in the selected state; the others are cleared.
            mLayers.getChildAt(i).setSelected(i == index);
        }
        // Reported even when the row was already selected.
        mListener.onLayerSelected(index);
    }
}
