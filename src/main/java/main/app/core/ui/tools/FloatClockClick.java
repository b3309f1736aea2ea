/*
 * Stateless singleton, since the constructor is private. Each click starts FloatClockActivity from
 * the context of the view that was clicked.
 */
package main.app.core.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quarevex.djsmf.ui.clicker1.FloatClockActivity;

/**
 * The tools tab's floating-clock entry: opens its settings.
 */
public final class FloatClockClick implements View.OnClickListener {
    public static final FloatClockClick INSTANCE = new FloatClockClick();

    private FloatClockClick() {
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        context.startActivity(new Intent(context, FloatClockActivity.class));
    }
}
