/*
 * Extends the dialog_tip binding from another package so this package has its own type for it; the
 * title, content, cancel and sure TextViews are passed straight up to that superclass, which holds
 * them.
 */
package com.quarevex.djsmf.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The layout dialog_tip is the music module's too: its views are the module's binding fields.
 */
public abstract class DialogTipBinding extends com.evravan.mfctyy.databinding.DialogTipBinding {

    protected DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , TextView tvContent
        , TextView tvCancel
        , TextView tvSure
    ) {
        super(_bindingComponent, _root, _localFieldCount, tvTitle, tvContent, tvCancel, tvSure);
    }
}
