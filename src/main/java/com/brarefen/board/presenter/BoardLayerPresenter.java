/*
 * Manages the stack of layers inside the flBoardLayer frame. An optional background image view
 * sits at child 0, with BoardView drawing layers above it. selectedLayer is a child index shared
 * by undo, layer creation, snapshotting and the layer panel. Most setters loop over the children
 * and apply a value to each BoardView, so tool settings are the same on every layer. initToolbar
 * attaches a PanelHelper that receives bitmap snapshots of the layers and reports visibility,
 * selection and keyboard changes back; its onReady callback adds a new drawing layer and sends the
 * snapshots again after the next layout.
 */
package com.brarefen.board.presenter;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.brarefen.board.R;
import com.brarefen.board.model.LayerData;
import com.brarefen.board.model.PaintModel;
import com.brarefen.board.databinding.Dbl01FragmentBoardBinding;
import com.brarefen.board.image.ViewBitmapUtil;
import com.brarefen.board.widget.BoardImageView;
import com.brarefen.board.widget.BoardView;
import com.brarefen.board.widget.panel.PanelHelper;
import com.brarefen.board.widget.paint.StrokeItem;

import java.util.ArrayList;
import java.util.List;

public class BoardLayerPresenter {
    private Dbl01FragmentBoardBinding binding;
    private Context context;
    private PanelHelper keyboardPanel;
    /**
     * Drives the frame's background colour. It also sets the initial state passed to the panel on
     * attach.
     */
    private boolean whiteBackground = true;
    /**
     * Child index into flBoardLayer. A value of -1 means no layer has been chosen yet.
     */
    private int selectedLayer = -1;

    public BoardLayerPresenter(Context context, Dbl01FragmentBoardBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    /**
     * Adds a full-size drawing layer on top and selects it. For example, with a background and one
     * layer, the count becomes 3 and selectedLayer becomes 2.
     */
    private void addBoardLayer() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        BoardView boardView = new BoardView(context);
        binding.flBoardLayer.addView(boardView, layoutParams);
        selectedLayer = binding.flBoardLayer.getChildCount() - 1;
    }

    /**
     * Only the child at position is marked as selected and all others are cleared. Non-BoardView
     * children are skipped, but they still count toward the indexes.
     */
    private void selectLayer(int position) {
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView) {
                ((BoardView) view).setLayerSelected(position == i);
            }
        }
    }

    /**
     * Takes one snapshot per child in child order, background included, so a list index equals the
     * child index used by the panel callbacks.
     */
    private List<LayerData> collectLayers() {
        List<LayerData> layers = new ArrayList<>();
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            layers.add(new LayerData(ViewBitmapUtil.getViewBitmap(view), view.getVisibility() == View.VISIBLE));
        }
        if (selectedLayer < 0) {
            // For example, with 3 children and no selection, the top child at index 2 becomes
            // selected.
            selectedLayer = count - 1;
        }
        return layers;
    }

    public void addBgImageLayer(int resId) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        BoardImageView boardImageView = new BoardImageView(context);
        boardImageView.setId(R.id.tag_board_bg);
        boardImageView.setImageResource(resId);
        // Inserted at index 0, so it lies beneath every drawing layer. The tag_board_bg id is what
        // the background picker looks for.
        binding.flBoardLayer.addView(boardImageView, 0, layoutParams);
    }

    public void addBgPathLayer(String path) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        BoardImageView boardImageView = new BoardImageView(context);
        // Glide fills the view asynchronously. No id is set here, so the background picker's id
        // check will not match this layer.
        Glide.with(context).load(path).into(boardImageView);
        binding.flBoardLayer.addView(boardImageView, 0, layoutParams);
    }

    public void setPaintColor(int color) {
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView) {
                ((BoardView) view).setColor(color);
            }
        }
    }

    /**
     * Undoes on the selected child only when that child is a BoardView. An out-of-range index,
     * such as -1, falls back to the main board view.
     */
    public void undo() {
        int count = binding.flBoardLayer.getChildCount();
        if (selectedLayer >= 0 && selectedLayer < count) {
            View view = binding.flBoardLayer.getChildAt(selectedLayer);
            if (view instanceof BoardView) {
                ((BoardView) view).undo();
            }
        } else {
            binding.boardView.undo();
        }
    }

    /**
     * Strokes with a negative layer are dropped. A layer with no strokes gets null from the map's
     * get call, and that null is passed to restoreStrokes.
     */
    public void restoreDrawings(ArrayList<StrokeItem> strokes) {
        if (strokes == null) {
            return;
        }
        // group the strokes by the index of the layer they belong to
        ArrayMap<Integer, ArrayList<StrokeItem>> strokesByLayer = new ArrayMap<>();
        for (StrokeItem item : strokes) {
            if (item.layer < 0) {
                continue;
            }
            // The list is created on the first stroke for each layer index.
            if (strokesByLayer.get(item.layer) == null) {
                strokesByLayer.put(item.layer, new ArrayList<>());
            }
            strokesByLayer.get(item.layer).add(item);
        }
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView) {
                ((BoardView) view).restoreStrokes(strokesByLayer.get(i));
            }
        }
    }

    public void tagLayers() {
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            // The plain tag holds the view's toString value. The keyed tag tag_first holds the
            // child index.
            view.setTag(view.toString());
            view.setTag(R.id.tag_first, i);
        }
    }

    public void resetSelection() {
        // Selects the top child, or -1 when the frame is empty.
        selectedLayer = binding.flBoardLayer.getChildCount() - 1;
    }

    public void refreshLayers() {
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView) {
                ((BoardView) view).refresh();
            }
        }
    }

    public void setDrawType(int drawType) {
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView) {
                ((BoardView) view).setDrawType(drawType);
            }
        }
    }

    public void setEraserWidth(int eraserWidth) {
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView) {
                ((BoardView) view).setEraserWidth(eraserWidth);
            }
        }
    }

    public void setPaintModel(PaintModel paintModel) {
        int count = binding.flBoardLayer.getChildCount();
        for (int i = 0; i < count; ++i) {
            View view = binding.flBoardLayer.getChildAt(i);
            if (view instanceof BoardView) {
                ((BoardView) view).setPaintModel(paintModel);
            }
        }
    }

    public void initToolbar() {
        keyboardPanel = new PanelHelper(context, new PanelHelper.PanelListener() {
            @Override
            public void onKeyboardChanged(boolean keyboardVisible) {
                // A visible keyboard gives the frame a white background, and a hidden keyboard
                // makes it transparent.
                whiteBackground = keyboardVisible;
                binding.flBoardLayer.setBackgroundColor(whiteBackground ? Color.WHITE : Color.TRANSPARENT);
            }

            @Override
            public void onReady() {
                // The one-shot listener is registered before addBoardLayer, so the layout pass
                // triggered by adding the layer delivers snapshots that include it. The listener
                // then removes itself.
                binding.flBoardLayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        keyboardPanel.setLayers(collectLayers(), selectedLayer);
                        binding.flBoardLayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                addBoardLayer();
            }

            @Override
            public void onLayerVisibilityChanged(int index, boolean visible) {
                // The panel's index is a child index, matching the order used by collectLayers.
                View view = binding.flBoardLayer.getChildAt(index);
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onLayerSelected(int index) {
                selectedLayer = index;
                selectLayer(selectedLayer);
            }
        });

        keyboardPanel.attach(binding.llBottom, whiteBackground);
        // The first snapshot is sent right after attach, before onReady adds a drawing layer.
        keyboardPanel.setLayers(collectLayers(), selectedLayer);
    }
}
