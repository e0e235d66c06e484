/*
 * A message dialog with an optional title, optional text and one OK button, which cannot be closed
 * by touching outside. showTitleText fills the views, hides any that are empty, then shows the
 * dialog. OK dismisses the dialog and then notifies the listener. show and dismiss are guarded by
 * isShowing, so repeated calls have no effect.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.talsara.logistics.R;

public class TextDialog extends Dialog {
	/**内容*/
    private TextView mTextDialogText;
    /**标题*/
    private TextView mTextDialogtitle;
    /**按钮*/
    private TextView mBtnOk;

	/**
	 * Optional; when null, OK only closes the dialog.
	 */
	private TextDialogListener textDialogListener;

    public TextDialogListener getTextDialogListener() {
        return textDialogListener;
    }

    public void setTextDialogListener(TextDialogListener textDialogListener) {
        this.textDialogListener = textDialogListener;
    }

    public TextDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);

        // The context must be an Activity, or this cast throws.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_message_layout, null);
        mBtnOk  = view.findViewById(R.id.btn_ok);
        mTextDialogtitle = view.findViewById(R.id.tv_title);
        mTextDialogText = view.findViewById(R.id.tv_text);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);

        //确定按钮监听
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener call showTitleText again and
                // have it show, because isShowing is false by then.
                dismiss();
                if (textDialogListener != null){
                    textDialogListener.isOkClick();
                }
            }
        });
    }

    /**
     * 显示不同提示
     */
    public void showTitleText(String title,String text){
        // Null or empty hides the view; showTitleText(null, "x") shows only the body text.
        if (title != null && title.length() > 0){
            mTextDialogtitle.setVisibility(View.VISIBLE);
            mTextDialogtitle.setText(title);
        }else{
            mTextDialogtitle.setVisibility(View.GONE);
        }
        if (text != null && text.length() > 0){
            mTextDialogText.setVisibility(View.VISIBLE);
            mTextDialogText.setText(text);
        }else{
            mTextDialogText.setVisibility(View.GONE);
        }
        show();
    }

    /**
     * 设置文字居左
     */
    public void setGravityLEFT(){
        if (mTextDialogText != null){
            this.mTextDialogText.setGravity(Gravity.LEFT);
        }
    }

    /**
     * 设置OK按钮文字
     */
    public void setButtonText(CharSequence text){
        if (mBtnOk != null){
            this.mBtnOk.setText(text);
        }
    }

    @Override
    public void show() {
        // Avoids calling super.show on a dialog that is already visible.
        if (!isShowing()){
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Makes dismiss a no-op when the dialog is not showing, such as after OK was pressed.
        if (isShowing()){
            super.dismiss();
        }
    }

    public static interface TextDialogListener{
        /**
         * 按了OK按钮
         */
        public void isOkClick();
    }

}
