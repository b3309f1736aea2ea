/*
 * Starts WorldTimeActivity from the clicked view's context; the shared INSTANCE holds no state.
 */
package main.app.core.ui.tools;

import android.content.Intent;
import android.view.View;

import com.quarevex.djsmf.ui.WorldTimeActivity;

/**
 * The tools tab's world-clock entry.
 */
public class WorldTimeClick implements View.OnClickListener {
    public static final WorldTimeClick INSTANCE = new WorldTimeClick();

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), WorldTimeActivity.class));
    }
}
