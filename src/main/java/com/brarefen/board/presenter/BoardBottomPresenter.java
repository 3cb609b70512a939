/*
 * Builds and drives the drawing board's bottom tool strip. setUp inflates the tools layout into
 * the tools container, fills a horizontal background-image picker and a colour picker, wires the
 * brush and eraser seek bars, then shows only the background picker. onToolChecked maps a checked
 * radio id to the one control left visible, and for brush or eraser it also switches the draw type
 * on every layer. Picks are forwarded to BoardLayerPresenter, which applies them to each BoardView
 * layer, except that a background pick changes the bottom image layer directly. setUp must run
 * before anything else, because toolsBinding is null until it does.
 */
package com.brarefen.board.presenter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.board.R;
import com.brarefen.board.adapter.PaintColorAdapter;
import com.brarefen.board.adapter.PaintStickersAdapter;
import com.brarefen.board.databinding.Dbl01FragmentBoardBinding;
import com.brarefen.board.databinding.LayoutBoardBottomToolsBinding;
import com.brarefen.board.widget.BoardView;
import com.brarefen.board.widget.NumTipSeekBar;
import com.brarefen.board.widget.paint.StrokeSettings;
import com.brarefen.common.base.BaseRecylerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BoardBottomPresenter {
    /**
     * Fragment binding that owns the layer frame, the main board view and the tools container.
     */
    private Dbl01FragmentBoardBinding binding;
    private Context context;
    /**
     * Null until setUp inflates the tools layout.
     */
    private LayoutBoardBottomToolsBinding toolsBinding;
    /**
     * Spreads colour, width, paint model and draw type changes across every drawing layer.
     */
    private BoardLayerPresenter layerPresenter;

    public BoardBottomPresenter(Context context, Dbl01FragmentBoardBinding binding, BoardLayerPresenter layerPresenter) {
        this.context = context;
        this.binding = binding;
        this.layerPresenter = layerPresenter;
    }

    /**
     * Eight drawable ids. Picking one swaps the image on the background layer instead of going
     * through layerPresenter.
     */
    private void initBgList() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_board_bg_01);
        list.add(R.mipmap.ic_board_bg_02);
        list.add(R.mipmap.ic_board_bg_03);
        list.add(R.mipmap.ic_board_bg_04);
        list.add(R.mipmap.ic_board_bg_05);
        list.add(R.mipmap.ic_board_bg_06);
        list.add(R.mipmap.ic_board_bg_07);
        list.add(R.mipmap.ic_board_bg_08);
        toolsBinding.rvBg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        toolsBinding.rvBg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first background item gets the leading 16dp gap.
                if (toolsBinding.rvBg.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(16);
                }
                // Every item gets a 16dp trailing gap, so the gap between items matches the gap at
                // the front of the list.
                outRect.right = SizeUtils.dp2px(16);
            }
        });
        PaintStickersAdapter adapter = new PaintStickersAdapter(context, list, R.layout.layout_paint_sticker_item);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // The selection mark is moved and the whole list is redrawn, so the item that was
                // highlighted before loses its mark.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                // the background image layer, if present, is always the bottom child
                if (binding.flBoardLayer.getChildAt(0).getId() == R.id.tag_board_bg) {
                    View bgLayer = binding.flBoardLayer.getChildAt(0);
                    // The id check alone does not prove the view type, so the cast is guarded.
                    if (bgLayer instanceof ImageView) {
                        ((ImageView) bgLayer).setImageResource(adapter.getItem(position));
                    }
                }
            }
        });
        toolsBinding.rvBg.setAdapter(adapter);
    }

    /**
     * Twelve colour ints shown in list order. Picking one sets the colour on every drawing layer,
     * not just the selected one.
     */
    private void initColorList() {
        List<Integer> list = new ArrayList<>();
        list.add(0xFF000000);
        list.add(0xFF555555);
        list.add(0xFFED3646);
        list.add(0xFF0E67A7);
        list.add(0xFF0EAA75);
        list.add(0xFFFFCA46);
        list.add(0xFFF6AA4D);
        list.add(0xFF9D82D8);
        list.add(0xFF6AD8CD);
        list.add(0xFFF28787);
        list.add(0xFFF2EC9B);
        list.add(0xFFF26D90);
        toolsBinding.rvPaintColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        toolsBinding.rvPaintColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Same spacing rule as the background list, with 20dp gaps.
                if (toolsBinding.rvPaintColor.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dp2px(20);
                }
                outRect.right = SizeUtils.dp2px(20);
            }
        });
        PaintColorAdapter adapter = new PaintColorAdapter(context, list, R.layout.layout_paint_color_item);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                layerPresenter.setPaintColor(adapter.getItem(position));
            }
        });
        toolsBinding.rvPaintColor.setAdapter(adapter);
    }

    private void initSeekBars() {
        // Both bars start from the current values. The paint width comes from the static
        // StrokeSettings field, cut to an int, and the eraser width comes from the main board
        // view.
        toolsBinding.seekbarPaint.setProgress((int) StrokeSettings.paintWidth);
        toolsBinding.seekbarEraser.setProgress(binding.boardView.getEraserWidth());
        toolsBinding.seekbarPaint.setOnProgressChangeListener(new NumTipSeekBar.OnProgressChangeListener() {
            @Override
            public void onChange(int progress) {
                // The width is stored in the static field before the main board view's paint model
                // is passed to each layer.
                StrokeSettings.paintWidth = progress;
                layerPresenter.setPaintModel(binding.boardView.getPaintModel());
            }
        });
        toolsBinding.seekbarEraser.setOnProgressChangeListener(new NumTipSeekBar.OnProgressChangeListener() {
            @Override
            public void onChange(int progress) {
                // The width is set on every layer first, then each layer is refreshed.
                layerPresenter.setEraserWidth(progress);
                layerPresenter.refreshLayers();
            }
        });
    }

    /**
     * Hides all four controls with INVISIBLE, which keeps their layout space, then shows the one
     * given. A null argument leaves all of them hidden.
     */
    private void showOnly(View view) {
        toolsBinding.rvBg.setVisibility(View.INVISIBLE);
        toolsBinding.rvPaintColor.setVisibility(View.INVISIBLE);
        toolsBinding.seekbarPaint.setVisibility(View.INVISIBLE);
        toolsBinding.seekbarEraser.setVisibility(View.INVISIBLE);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setUp() {
        // With attachToParent set to true, the inflated strip is added to flToolsContainer
        // immediately. The init calls below depend on toolsBinding being set here.
        toolsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_board_bottom_tools, binding.flToolsContainer, true);
        initBgList();
        initColorList();
        initSeekBars();
        showOnly(toolsBinding.rvBg);
    }

    /**
     * Each tool has two radio ids and both are handled alike. The mood id shows the background
     * picker, the colour ids show the colour picker, the paint ids switch to brush mode and show
     * the width bar, and the eraser ids switch to eraser mode and show the eraser bar. Any other
     * id changes nothing.
     */
    public void onToolChecked(int checkedId) {
        if (checkedId == R.id.rb_paint_mood) {
            showOnly(toolsBinding.rvBg);
        } else if (checkedId != R.id.rb_paint_color && checkedId != R.id.rb_paint_color2) {
            if (checkedId != R.id.rb_paint && checkedId != R.id.rb_paint2) {
                if (checkedId == R.id.rb_paint_eraser || checkedId == R.id.rb_paint_eraser2) {
                    layerPresenter.setDrawType(BoardView.TYPE_ERASER);
                    layerPresenter.refreshLayers();
                    showOnly(toolsBinding.seekbarEraser);
                }
                // Reached for the eraser ids and for unknown ids, so the brush setup below is
                // skipped.
                return;
            }
            layerPresenter.setDrawType(BoardView.TYPE_BRUSH);
            layerPresenter.refreshLayers();
            showOnly(toolsBinding.seekbarPaint);
        } else {
            showOnly(toolsBinding.rvPaintColor);
        }
    }
}
