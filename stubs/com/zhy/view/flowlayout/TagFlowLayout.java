// Stand-in for com.zhy.view.flowlayout.TagFlowLayout of hongyang's flowlayout (not served here): shows
// a TagAdapter's tags in a FlowLayout; a tap checks or unchecks a tag (with at most maxSelectCount
// checked; at 1 the tap moves the check) and then tells the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int selectMax = -1;
    private final Set<Integer> selectedView = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        selectedView.clear();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = getView(adapter, i);
            TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag);
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tagView, lp);
            if (adapter.getPreCheckedList().contains(i)) {
                setChildChecked(i, tagView);
            } else {
                adapter.unSelected(i, tag);
            }
            final int position = i;
            tagView.setOnClickListener(v -> {
                doSelect(tagView, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView.getChildAt(0), position, this);
                }
            });
        }
    }

    private <T> View getView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    /** Drops the checks over count, as the library does. */
    public void setMaxSelectCount(int count) {
        if (selectedView.size() > count) {
            selectedView.clear();
        }
        selectMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    private void doSelect(TagView child, int position) {
        if (!child.checked) {
            if (selectMax == 1 && selectedView.size() == 1) {
                Integer pre = selectedView.iterator().next();
                setChildUnChecked(pre, (TagView) getChildAt(pre));
                selectedView.remove(pre);
            } else if (selectMax > 0 && selectedView.size() >= selectMax) {
                return;
            }
            setChildChecked(position, child);
        } else {
            setChildUnChecked(position, child);
            selectedView.remove(position);
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        selectedView.add(position);
        adapter.onSelected(position, view.getChildAt(0));
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        adapter.unSelected(position, view.getChildAt(0));
    }

    /** The frame around a tag that carries its checked state. */
    static class TagView extends FrameLayout {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        boolean checked;

        TagView(Context context) {
            super(context);
        }

        void setChecked(boolean checked) {
            this.checked = checked;
            refreshDrawableState();
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(state, CHECKED) : state;
        }
    }
}
