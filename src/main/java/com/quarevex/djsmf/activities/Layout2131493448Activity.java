/*
 * Activity that only sets R.layout.layout_248 as its content view, after the required call to the
 * base onCreate.
 */
package com.quarevex.djsmf.activities;

import android.app.Activity;
import android.os.Bundle;

import com.quarevex.djsmf.R;

public class Layout2131493448Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_248);
    }
}
