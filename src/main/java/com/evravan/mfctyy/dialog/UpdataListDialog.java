/*
 * Shows a reusable dialog that either displays a message or lets the user edit it, and returns the
 * edited text on confirm. The dialog and binding are created on the first show and reused, so the
 * getters return null before that. The type argument picks the read-only or the editable view on
 * each show call, and the confirm handler reads whichever one is visible.
 */
package com.evravan.mfctyy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.evravan.mfctyy.databinding.DialogUpdataBinding;

public class UpdataListDialog {
    private final Context context;
    private DialogUpdataBinding binding;
    private Dialog dialog = null;

    public UpdataListDialog(Context context) {
        this.context = context;
    }

    private void init() {
        if (dialog != null)
            return;

        binding = DialogUpdataBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public DialogUpdataBinding getBinding() {
        return binding;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(String content, @Nullable OnEventListener listener) {
        // Type 0 selects the read-only message view, so the confirm listener receives null.
        show("提示", 0, content, listener);
    }

    public void show(String title, Integer type, String content, @Nullable OnEventListener listener) {
        init();

        // Any nonzero type hides the plain text and shows the edit field prefilled with the
        // content.
        if (type == 0) {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContentEdit.setVisibility(View.GONE);
        } else {
            binding.tvContent.setVisibility(View.GONE);
            binding.tvContentEdit.setVisibility(View.VISIBLE);
            binding.tvContentEdit.setText(content);
            binding.tvContentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 输入变化时执行的操作
                    Log.d("UpdataListDialog", "输入内容变化：" + s.toString());
                }
            });
        }

        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.tvSure.setOnClickListener(v -> {
            // The text stays null unless the edit field is visible, so a listener can tell a
            // read-only confirmation from an edit. The value is read before the dialog is
            // dismissed.
            String text = null;
            if (binding.tvContentEdit.getVisibility() == View.VISIBLE)
                text = binding.tvContentEdit.getText().toString();
            dialog.dismiss();
            if (listener != null)
                listener.onSure(text);
        });

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the screen width, truncated to whole pixels; for example, 1080 px
            // gives 864.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(lp);
        }
    }

    public interface OnEventListener {
        void onSure(String text);
    }
}
