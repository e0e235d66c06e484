/*
 * Wraps a LoadingView in a modal, title-less dialog that does not dim the screen. Callers show the
 * dialog and then switch the view between loading, success and failure states, and between text
 * changes, through forwarding methods that act on the view found in the constructor.
 */
package com.talsara.logistics.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.talsara.logistics.R;
import com.talsara.logistics.view.widget.LoadingView;

public class LoadingDialog extends Dialog {
    private LoadingView mLoadingView;

    public LoadingDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_layout);
        getWindow().setDimAmount(0);
        setCanceledOnTouchOutside(false);
        mLoadingView = findViewById(R.id.loading_view);
    }

    public void setText(String text) {
        mLoadingView.setText(text);
    }

    public void showLoading() {
        mLoadingView.showLoading();
    }

    public void showSuccess() {
        mLoadingView.showSuccess();
    }

    public void showFail() {
        mLoadingView.showFail();
    }
}
