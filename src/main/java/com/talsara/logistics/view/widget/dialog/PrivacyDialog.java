/*
 * Presents a two-button dialog whose body is an HTML string rendered in a WebView, with the same
 * dismiss-then-notify button flow as the plain confirmation dialog. The constructor inflates the
 * layout, sets up the window, wires both buttons and then configures the WebView, and setText
 * loads the body markup along with the title and labels. The WebView client keeps http and https
 * links inside the WebView, hands any other scheme to the system as a view intent, and cancels
 * loads that hit a certificate error.
 */
package com.talsara.logistics.view.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talsara.logistics.R;

public class PrivacyDialog extends Dialog {
    protected TextView btnOne;
    protected TextView btnTwo;
    protected TextView tvTitle;
    protected WebView mWebView;

    public void setOnConfirmDialogListener(OnConfirmDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;
    }

    /**
     * Read at click time, so a listener set after construction still receives taps; when null, a
     * tap only dismisses.
     */
    protected OnConfirmDialogListener onConfirmDialogListener;

    public PrivacyDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        PrivacyDialog.this.init(context);
    }

    /**
     * Works only after construction, because btnTwo is assigned in init.
     */
    public void setBtnTwoColor(int textColor) {
        btnTwo.setTextColor(textColor);
    }

    private void init(Context context) {
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_layout, null);
        btnOne = container.findViewById(R.id.btn_no);
        btnTwo = container.findViewById(R.id.btn_Jump);
        tvTitle = container.findViewById(R.id.tv_title);
        mWebView = container.findViewById(R.id.mWebView);

        // Must precede setContentView, or the platform rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // A tap outside does not close the dialog, so the user has to choose one of the buttons.
        setCanceledOnTouchOutside(false);

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first and notifies second, so the listener always runs with the dialog
                // closed.
                if (PrivacyDialog.this.isShowing()) PrivacyDialog.this.dismiss();
                if (onConfirmDialogListener != null) {
                    onConfirmDialogListener.onBtnOneClick();
                }
            }
        });

        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrivacyDialog.this.isShowing()) PrivacyDialog.this.dismiss();

                if (onConfirmDialogListener != null) {
                    onConfirmDialogListener.onBtnTwoClick();
                }
            }
        });

        // Runs last, after mWebView has been found in the inflated layout.
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // JavaScript, DOM storage and database storage are on so that pages reached from the
        // body's links can run scripts and keep storage.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(false);
        settings.supportMultipleWindows();
        // LOAD_NO_CACHE makes each load go to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A null URL returns false, which leaves the load to the WebView's default
                // handling.
                if (url == null) return false;
                try {
                    // Web links load in this same WebView and are reported as handled, so the
                    // system browser is not opened for them.
                    if (url.startsWith("http://")
                            || url.startsWith("https://")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        // Other schemes, such as mailto: or tel:, go to whichever activity handles
                        // the URI. If none exists, the exception is caught and false is returned,
                        // so the WebView tries the load itself.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }


        });
    }


    /**
     * Title and button labels follow the non-empty rule of the confirmation dialog. A non-empty
     * text2 is loaded as UTF-8 HTML with a null base URL, so relative links in it have no site to
     * resolve against.
     */
    public void setText(CharSequence text1, CharSequence text2, CharSequence btnText1, CharSequence btnText2) {
        if (!TextUtils.isEmpty(text1)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(text1);
        }

        if (!TextUtils.isEmpty(text2)) {
            mWebView.loadDataWithBaseURL(null, text2.toString(), "text/html", "utf-8", null);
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

    public interface OnConfirmDialogListener {
        void onBtnTwoClick();

        void onBtnOneClick();
    }
}
