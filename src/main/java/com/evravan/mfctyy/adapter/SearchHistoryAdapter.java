/*
 * Shows saved search terms, one inflated view per entry, each with a delete icon. Deleting an
 * entry removes it from the list, writes the remaining entries back to preferences as one
 * comma-joined string and refreshes the view.
 */
package com.evravan.mfctyy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evravan.mfctyy.R;

import java.util.ArrayList;

import com.evravan.mfctyy.utils.SharePreferenceUtils;

public class SearchHistoryAdapter extends BaseAdapter {
    public ArrayList<String> texts;
    public Context context;

    public SearchHistoryAdapter(Context context, ArrayList<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        // A null list counts as zero entries, so the adapter then shows nothing.
        return texts == null ? 0 : texts.size();
    }

    @Override
    public Object getItem(int position) {
        return texts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored. Because the parent is
        // null, layout params from the parent are not applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.griditem_search_history, null);
        TextView textView = contentView.findViewById(R.id.textView);
        textView.setText(texts.get(position));
        // Deletes this entry and saves the history that is left.
        contentView.findViewById(R.id.ic_delete).setOnClickListener(v -> {
            // The position is the one captured at bind time. notifyDataSetChanged then rebinds
            // every view, so the entries after it get their new positions.
            texts.remove(position);
            // Entries are joined with commas, for example a list of a and b is saved as a,b.
            SharePreferenceUtils.saveSearchHistory(context, TextUtils.join(",", texts));
            notifyDataSetChanged();
        });
        return contentView;
    }

    /**
     * The adapter keeps this list itself, so a later deletion also changes the caller's list.
     */
    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
        this.notifyDataSetChanged();
    }
}
