/*
 * Runs the drawing-board screen. onCreate picks mood mode or free mode from the image extra, shows
 * or hides the name field and the tool rows to match, builds the layer presenter first and passes
 * it to the bottom presenter, then wires the tools and buttons. save draws the layers container
 * onto white, writes it as a PNG under the app's files and returns the path, and the name in mood
 * mode, as the activity result.
 */
package com.brarefen.board.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brarefen.board.R;
import com.brarefen.board.databinding.Dbl01FragmentBoardBinding;
import com.brarefen.board.image.ViewBitmapUtil;
import com.brarefen.board.presenter.BoardBottomPresenter;
import com.brarefen.board.presenter.BoardLayerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Drawing board. "extra_image_id" (a mipmap) opens a mood board on that background that also asks
 * for a name; without it ("draw_type" 1) it is a free drawing. Save returns "savePath" (and "name").
 */
public class BoardActivity extends AppCompatActivity {
    private Dbl01FragmentBoardBinding binding;
    private BoardLayerPresenter layerPresenter;
    private BoardBottomPresenter bottomPresenter;
    /**
     * Nonzero means mood mode; save checks it again.
     */
    private int imageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dbl01_fragment_board);
        // The default 0 selects free drawing.
        imageId = getIntent().getIntExtra("extra_image_id", 0);
        layerPresenter = new BoardLayerPresenter(this, binding);
        if (imageId != 0) {
            layerPresenter.addBgImageLayer(imageId);
        } else {
            // free drawing: no name, the tool row without backgrounds
            binding.boardEtName.setVisibility(View.INVISIBLE);
            binding.boardRgTools.setVisibility(View.GONE);
            binding.boardRgTools2.setVisibility(View.VISIBLE);
        }
        // Built after the background layer is added, with the layer presenter it controls.
        bottomPresenter = new BoardBottomPresenter(this, binding, layerPresenter);
        bottomPresenter.setUp();
        layerPresenter.initToolbar();
        // One listener serves both tool rows; only the row that is visible can be tapped.
        RadioGroup.OnCheckedChangeListener tools = (group, checkedId) -> bottomPresenter.onToolChecked(checkedId);
        binding.boardRgTools.setOnCheckedChangeListener(tools);
        binding.boardRgTools2.setOnCheckedChangeListener(tools);
        if (imageId != 0) {
            // Listeners are set before check(), so this first selection also goes through
            // onToolChecked.
            binding.boardRgTools.check(R.id.rb_paint_mood);
        } else {
            binding.boardRgTools2.check(R.id.rb_paint2);
        }
        binding.boardTvUndo.setOnClickListener(v -> layerPresenter.undo());
        binding.boardTvSave.setOnClickListener(v -> save());
        binding.boardTvClose.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private void save() {
        String name = binding.boardEtName.getText().toString().trim();
        // A name is required only in mood mode; trim makes an all-space name count as empty.
        if (imageId != 0 && name.isEmpty()) {
            Toast.makeText(this, R.string.board_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // background and visible layers, on white
        Bitmap layers = ViewBitmapUtil.getViewBitmap(binding.flBoardLayer);
        // A fresh bitmap filled white, so transparent parts of the layers come out white in the
        // PNG.
        Bitmap board = Bitmap.createBitmap(layers.getWidth(), layers.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(board);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(layers, 0, 0, null);
        File base = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; internal files
        // are used then.
        File dir = new File(base != null ? base : getFilesDir(), "board");
        File file;
        try {
            // The result of mkdirs is not checked; createTempFile throws if the folder still does
            // not exist.
            dir.mkdirs();
            // Gives a unique name such as board_<random>.png, so saves never overwrite each other.
            file = File.createTempFile("board_", ".png", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                board.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            // On failure the activity stays open and no result is set.
            Toast.makeText(this, R.string.board_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent().putExtra("savePath", file.getAbsolutePath());
        if (imageId != 0) {
            data.putExtra("name", name);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
