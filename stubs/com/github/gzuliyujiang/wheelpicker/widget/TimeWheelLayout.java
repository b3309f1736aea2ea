// Stand-in for gzu-liyujiang's WheelPicker (not served here).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TimeWheelLayout extends LinearLayout {
    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
