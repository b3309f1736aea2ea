/*
 * Abstract binding base for a picker dialog. Its constructor takes cancel, ok, number-picker and
 * text views but forwards only the component, root and field count to ViewDataBinding.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;

public abstract class DialogDataPickerBinding extends androidx.databinding.ViewDataBinding {

    public DialogDataPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelView
        , android.widget.TextView okView
        , com.shawnlin.numberpicker.NumberPicker numberPicker
        , android.widget.TextView rawTableView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
