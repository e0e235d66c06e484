/*
 * Builds a two-button confirmation dialog from an inflated layout. The constructor wires the views
 * and click handlers, setText fills whichever of title, body and button labels are non-empty, and
 * an optional listener hears which button was tapped. Each button first dismisses the dialog if it
 * is showing and then calls its listener method, so the callback always runs after dismissal.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talsara.logistics.R;

public class ConfirmDialog extends Dialog {
    protected TextView btnOne;
    protected TextView btnTwo;

    protected TextView tvTitle;
    protected TextView tvText;

    public void setOnConfirmDialogListener(OnConfirmDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;
    }

    /**
     * Read at click time rather than captured in init, so a listener set after construction still
     * receives taps; when null, a tap only dismisses.
     */
    protected OnConfirmDialogListener onConfirmDialogListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        ConfirmDialog.this.init(context);
    }

    /**
     * Works only after construction, because btnTwo is assigned in init.
     */
    public void setBtnTwoColor(int textColor){
        btnTwo.setTextColor(textColor);
    }

    private void init(Context context) {
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null);
        btnOne = container.findViewById(R.id.btn_no);
        btnTwo = container.findViewById(R.id.btn_Jump);
        tvTitle = container.findViewById(R.id.tv_title);
        tvText = container.findViewById(R.id.tv_text);

        // requestWindowFeature has to run before setContentView, since the platform rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // Taps outside the dialog do not close it, so the buttons are the intended way out.
        setCanceledOnTouchOutside(false);

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener is notified, and the isShowing check
                // skips dismissing a dialog that is already gone.
                if (ConfirmDialog.this.isShowing()) ConfirmDialog.this.dismiss();
                if (onConfirmDialogListener != null) {
                    onConfirmDialogListener.onBtnOneClick();
                }
            }
        });

        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConfirmDialog.this.isShowing()) ConfirmDialog.this.dismiss();

                if (onConfirmDialogListener != null) {
                    onConfirmDialogListener.onBtnTwoClick();
                }
            }
        });
    }


    /**
     * Each argument is applied only when non-empty. A null or empty value leaves that view's
     * visibility and text as the layout or an earlier call left them, so this method never hides a
     * view. For example, setText("Title", null, "No", "Yes") shows the title and both buttons,
     * while the body keeps its layout state.
     */
    public void setText(CharSequence text1, CharSequence text2, CharSequence btnText1, CharSequence btnText2) {
        if (!TextUtils.isEmpty(text1)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(text1);
        }

        if (!TextUtils.isEmpty(text2)) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(text2);
        }

        if (!TextUtils.isEmpty(btnText1)) {
            btnOne.setVisibility(View.VISIBLE);
            btnOne.setText(btnText1);
        }

        if (!TextUtils.isEmpty(btnText2)) {
            btnTwo.setVisibility(View.VISIBLE);
            btnTwo.setText(btnText2);
        }
    }

    /**
     * onBtnOneClick fires for the btn_no view and onBtnTwoClick for btn_Jump, each after the
     * dialog has been dismissed.
     */
    public interface OnConfirmDialogListener {
        void onBtnTwoClick();

        void onBtnOneClick();
    }
}
