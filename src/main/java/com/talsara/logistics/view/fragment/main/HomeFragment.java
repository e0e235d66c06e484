/*
 * Shows the home tab: a title bar with a message icon, a banner carousel and two order-entry
 * images. Once the view exists it sizes and configures the widgets, wires the click handlers and
 * asks the CommonPresenter for the banner list, which comes back through setBannerList and fills
 * the carousel. Each entry point sends a user who is not logged in to the login screen, and
 * otherwise opens the message centre or the order form in charter or carpooling mode.
 */
package com.talsara.logistics.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.stx.xhb.androidx.XBanner;
import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.databinding.MainHomeFragmentBinding;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.common.HomeNoticeListActivity;
import com.talsara.logistics.view.activity.common.WebViewActivity;
import com.talsara.logistics.view.activity.me.message.MessageCenterActivity;
import com.talsara.logistics.view.activity.order.IssueOrderActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;
import com.talsara.logistics.view.fragment.base.BaseMvpFragment;
import com.talsara.logistics.view.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页
 */
public class HomeFragment extends BaseMvpFragment<CommonContact.CommonView, CommonPresenter<CommonContact.CommonView>> implements View.OnClickListener, CommonContact.CommonView {

    /**
     * Set in onCreateView and used by every later step.
     */
    MainHomeFragmentBinding binding;
    /**
     * Starts empty and is replaced by the presenter's list on a successful load.
     */
    List<BannerBean> bannerBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_home_fragment, container, false);
        return binding.getRoot();
    }


    @Override
    public CommonPresenter<CommonContact.CommonView> createPresenter() {
        return new CommonPresenter<>();
    }

    /**
     * Left empty; the banner request is sent from onViewCreated instead.
     */
    @Override
    public void getData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init configures the carousel's image loader and click handler before the banner request
        // is sent.
        init();
        setListener();
        mPresenter.getBannerList();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        binding.ivCarPooling.setOnClickListener(this);
        binding.ivCarCharter.setOnClickListener(this);
        // The message icon is looked up through the root view by id rather than through the
        // binding, then shown and routed to onClick.
        ImageView ivRight = binding.getRoot().findViewById(R.id.iv_right);
        ivRight.setImageResource(R.mipmap.icon_message);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(this);
    }

    /**
     * 标准化控件
     */
    private void init() {
        initTitleBar(null, getString(R.string.main_home), null, null);
        // Both entry images are sized by the helper to a 518:158 width-to-height ratio.
        DisplayUtil.setViewSizeInRatio(binding.ivCarCharter, 518, 158, true);
        DisplayUtil.setViewSizeInRatio(binding.ivCarPooling, 518, 158, true);
        DisplayUtil.setViewHeightInProportion(binding.xbanner, 0.5f);
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, so automatic slides come one day apart.
        binding.xbanner.setAutoPalyTime(24 * 60 * 60 * 1000);
        binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is cast to BannerBean, so the list given to setBannerData must hold
                // only BannerBean items.
                BannerBean bannerBean = (BannerBean) model;
                RoundCornerImageView img = view.findViewById(R.id.mRoundImageView);
                ImageLoadUtils.Load(getActivity(), bannerBean.image_url, img);
            }
        });
        binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Any banner opens the notice list; the clicked banner and its position are not
                // passed on.
                Intent intent = new Intent(getActivity(), HomeNoticeListActivity.class);
                startActivity(intent);

            }
        });
    }


    /**
     * 事件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // Each of the three cases checks login first and sends a logged-out user to
                // LoginActivity instead of the target screen.
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                }
                break;
            case R.id.ivCarCharter:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    Intent intentIssueCharter = new Intent(getContext(), IssueOrderActivity.class);
                    // The charter entry passes type 1 and the carpooling entry type 0 to the same
                    // order form.
                    intentIssueCharter.putExtra("type", 1);
                    startActivity(intentIssueCharter);
                }

                break;
            case R.id.ivCarPooling:
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    Intent intentCarpool = new Intent(getContext(), IssueOrderActivity.class);
                    intentCarpool.putExtra("type", 0);
                    startActivity(intentCarpool);
                }

                break;
        }

    }

    @Override
    public void setArticle(boolean isSuccess, ArticleBean bean, String msg, Object errorCode) {

    }

    @Override
    public void setBondPrice(boolean isSuccess, double bean, String msg, Object errorCode) {

    }

    @Override
    public void setCustomerServicePhone(boolean isSuccess, String tel, String startTime, Object errorCode) {

    }

    @Override
    public void setBannerList(boolean isSuccess, List<BannerBean> bean, String msg, Object errorCode) {
        if (isSuccess) {
            // The new list replaces the old one and is handed to the carousel with the banner item
            // layout; a failed load keeps the current banners.
            bannerBeans = bean;
            binding.xbanner.setBannerData(R.layout.banner_item_layout, bannerBeans);
        }
    }

    @Override
    public void setBannerDetails(boolean isSuccess, BannerBean bean, String msg, Object errorCode) {
        if (isSuccess) {
            // On success opens a web view with the banner's content in the "data" extra.
            Intent webView = new Intent(getActivity(), WebViewActivity.class);
            webView.putExtra("data", bean.content);
            startActivity(webView);
        }
    }

    /**
     * The remaining callbacks belong to the shared view interface and are left empty because this
     * screen only requests the banner list.
     */
    @Override
    public void setRegionList(boolean isSuccess, List<RegionListBean> bean, String msg, Object errorCode) {

    }

    @Override
    public void setOssUrl(boolean isSuccess, OssBean bean, String msg, Object errorCode) {

    }

    @Override
    public void submitFeedbackResult(boolean isSuccess, Object bean, String msg, Object errorCode) {

    }

    @Override
    public void uploadFileResult(boolean isSuccess, String bean, String msg, Object errorCode) {

    }

    @Override
    public void setServiceCharge(boolean isSuccess, CostProportionBean bean, String msg, Object errorCode) {

    }
}
