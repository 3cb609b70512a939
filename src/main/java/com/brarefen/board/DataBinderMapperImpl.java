/*
 * Maps the board module's layout ids and root-view tags to its two binding classes. getDataBinder
 * first matches the layout id, then requires the root view's tag to equal the expected string
 * before it builds the binding, and throws if the tag differs. getLayoutId does the reverse lookup
 * from tag to layout id. Unknown layouts, multi-root layouts and BR id names all give null or 0.
 */
package com.brarefen.board;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.board.databinding.Dbl01FragmentBoardBindingImpl;
import com.brarefen.board.databinding.LayoutBoardBottomToolsBindingImpl;

/** Binding lookup of the board module: dbl01_fragment_board and layout_board_bottom_tools. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each constant must equal the tag the root view of that layout carries, or getDataBinder
     * throws for it.
     */
    private static final String TAG_BOARD = "layout/dbl01_fragment_board_0";
    private static final String TAG_TOOLS = "layout/layout_board_bottom_tools_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and used both for the match and in the error message.
        Object tag = view.getTag();
        if (layoutId == R.layout.dbl01_fragment_board) {
            if (TAG_BOARD.equals(tag)) {
                return new Dbl01FragmentBoardBindingImpl(component, view);
            }
            // A matching layout id with a wrong or missing tag (null) is an error and does not
            // fall through to null.
            throw new IllegalArgumentException("The tag for dbl01_fragment_board is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_board_bottom_tools) {
            if (TAG_TOOLS.equals(tag)) {
                return new LayoutBoardBottomToolsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_board_bottom_tools is invalid. Received: " + tag);
        }
        // Null for every layout id other than the two handled above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout is bound from several root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TAG_BOARD.equals(tag)) {
            return R.layout.dbl01_fragment_board;
        }
        // 0 means the tag belongs to no layout of this module.
        return TAG_TOOLS.equals(tag) ? R.layout.layout_board_bottom_tools : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
