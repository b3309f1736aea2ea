/*
 * Abstract binding that exposes a single ViewPager2, vp, and a GuideViewModel slot whose setter
 * the subclass implements. vp is final and set only in the constructor.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.quarevex.djsmf.ui.GuideViewModel;

/**
 * Typed views of layout activity_guide.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 vp;

    @Nullable
    protected GuideViewModel mGuideViewModel;

    /**
     * The subclass passes vp from slot 1 of its mapped bindings array.
     */
    protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vp = vp;
    }

    /**
     * The implementation only stores the model and requests no rebind.
     */
    public abstract void setGuideViewModel(@Nullable GuideViewModel guideViewModel);

    @Nullable
    public GuideViewModel getGuideViewModel() {
        return mGuideViewModel;
    }
}
