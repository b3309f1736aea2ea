/*
 * Stateless singleton behind a private constructor; each click starts WorkTimeActivity from the
 * clicked view's own context.
 */
package main.app.core.ui.tools;

import android.content.Intent;
import android.view.View;

import com.quarevex.djsmf.ui.WorkTimeActivity;

/**
 * The tools tab's work-clock entry (ll1): opens the work clock.
 */
public final class WorkTimeClick implements View.OnClickListener {
    public static final WorkTimeClick INSTANCE = new WorkTimeClick();

    private WorkTimeClick() {
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), WorkTimeActivity.class));
    }
}
