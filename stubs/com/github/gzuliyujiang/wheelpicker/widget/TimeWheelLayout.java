// Stand-in for com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout of gzu-liyujiang's
// WheelPicker (not served here): hour (0-23), minute and second (0-59) wheels, each with its label;
// turning a wheel tells the OnTimeSelectedListener the time; the curtain is a band behind the chosen row.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.shawnlin.numberpicker.NumberPicker;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel, minuteWheel, secondWheel;
    private final TextView hourLabel, minuteLabel, secondLabel;
    private final Paint curtain = new Paint();
    private boolean curtainEnabled = true;
    private OnTimeSelectedListener onTimeSelectedListener;

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        curtain.setColor(0x142F7CF6);
        // Hours always run 0 to 23 here, while the library's layout also has a 12-hour mode with
        // an AM/PM wheel.
        hourWheel = addWheel(23);
        hourLabel = addLabel();
        minuteWheel = addWheel(59);
        minuteLabel = addLabel();
        secondWheel = addWheel(59);
        secondLabel = addLabel();
    }

    private NumberPicker addWheel(int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setFormatter("%02d");
        wheel.setWheelItemCount(3);
        wheel.setDividerColor(0);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onTimeSelectedListener != null) {
                onTimeSelectedListener.onTimeSelected(getSelectedHour(), getSelectedMinute(), getSelectedSecond());
            }
        });
        addView(wheel, new LayoutParams(0, (int) (150 * getResources().getDisplayMetrics().density), 1));
        return wheel;
    }

    private TextView addLabel() {
        TextView label = new TextView(getContext());
        label.setTextColor(0xFF333333);
        label.setTextSize(14);
        addView(label);
        return label;
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        hourLabel.setText(hour);
        minuteLabel.setText(minute);
        secondLabel.setText(second);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        onTimeSelectedListener = listener;
    }

    public void setDefaultValue(TimeEntity time) {
        hourWheel.setValue(time.getHour());
        minuteWheel.setValue(time.getMinute());
        secondWheel.setValue(time.getSecond());
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    public int getSelectedSecond() {
        return secondWheel.getValue();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (curtainEnabled) {
            canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, curtain);
        }
    }
}
