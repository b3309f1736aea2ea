/*
 * Inflates every row from mLayoutResId, whatever the view type, and leaves the row's content to
 * convert. Clicks on the row, and on children registered through
 * BaseViewHolder.addOnClickListener, go through onItemClick with the position read at click time.
 * Load-more is a single-shot flag: mLoading blocks further requests until loadMoreComplete or
 * setNewData clears it.
 */
package com.evravan.mfctyy.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The module's list adapter: rows of one layout over a data list kept by reference, item clicks,
 * and load-more asked for when the last row is bound.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    protected Context mContext;
    protected final int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        // BaseViewHolder.addOnClickListener needs this to reach onItemClick.
        holder.adapter = this;
        // getLayoutPosition runs at click time, so a row that has moved reports where it is now.
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getLayoutPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
        // Posted, so that the listener may add rows once this layout pass is over.
        if (position == mData.size() - 1 && mLoadMoreEnable && !mLoading && mRequestLoadMoreListener != null) {
            // Set before posting, so binding the last row again before the listener finishes asks
            // for nothing more.
            mLoading = true;
            holder.itemView.post(mRequestLoadMoreListener::onLoadMoreRequested);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    void onItemClick(View view, int position) {
        // NO_POSITION comes from a row that is being removed, and such clicks are dropped.
        if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnItemClickListener.onItemClick(this, view, position);
        }
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * Keeps the given list itself (null becomes an empty list).
     */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        // Example: 10 rows plus 5 new ones give a size of 15 and an insert of 5 rows at position
        // 10. mLoading stays set, so loadMoreComplete is still needed.
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Turns load-more on; the listener runs when the last row shows, once until loadMoreComplete.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        // Keeps the listener, so turning this back on resumes requests.
        mLoadMoreEnable = enable;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
