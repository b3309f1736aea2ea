/*
 * Shows a full-width dialog with one text field, prefilled with the given content, for editing a
 * ring-list value, and returns the trimmed entry through TipListener. The title is spliced into
 * both the heading and the field hint. Confirming with blank input shows the hint as a toast and
 * keeps the dialog open. Both buttons call the listener first and then dismiss the dialog.
 */
package com.evravan.mfctyy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.utils.ToastUtil;

public class EditRingListDialog {
    public Dialog mDia;
    public Context mContext;
    public View mView;
    public View llStepOne;
    public View llStepTwo;
    public View tvComplete;
    public EditText et_content;
    public TextView bt_cancel;
    public TextView bt_sure;
    public TipListener listener;
    public String title;
    public String content;


    public EditRingListDialog(Context mContext, String title, String content, TipListener listener) {
        this.content = content;
        // The listener is stored before Init runs. The click handlers read the field when clicked,
        // so a later setTipListener call also takes effect.
        setTipListener(listener);
        this.mContext = mContext;
        this.title = title;
        Init();
    }

    private void Init() {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_ring_list, null);
        Window window = mDia.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        et_content = mView.findViewById(R.id.et_content);
        TextView textView = mView.findViewById(R.id.tv_title);
        // With an empty or null title, the heading and hint keep whatever the layout defines.
        if (!TextUtils.isEmpty(title)) {

            textView.setText(new StringBuilder("修改").append(title).toString());
            et_content.setHint(new StringBuilder("请输入铃单").append(title).toString());
        }
        if (!TextUtils.isEmpty(content)) {
            et_content.setText(content);
        }
        bt_cancel = mView.findViewById(R.id.tv_cancel);
        bt_sure = mView.findViewById(R.id.tv_sure);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the check, so input of only spaces counts as empty.
                // The toast reuses the hint, which is either the title-based one or the layout's
                // own.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, et_content.getHint().toString());
                    return;
                }
                // The listener receives the trimmed text, not the raw input.
                listener.clickSure(et_content.getText().toString().trim());
                mDia.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickCancel();
                mDia.dismiss();
            }
        });


        mDia.show();
        mDia.setContentView(mView);
        mDia.setCancelable(false);
        // Back does not close the dialog, but a tap outside does. In that case neither clickSure
        // nor clickCancel is called.
        mDia.setCanceledOnTouchOutside(true);

    }

    public void setTipListener(TipListener listener) {
        this.listener = listener;
    }


    public void show() {
        mDia.show();
    }

    public interface TipListener {
        public void clickSure(String name);

        public void clickCancel();
    }

    public void dismiss() {
        mDia.dismiss();
    }
}
