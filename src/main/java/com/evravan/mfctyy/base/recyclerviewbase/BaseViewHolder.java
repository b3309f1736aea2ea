/*
 * Caches child views by id after the first lookup, offers chained setters on top of that cache,
 * and routes child clicks to its owning adapter.
 */
package com.evravan.mfctyy.base.recyclerviewbase;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of BaseQuickAdapter: its views found once by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id caches null, so it is searched for again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here, so a wrong T fails with ClassCastException where the caller
        // uses the view.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Hidden views keep their space.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * A tap on this child reaches the adapter's item click listener with the child as the view.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        // Relies on the adapter field that BaseQuickAdapter.onCreateViewHolder sets; the position
        // is read when the child is tapped.
        getView(viewId).setOnClickListener(v -> adapter.onItemClick(v, getLayoutPosition()));
        return this;
    }
}
