/*
 * Leaves both list modes by clearing the selected state of the ll1 and ll2 siblings, found through
 * the clicked view's parent. The singleton holds no state of its own.
 */
package main.app.core.ui.home;

import android.view.View;

import com.quarevex.djsmf.R;

/**
 * The alarm list's 列表 entry: back to the plain list, out of edit and delete mode.
 */
public class AlarmListClick implements View.OnClickListener {
    public static final AlarmListClick INSTANCE = new AlarmListClick();

    @Override
    public void onClick(View v) {
        View footer = (View) v.getParent();
        footer.findViewById(R.id.ll1).setSelected(false);
        footer.findViewById(R.id.ll2).setSelected(false);
    }
}
