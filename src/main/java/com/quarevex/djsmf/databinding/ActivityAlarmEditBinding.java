/*
 * Abstract binding for the alarm edit screen. It keeps fifteen views in final fields set once by
 * the constructor: number pickers for hour, minute and second, the off, repeat and once buttons,
 * repeat and week rows, delay and sound rows with their texts, a save button and an ad container.
 * A nullable BaseViewModel slot is written by the subclass setter and read by getBaseViewModel.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.shawnlin.numberpicker.NumberPicker;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout activity_alarm_edit.
 */
public abstract class ActivityAlarmEditBinding extends ViewDataBinding {

    @NonNull
    public final NumberPicker pickerHour;

    @NonNull
    public final NumberPicker pickerMinute;

    @NonNull
    public final NumberPicker pickerSecond;

    @NonNull
    public final TextView btnOff;

    @NonNull
    public final TextView btnRepeat;

    @NonNull
    public final TextView btnOnce;

    @NonNull
    public final LinearLayout llRepeat;

    @NonNull
    public final LinearLayout llWeek;

    @NonNull
    public final TextView tvRepeatDate;

    @NonNull
    public final ConstraintLayout cslDelay;

    @NonNull
    public final TextView tvDelayTime;

    @NonNull
    public final ConstraintLayout cslSound;

    @NonNull
    public final TextView tvSound;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final FrameLayout flAd;

    /**
     * Null until a model is supplied.
     */
    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * The subclass passes slots 1 to 15 in exactly this order. Swapping two same-typed arguments
     * here would bind the wrong views with no error, while a type mismatch fails at the subclass's
     * cast.
     */
    protected ActivityAlarmEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NumberPicker pickerHour
        , NumberPicker pickerMinute
        , NumberPicker pickerSecond
        , TextView btnOff
        , TextView btnRepeat
        , TextView btnOnce
        , LinearLayout llRepeat
        , LinearLayout llWeek
        , TextView tvRepeatDate
        , ConstraintLayout cslDelay
        , TextView tvDelayTime
        , ConstraintLayout cslSound
        , TextView tvSound
        , TextView tvSave
        , FrameLayout flAd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickerHour = pickerHour;
        this.pickerMinute = pickerMinute;
        this.pickerSecond = pickerSecond;
        this.btnOff = btnOff;
        this.btnRepeat = btnRepeat;
        this.btnOnce = btnOnce;
        this.llRepeat = llRepeat;
        this.llWeek = llWeek;
        this.tvRepeatDate = tvRepeatDate;
        this.cslDelay = cslDelay;
        this.tvDelayTime = tvDelayTime;
        this.cslSound = cslSound;
        this.tvSound = tvSound;
        this.tvSave = tvSave;
        this.flAd = flAd;
    }

    /**
     * Implemented by the subclass as a plain store into mBaseViewModel.
     */
    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }
}
