/*
 * Starts TimerListActivity through the fragment it was built with. requireContext throws
 * IllegalStateException when that fragment is detached.
 */
package main.app.core.ui.tools;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quarevex.djsmf.ui.TimerListActivity;

/**
 * The tools tab's timer entry: opens the timer list.
 */
public class TimerListClick implements View.OnClickListener {
    private final Fragment fragment;

    public TimerListClick(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireContext(), TimerListActivity.class));
    }
}
