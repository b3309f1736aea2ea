/*
 * Holds typed references to the ten views of the main screen layout and one nullable main view
 * model. A subclass locates the views and passes them in through the constructor. The fields are
 * final, so each binding keeps the same views for its whole life. The model sits in a protected
 * field that only the subclass's setter writes. The getter returns that field as is, so it is null
 * until a model has been set.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarevex.djsmf.ui.MainViewModel;

/**
 * Typed views of layout activity_main: the entries, the tab content and the tab bar. The first
 * five entries are bound to the main view model's commands.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnFestival;
    @NonNull
    public final TextView btnNewAlarm;
    @NonNull
    public final TextView btnScreen;
    @NonNull
    public final TextView btnGuide;
    @NonNull
    public final TextView btnSimple;
    @NonNull
    public final TextView btnCompass;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout llTabs;

    /**
     * Null until the subclass setter runs. The click handling reads this field at the moment of
     * each click, so replacing it takes effect on the next click.
     */
    @Nullable
    protected MainViewModel mMainViewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnFestival
        , TextView btnNewAlarm
        , TextView btnScreen
        , TextView btnGuide
        , TextView btnSimple
        , TextView btnCompass
        , TextView btnLogin
        , TextView btnSearch
        , FrameLayout flContent
        , LinearLayout llTabs
    ) {
        // The base class must be initialised before the views are stored. The views must arrive in
        // the declared order, because a subclass passes them by position.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFestival = btnFestival;
        this.btnNewAlarm = btnNewAlarm;
        this.btnScreen = btnScreen;
        this.btnGuide = btnGuide;
        this.btnSimple = btnSimple;
        this.btnCompass = btnCompass;
        this.btnLogin = btnLogin;
        this.btnSearch = btnSearch;
        this.flContent = flContent;
        this.llTabs = llTabs;
    }

    /**
     * The implementation stores the model, marks the model as changed and schedules a rebind. It
     * accepts null, and clicks then do nothing.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }
}
