/*
 * The mode lives only in the footer entries' selected state. A click clears the sibling ll2, flips
 * its own selected flag, and shows a hint toast only when it becomes selected.
 */
package main.app.core.ui.home;

import android.view.View;
import android.widget.Toast;

import com.quarevex.djsmf.R;

/**
 * The alarm list's 删除 entry: turns delete mode on or off (a tap on a row removes it); it leaves
 * edit mode.
 */
public class DeleteClick implements View.OnClickListener {
    public static final DeleteClick INSTANCE = new DeleteClick();

    @Override
    public void onClick(View v) {
        View footer = (View) v.getParent();
        footer.findViewById(R.id.ll2).setSelected(false);
        v.setSelected(!v.isSelected());
        if (v.isSelected()) Toast.makeText(v.getContext(), "点击闹钟即可删除", Toast.LENGTH_SHORT).show();
    }
}
