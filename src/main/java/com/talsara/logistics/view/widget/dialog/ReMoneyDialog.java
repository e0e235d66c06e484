/*
 * Asks the user for a new price in a modal dialog. The confirm button parses the entered text,
 * rejects anything that is not a positive number with a toast, and passes the raw text to the
 * TextDialogListener, which is then responsible for closing the dialog. Without a listener, a
 * valid entry simply dismisses. showTitleText fills the current-price line and shows the dialog,
 * and show and dismiss are guarded so that repeated calls do nothing.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talsara.logistics.R;

public class ReMoneyDialog extends Dialog {
    private TextView mTvNowPrice;
    private TextView mTextDialogtitle;
    protected TextView mBtnOk;
    protected TextView btnCanel;
    private EditText etPrice;

    private TextDialogListener textDialogListener;

    public TextDialogListener getTextDialogListener() {
        return textDialogListener;
    }

    public void setTextDialogListener(TextDialogListener textDialogListener) {
        this.textDialogListener = textDialogListener;
    }

    public ReMoneyDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        // The context must be an Activity, because the cast throws ClassCastException for any
        // other Context.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_re_money_layout, null);
        btnCanel = view.findViewById(R.id.btn_no);
        mBtnOk = view.findViewById(R.id.btn_Jump);
        etPrice = view.findViewById(R.id.et_price);
        mTextDialogtitle = view.findViewById(R.id.tv_title);
        mTvNowPrice = view.findViewById(R.id.tv_now_price);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Taps outside are ignored; the cancel button, the confirm button or the listener close
        // the dialog.
        setCanceledOnTouchOutside(false);

        btnCanel.setOnClickListener(v -> {
            dismiss();
        });

        mBtnOk.setOnClickListener(v -> {
            // 验证是否为空
            double price = 0;
            // Empty or non-numeric text stays 0 and fails the check below. "0", "-3" and "" are
            // all rejected, while "12.5" passes.
            try {
                price = Double.parseDouble(etPrice.getText().toString());
            } catch (Exception e) {
            }

            if (price <= 0) {
                Toast.makeText(getContext(), "价格不能为空", Toast.LENGTH_LONG).show();
                return;
            }

            if (textDialogListener != null) {
                // The unparsed text is passed on, so "012.50" arrives exactly as typed. The dialog
                // stays open, and the listener is expected to dismiss it.
                textDialogListener.onReMoney(etPrice.getText().toString());
            } else {
                dismiss();
            }
        });
    }

    /**
     * A non-empty message shows the price line as a label, the ¥ sign and the message. A null or
     * empty message hides the title view instead. In both cases the dialog is then shown.
     */
    public void showTitleText(String message) {
        if (message != null && message.length() > 0) {
            mTvNowPrice.setVisibility(View.VISIBLE);
            mTvNowPrice.setText("现价：¥" + message);
        } else {
            mTextDialogtitle.setVisibility(View.GONE);
        }

        show();
    }

    public void setButtonText(CharSequence text) {
        if (mBtnOk != null) {
            mBtnOk.setText(text);
        }
    }

    @Override
    public void show() {
        // Guarded so that calling show on an open dialog does nothing; dismiss is guarded the same
        // way when the dialog is closed.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    public interface TextDialogListener {
        void onReMoney(String price);
    }
}
