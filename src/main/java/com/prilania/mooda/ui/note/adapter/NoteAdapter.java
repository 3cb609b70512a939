/*
 * Binds notes to list rows and tracks a per-row selection for an edit mode. convert turns each
 * note's stored JSON into a column of views, grouping runs of text blocks into one TextView and
 * placing each image block as its own rounded image. In edit mode a tap toggles the row's flag in
 * mMap and tints it; outside edit mode the tap goes to the registered item listener.
 * getSelectedData reads mMap back into notes, removeItem keeps mMap in step with the list, and
 * setEditStatus clears all flags when edit mode ends.
 */
package com.prilania.mooda.ui.note.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wpfmemo.mnfkj.R;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.MyRecylerViewHolder;
import com.prilania.mooda.common.App;
import com.prilania.mooda.entitys.NoteEntity;
import com.prilania.mooda.utils.VTBTimeUtils;
import com.yuruiyin.richeditor.sample.model.DraftEditorBlock;

import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends BaseRecylerAdapter<NoteEntity> {

    private static final String TAG = "NoteAdapter";

    /**
     * Called for taps outside edit mode; with none set, such taps do nothing.
     */
    private OnItemClickListener<NoteEntity> itemClickLitener;

    /**
     * Row backgrounds cycle through these five tints by position.
     */
    private int[] colors = {0xFFA18FFF, 0xFF487DCC, 0xFFFFCE5C, 0xFFFE814B, 0xFF99AE68};

    /**
     * Switches taps between selecting rows and opening them; set only through setEditStatus.
     */
    private boolean isEdit = false;
    /**
     * Selection state keyed by position, not by note; removeItem moves it along with the notes.
     */
    private ArrayMap<Integer, Boolean> mMap;

    private Context context;

    public NoteAdapter(Context context, List<NoteEntity> listDatas, int layoutResId) {
        super(context, listDatas, layoutResId);
        this.context = context;
        mMap = new ArrayMap<>();
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        NoteEntity item = mDatas.get(position);
        holder.setText(R.id.tv_date, VTBTimeUtils.formatDateTime(item.getDate(), "yyyy-MM-dd HH:mm"));
        // Position modulo the palette size picks the tint: row 7 gives 7 % 5 = 2, the third
        // colour.
        holder.getView(R.id.view_bg).setBackgroundTintList(ColorStateList.valueOf(colors[position % colors.length]));

        String contentJson = item.getContentJson();
        Log.d(TAG, "convert: " + contentJson);
        LinearLayout ll = holder.getView(R.id.ll_content);
        // Recycled holders still hold the previous note's views, so they are cleared before
        // rebuilding.
        ll.removeAllViews();
        List<DraftEditorBlock> drafts = new Gson().fromJson(contentJson, new TypeToken<List<DraftEditorBlock>>() {
        }.getType());
        // Gson gives null for empty content, which counts as no blocks.
        if (drafts == null) drafts = new ArrayList<>();
        StringBuilder tempText = new StringBuilder();
        // Text is buffered until an image or the end of the list: blocks text "a", text "b",
        // image, text "c" give a TextView "a\nb\n", the image, then a TextView "c\n". Other block
        // types, and image blocks without an image, add nothing.
        for (DraftEditorBlock draft : drafts) {
            if (TextUtils.equals("block_normal_text", draft.getBlockType())) {
                tempText.append(draft.getText()).append("\n");
            } else if (TextUtils.equals("image", draft.getBlockType()) && draft.getImage() != null) {
                if (tempText.length() > 0) {
                    ll.addView(createTextView(tempText.toString()), getParams());
                    tempText.setLength(0);
                }
                ll.addView(createImageView(draft.getImage().getPath()), getParams());
            }
        }
        // Flushes text that came after the last image, or all text when the note has no image.
        if (tempText.length() > 0) {
            ll.addView(createTextView(tempText.toString()), getParams());
        }

        // A missing flag counts as unselected; outside edit mode every row is untinted.
        if (isEdit) {
            if (mMap.get(position) != null && mMap.get(position)) {
                holder.getView(R.id.ll_layout).setBackgroundTintList(ColorStateList.valueOf(0xFFE2E2E2));
            } else {
                holder.getView(R.id.ll_layout).setBackgroundTintList(null);
            }
        } else {
            holder.getView(R.id.ll_layout).setBackgroundTintList(null);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound position is stale once a row above was removed; read the current one.
                int position = holder.getAdapterPosition();
                // Toggling flips the stored flag, with a missing one treated as false, and retints
                // only this row instead of rebinding.
                if (isEdit) {
                    if (mMap.get(position) != null && mMap.get(position)) {
                        mMap.put(position, false);
                    } else {
                        mMap.put(position, true);
                    }
                    holder.getView(R.id.ll_layout).setBackgroundTintList(mMap.get(position) ? ColorStateList.valueOf(0xFFE2E2E2) : null);
                } else if (itemClickLitener != null) {
                    itemClickLitener.onItemClick(v, position, mDatas.get(position));
                }
            }
        });
    }

    /**
     * The path stored in the image block is parsed as a URI and loaded directly into the view.
     */
    private ImageView createImageView(String uri) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setCornerRadius(SizeUtils.dp2px(5));
        imageView.setImageURI(Uri.parse(uri));
        return imageView;
    }

    /**
     * Text views use the app-wide typeface at 12sp in the base text colour.
     */
    private TextView createTextView(String text) {
        TextView textView = new TextView(context);
        textView.setTypeface(App.typeface);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setTextColor(context.getColor(R.color.base_text_color));
        textView.setText(text);
        return textView;
    }

    private LinearLayout.LayoutParams getParams() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
    }


    @Override
    public void addAllAndClear(List<NoteEntity> listDatas) {
        super.addAllAndClear(listDatas);
    }

    /**
     * Only positions whose flag is true are returned, in the map's key order; since flags are
     * keyed by position, they must match the current list, which removeItem keeps up to date.
     */
    public List<NoteEntity> getSelectedData() {
        List<NoteEntity> result = new ArrayList<>();
        for (Integer key : mMap.keySet()) {
            Boolean selected = mMap.get(key);
            if (selected != null && selected) {
                result.add(mDatas.get(key));
            }
        }
        return result;
    }


    /**
     * The removed row's selection is dropped and those of later rows move up with their notes.
     */
    public void removeItem(int position) {
        // Example: selections {1: true, 3: true} with row 1 removed become {2: true}; the removed
        // key is dropped and later keys drop by one to follow their notes.
        mDatas.remove(position);
        ArrayMap<Integer, Boolean> shifted = new ArrayMap<>();
        for (Integer key : mMap.keySet()) {
            if (key != position) shifted.put(key > position ? key - 1 : key, mMap.get(key));
        }
        mMap = shifted;
        notifyItemRemoved(position);
    }

    /**
     * Entering edit mode only sets the flag; leaving it resets every flag to false and redraws all
     * rows so their tints go away.
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        if (!isEdit) {
            for (Integer key : mMap.keySet()) {
                mMap.put(key, false);
            }
            notifyDataSetChanged();
        }

    }


    //点击事件回调
    public void setItemClickLitener(OnItemClickListener<NoteEntity> itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }
}
