/*
 * Stateless singleton: the private constructor leaves INSTANCE as the only object. Each click
 * starts CountdownDayActivity from the clicked view's context.
 */
package main.app.core.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quarevex.djsmf.ui.calcul6.CountdownDayActivity;

/**
 * The tools tab's countdown-days entry (llTool): opens CountdownDayActivity.
 */
public final class CountdownDayClick implements View.OnClickListener {
    public static final CountdownDayClick INSTANCE = new CountdownDayClick();

    private CountdownDayClick() {
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        context.startActivity(new Intent(context, CountdownDayActivity.class));
    }
}
