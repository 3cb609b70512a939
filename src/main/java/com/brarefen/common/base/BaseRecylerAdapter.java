/*
 * Base RecyclerView adapter that inflates the same layout for every row and leaves each row's
 * binding to a subclass's convert(). The row list is shared with the caller until addAllAndClear
 * swaps in a private copy and redraws everything. A click listener set here is only stored in
 * mOnItemClickListener; nothing in this class fires it.
 */
package com.brarefen.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** One-layout adapter; subclasses bind rows in convert() and wire their own clicks. */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {
    protected Context context;
    protected List<T> mDatas;
    protected int layoutId;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent gives the row the parent's layout params, while attachToRoot
        // false leaves adding the view to RecyclerView.
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        // Only the position is passed on; convert() reads its item through getItem or mDatas.
        convert(holder, position);
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        // The position must lie inside mDatas; getItem does no bounds or null check of its own.
        return mDatas.get(position);
    }

    /** Replaces the contents with a copy of list (null gives an empty list). */
    public void addAllAndClear(List<T> list) {
        // Copying means later edits to the caller's list don't reach the adapter;
        // notifyDataSetChanged then rebinds every visible row.
        mDatas = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    public interface ItemClickListener<T> extends OnItemClickListener<T> {
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
