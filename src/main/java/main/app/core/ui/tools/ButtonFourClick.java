package main.app.core.ui.tools;

import android.content.Intent;
import android.view.View;

import com.quarevex.djsmf.ui.StopwatchActivity;

/**
 * The tools tab's stopwatch entry: opens the stopwatch.
 */
public class ButtonFourClick implements View.OnClickListener {
    public static final ButtonFourClick INSTANCE = new ButtonFourClick();

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), StopwatchActivity.class));
    }
}
