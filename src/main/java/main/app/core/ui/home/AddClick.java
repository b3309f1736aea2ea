/*
 * Starts the alarm editor with no extras, using the fragment's activity as the context.
 * requireActivity throws IllegalStateException if the fragment is no longer attached.
 */
package main.app.core.ui.home;

import android.content.Intent;
import android.view.View;

import com.quarevex.djsmf.ui.AlarmEditActivity;
import com.quarevex.djsmf.ui.home.HomeFragment;

/**
 * The alarm list's 添加 entry: opens the editor for a new alarm.
 */
public class AddClick implements View.OnClickListener {
    private final HomeFragment fragment;

    public AddClick(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireActivity(), AlarmEditActivity.class));
    }
}
