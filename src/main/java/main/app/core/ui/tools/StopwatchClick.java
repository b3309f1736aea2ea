/*
 * Starts StopwatchActivity from the clicked view's context; one shared INSTANCE serves every view
 * because the listener keeps no state.
 */
package main.app.core.ui.tools;

import android.content.Intent;
import android.view.View;

import com.quarevex.djsmf.ui.StopwatchActivity;

/**
 * The tools tab's stopwatch entry: opens the stopwatch.
 */
public class StopwatchClick implements View.OnClickListener {
    public static final StopwatchClick INSTANCE = new StopwatchClick();

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), StopwatchActivity.class));
    }
}
