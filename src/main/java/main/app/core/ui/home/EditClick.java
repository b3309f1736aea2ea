/*
 * The mode is kept only in the views' selected state. A click clears the sibling ll1, flips this
 * entry's own flag, and shows a toast only on turning it on.
 */
package main.app.core.ui.home;

import android.view.View;
import android.widget.Toast;

import com.quarevex.djsmf.R;

/**
 * The alarm list's 编辑 entry: turns edit mode on or off (a tap on a row opens it in the editor);
 * it leaves delete mode.
 */
public class EditClick implements View.OnClickListener {
    public static final EditClick INSTANCE = new EditClick();

    @Override
    public void onClick(View v) {
        View footer = (View) v.getParent();
        footer.findViewById(R.id.ll1).setSelected(false);
        v.setSelected(!v.isSelected());
        if (v.isSelected()) Toast.makeText(v.getContext(), "点击闹钟进行编辑", Toast.LENGTH_SHORT).show();
    }
}
