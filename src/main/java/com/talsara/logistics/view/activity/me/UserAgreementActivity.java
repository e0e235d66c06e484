/*
 * Shows one article chosen by the "type" extra: onCreate sets up the title bar and WebView, then
 * getData asks the presenter for the article. setArticle puts the returned title in the title bar
 * and loads the HTML body into the WebView. Links inside the page stay in the WebView for http and
 * https or go to the system for other schemes. The other CommonView callbacks are empty because
 * this page only requests an article.
 */
package com.talsara.logistics.view.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.databinding.ActivityUserAgreementBinding;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.util.List;

/**
 * 文章页（用户协议、隐私协议、公司介绍等）：按 Navigator 传来的 "type" 取文章，标题放在标题栏，
 * HTML 正文放在 WebView 里。
 */
public class UserAgreementActivity extends BaseMvpActivity<CommonContact.CommonView, CommonPresenter<CommonContact.CommonView>> implements CommonContact.CommonView {
    /**
     * The data-binding object for activity_user_agreement.
     */
    ActivityUserAgreementBinding binding;
    /**
     * 文章类型，如 "1" 用户协议、"4" 隐私协议
     */
    private String type;

    @Override
    public CommonPresenter<CommonContact.CommonView> createPresenter() {
        return new CommonPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);
        // 标题在文章返回后再填
        initTitleBar("返回", null, null, this);
        // May be null or empty, which getData reports as a missing article.
        type = getIntent().getStringExtra("type");
        // The WebView client is installed before any content can arrive, so link handling applies
        // from the first page.
        initWebView();
        getData();
    }

    @Override
    protected void getData() {
        if (TextUtils.isEmpty(type)) {
            showToast("文章不存在");
            return;
        }
        // The loading dialog is handed to the presenter so it can show it during the request.
        mPresenter.getArticle(mNetRequestPd, type);
    }

    /**
     * 同 PrivacyDialog：http(s) 链接在本页打开，其他协议（tel:、mailto: 等）交给系统
     */
    private void initWebView() {
        WebSettings settings = binding.mWebView.getSettings();
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        binding.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL is left to the WebView's default handling.
                if (url == null) return false;
                try {
                    // http and https links load inside this WebView, keeping the user on the page.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                    } else {
                        // Other schemes such as tel: or mailto: go to a system app; if none can
                        // handle it, the exception leads to returning false.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling on any certificate error stops the page from loading rather than
                // continuing over a bad connection.
                handler.cancel();
            }
        });
    }

    @Override
    public void setArticle(boolean success, ArticleBean data, String msg, Object object) {
        // A failed or empty response leaves the page blank and the title unchanged.
        if (!success || data == null) {
            return;
        }
        // tv_title was found by initTitleBar; a missing or empty title keeps whatever the layout
        // shows.
        if (tv_title != null && !TextUtils.isEmpty(data.getTitle())) {
            tv_title.setText(data.getTitle());
        }
        // A null body is loaded as an empty page rather than passed as null.
        String content = data.getContent() == null ? "" : data.getContent();
        // loadDataWithBaseURL is used with a null base, and the body is treated as UTF-8 HTML.
        binding.mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super so its resources are released while the activity
        // still exists.
        binding.mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Only getArticle is requested by this page, so this and the following CommonView callbacks
     * are left empty.
     */
    @Override
    public void setCustomerServicePhone(boolean success, String phone, String msg, Object object) {

    }

    @Override
    public void setOssUrl(boolean success, OssBean data, String msg, Object object) {

    }

    @Override
    public void uploadFileResult(boolean success, String url, String msg, Object object) {

    }

    @Override
    public void submitFeedbackResult(boolean success, Object data, String msg, Object object) {

    }

    @Override
    public void setRegionList(boolean success, List<RegionListBean> data, String msg, Object object) {

    }

    @Override
    public void setBondPrice(boolean success, double price, String msg, Object object) {

    }

    @Override
    public void setBannerList(boolean success, List<BannerBean> data, String msg, Object object) {

    }

    @Override
    public void setBannerDetails(boolean success, BannerBean data, String msg, Object object) {

    }

    @Override
    public void setServiceCharge(boolean success, CostProportionBean data, String msg, Object object) {

    }
}
