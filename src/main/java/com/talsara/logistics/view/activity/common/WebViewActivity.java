/*
 * Displays either a web address or an inline HTML string passed as extras "url", "data" and
 * "title". logic, called from onCreate after the layout is set, configures the WebView. It keeps
 * http and https links inside the view and hands other schemes to external apps. It cancels loads
 * on SSL errors and moves full-screen media into a separate container. Back walks the page history
 * before closing, and saveImage fetches a picture with Glide and passes it to save2Album under a
 * timestamped name.
 */
package com.talsara.logistics.view.activity.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描  述：HTML显示页面
 */
public class WebViewActivity extends BaseMvpActivity implements View.OnClickListener {


    FrameLayout horizontalScreenView;
    WebView mWebView;

    /**
     * stUrl takes precedence; stData is rendered only when the URL is null or empty.
     */
    private String stUrl, stData; // 网址
    private String stTitle;


    /**
     * The long-press handler reads the hit-test result and returns false, so the default
     * long-press handling continues.
     */
    public void setListener(){
        mWebView.setOnLongClickListener(v -> {
            mWebView.getHitTestResult();

            return false; //返回false，继续展开其他菜单，返回true则直接关闭PopuMenu
        });
    }


    /// <summary>
    /// 保存
    /// <summary>
    /// <param name=src>图片路径，服务器或者本地</param>
    public void saveImage(String src)
    {
        try
        {
            Glide.with(this)
                    .asBitmap()
                    .load(src)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if(resource!=null){
                                // The name is the literal prefix, then fourteen digits of year
                                // through second in the device locale, then ".jpg".
                                save2Album(resource,new SimpleDateFormat("SXS_yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg");
                            }
                            else{
                                showError("保存失败");
                            }

                        }
                    });
        }
        catch (Exception ex)
        {

                showError("保存失败");


            ex.printStackTrace();
        }


    }

    private void showError(String text)
    {
        // Posting to the UI thread lets showError be called from any thread, since toasts must be
        // shown on the main thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                showToast(text);
            }
        });

    }

    private void save2Album(Bitmap mCap,String fileName)
    {
    }






    /**
     * 逻辑实现
     */
    public void logic() {

        // Missing extras leave all three fields null; a null title becomes an empty title bar
        // text.
        if (getIntent().getExtras() != null) {
            stUrl = getIntent().getExtras().getString("url");
            stData = getIntent().getExtras().getString("data");
            stTitle = getIntent().getExtras().getString("title");
        }

        initTitleBar(" ", stTitle == null ? "" : stTitle, null, this);
        mWebView = this.findViewById(R.id.mWebView);
        horizontalScreenView = this.findViewById(R.id.horizontalScreenView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.supportMultipleWindows();

        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false for a null url lets the WebView apply its own default handling.
                if (url == null)
                    return false;

                try {
                    // Web links are loaded into this same view and are not handed to an external
                    // browser.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        // Other schemes become a browsable VIEW intent with the component and
                        // selector cleared, so the system resolves it from the data and category
                        // alone.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If no app can open the link, or parsing fails, returning false leaves the
                    // url to the WebView.
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page does not display.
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


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // The full-screen view replaces whatever the container held, and the WebView is
                // hidden until onHideCustomView restores it.
                horizontalScreenView.removeAllViews();
                horizontalScreenView.addView(view);
                horizontalScreenView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);

                // Tapping the container tells the WebView to leave custom-view mode, which leads
                // to onHideCustomView.
                horizontalScreenView.setOnClickListener(v -> callback.onCustomViewHidden());

            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                horizontalScreenView.removeAllViews();
                horizontalScreenView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        });
        // With no URL, the HTML string is rendered with a null base URL.
        if (!TextUtils.isEmpty(stUrl)) {
            mWebView.loadUrl(stUrl);
        } else {
            mWebView.loadDataWithBaseURL(null, stData, "text/html", "utf-8", null);
        }


    }


    @Override
    protected void getData() {

    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            // The cache mode is set again before each step back, so earlier pages load without the
            // cache as well.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_layout);
        logic();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the view with id tv_left is handled here; this activity is the click listener
        // passed to initTitleBar.
        if (i == R.id.tv_left) {
            finish();
        }
    }


    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

}
