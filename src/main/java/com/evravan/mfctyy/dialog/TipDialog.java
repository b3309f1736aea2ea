/*
 * Wraps a reusable confirm/cancel dialog with a title and a message. The dialog and its binding
 * are built on the first show call and reused afterwards, so getBinding and getDialog return null
 * until then. Each show call sets new text and a new confirm handler.
 */
package com.evravan.mfctyy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evravan.mfctyy.databinding.DialogTipBinding;

public class TipDialog {
    private final Context context;
    private DialogTipBinding binding;
    private Dialog dialog = null;

    public TipDialog(Context context) {
        this.context = context;
    }

    /**
     * This guard makes later calls do nothing, so the same views and cancel handler are kept
     * across shows.
     */
    private void init() {
        if (dialog != null)
            return;

        binding = DialogTipBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public DialogTipBinding getBinding() {
        return binding;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(String content, @Nullable OnEventListener listener) {
        // Falls back to a fixed default title.
        show("提示", content, listener);
    }

    public void show(String title, String content, @Nullable OnEventListener listener) {
        init();
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        // Replaced on every show, so only the latest listener is called; the dialog is dismissed
        // before the listener runs.
        binding.tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null)
                listener.onSure();
        });

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretches the dialog to the full screen width.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    public interface OnEventListener {
        void onSure();
    }
}
