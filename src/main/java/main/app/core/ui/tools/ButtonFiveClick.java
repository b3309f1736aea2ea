package main.app.core.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quarevex.djsmf.ui.calcul6.CountdownDayActivity;

/**
 * The tools tab's countdown-days entry (llTool): opens CountdownDayActivity.
 */
public final class ButtonFiveClick implements View.OnClickListener {
    public static final ButtonFiveClick INSTANCE = new ButtonFiveClick();

    private ButtonFiveClick() {
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        context.startActivity(new Intent(context, CountdownDayActivity.class));
    }
}
