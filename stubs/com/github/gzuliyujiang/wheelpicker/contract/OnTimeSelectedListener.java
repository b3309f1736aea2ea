// Stand-in for com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener of gzu-liyujiang's
// WheelPicker (not served here).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
