/*
 * Abstract binding that exposes nine typed views: the EditTexts phoneValue and verifyValue, five
 * TextViews including the code, login and wx login buttons, and the backButton and agreeCheck
 * images. It also holds a BaseViewModel slot. Unlike the other bindings here, it offers static
 * inflate methods. These go through DataBindingUtil, which builds the concrete binding for
 * R.layout.activity_login_phone and returns it typed as this class.
 */
package com.quarevex.djsmf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quarevex.djsmf.R;
import com.svkj.basemvvm.base.BaseViewModel;

/**
 * Typed views of layout activity_login_phone.
 */
public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final EditText phoneValue;

    @NonNull
    public final EditText verifyValue;

    @NonNull
    public final TextView getCodeButton;

    @NonNull
    public final ImageView agreeCheck;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView userAgreement;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView wxLoginButton;

    /**
     * This is null until the subclass's setter runs. Nothing in this class reads it.
     */
    @Nullable
    protected BaseViewModel mBaseViewModel;

    /**
     * The nine view arguments come in slot order 1 to 9 from the subclass's bindings array. Each
     * one is final and assigned only here.
     */
    protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , EditText phoneValue
        , EditText verifyValue
        , TextView getCodeButton
        , ImageView agreeCheck
        , TextView privacyPolicy
        , TextView userAgreement
        , TextView loginButton
        , TextView wxLoginButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.phoneValue = phoneValue;
        this.verifyValue = verifyValue;
        this.getCodeButton = getCodeButton;
        this.agreeCheck = agreeCheck;
        this.privacyPolicy = privacyPolicy;
        this.userAgreement = userAgreement;
        this.loginButton = loginButton;
        this.wxLoginButton = wxLoginButton;
    }

    public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

    @Nullable
    public BaseViewModel getBaseViewModel() {
        return mBaseViewModel;
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not build LayoutParams from the root's layout_
        // attributes, so the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout. The result is typed
        // as this abstract class, so callers reach the view fields through it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login_phone, root, attachToRoot);
    }
}
