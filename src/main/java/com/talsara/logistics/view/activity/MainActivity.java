/*
 * Hosts the app's four main tabs in a ViewPager that cannot be swiped and is driven by bottom
 * buttons, and looks up the device location while none is cached. Startup fetches the OSS base
 * URL, banners and the service phone through the common presenter. The pager adapter is attached
 * only once an OSS URL is cached or the fetch answers. A location goes from MapUtils into the
 * three-argument callback, which caches it in GymooApplication and posts an EventBus event. The
 * subscriber then sends the coordinates through a separate OrderPresenter if a user is logged in.
 */
package com.talsara.logistics.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.tencent.bugly.beta.Beta;
import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.eventbus.EBLocationSuccess;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.ActivityMainBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.permissions.OnPermissionListener;
import com.talsara.logistics.processor.permissions.PermissionsHelper;
import com.talsara.logistics.utils.MapUtils;
import com.talsara.logistics.utils.SPUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.user.LoginActivity;
import com.talsara.logistics.view.fragment.main.FindGoodsFragment;
import com.talsara.logistics.view.fragment.main.HomeFragment;
import com.talsara.logistics.view.fragment.main.MeFragment;
import com.talsara.logistics.view.fragment.main.OrderFragment;
import com.talsara.logistics.view.widget.dialog.TextDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the CommonView for mPresenter and the IOrderView for orderPresenter, so it implements
 * every callback of both contracts, even those whose results it ignores.
 */
public class MainActivity extends BaseMvpActivity<CommonContact.CommonView, CommonPresenter<CommonContact.CommonView>>
        implements View.OnClickListener, CommonContact.CommonView, OrderContact.IOrderView {
    private ActivityMainBinding binding;

    /**
     * Built in init and attached to the pager either right there or later in setOssUrl; neither
     * path runs before init.
     */
    private FragmentPagerAdapter mAdapter;

    //子tab图标，id
    private final static int[][] mIconList = {
            {R.mipmap.ic_home_nor, R.mipmap.ic_home_light, R.id.iv_menu1, R.id.text1},
            {R.mipmap.ic_zhaohuo_nor, R.mipmap.ic_zhaohuo_light, R.id.iv_menu2, R.id.text2},
            {R.mipmap.ic_dingdan_nor, R.mipmap.ic_dingdan_light, R.id.iv_menu3, R.id.text3},
            {R.mipmap.ic_my_nor, R.mipmap.ic_my_light, R.id.iv_menu4, R.id.text4}};

    /**
     * Assigned only when the adapter builds page 2, so it stays null until the pager first creates
     * that page; onClick checks for this.
     */
    private OrderFragment orderFragment;

    /**
     * Same lifecycle as orderFragment, for page 1.
     */
    private FindGoodsFragment findGoodsFragment;

    /**
     * Second presenter, used here only for submitLocation; it is created and attached in
     * createPresenter, apart from the base mPresenter.
     */
    private OrderPresenter orderPresenter;

    @Override
    public CommonPresenter<CommonContact.CommonView> createPresenter() {
        orderPresenter = new OrderPresenter();
        orderPresenter.attach(this);
        return new CommonPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 the content is laid out behind a transparent status bar, and the
        // light-status-bar flag asks for dark icons.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The binding must exist before init and setListener, because both reach the pager and the
        // tab buttons through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        init();
        setListener();
    }

    @Override
    protected void getData() {
        // Location starts here rather than in onCreate, and startLocation skips the work when a
        // location is already cached.
        startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // GymooApplication.aMapLocation is static, so once any callback has stored a location,
        // later calls do not start MapUtils again in this process.
        if (GymooApplication.aMapLocation == null) {
            // The method reference resolves to the three-argument locationSuccess overload below,
            // not to the EventBus subscriber.
            MapUtils.getInstance().init(this, this::locationSuccess);
        }
    }

    /**
     * 定位结果回调
     */
    private void locationSuccess(String result, AMapLocation location, boolean isSuccess) {
        // Without fine-location permission the result is dropped entirely, and the cached location
        // stays null so a later startLocation tries again.
        if (!PermissionsHelper.selfPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        // The location is cached even when isSuccess is false, so a failed fix also stops
        // startLocation from retrying.
        GymooApplication.aMapLocation = location;
        if (isSuccess) {
            // Posting an event instead of calling uploadLocation directly passes the upload to the
            // main-thread subscriber below.
            EventBus.getDefault().post(new EBLocationSuccess());
        } else {
            showToast("定位失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationSuccess(EBLocationSuccess eb) {
        uploadLocation();
    }

    /**
     * 上传位置
     */
    private void uploadLocation() {
        if (GymooApplication.aMapLocation != null) {
            // Coordinates are sent only for a logged-in user. The doubles become strings by
            // concatenation, so a longitude of 120.15 is sent as "120.15", and the first argument
            // is null.
            if (AppCurrentUser.getInstance().isLogin()) {
                orderPresenter.submitLocation(null, GymooApplication.aMapLocation.getLongitude() + "", GymooApplication.aMapLocation.getLatitude() + "");
            }
        }
    }

    private void init() {
        //初始化各tab Fragment
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mIconList.length;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = new HomeFragment();
                        break;
                    case 1:
                        // The find-goods and order fragments are kept as fields so onClick can
                        // refresh them; the other two fragments are not kept.
                        findGoodsFragment = new FindGoodsFragment();
                        fragment = findGoodsFragment;
                        break;
                    case 2:
                        orderFragment = new OrderFragment();
                        fragment = orderFragment;
                        break;
                    case 3:
                        fragment = new MeFragment();
                        break;
                    default:
                        fragment = new MeFragment();
                        break;

                }
                return fragment;
            }
        };
        // Swiping is turned off, so pages change only through the tab buttons. An offscreen limit
        // equal to the tab count keeps all four fragments alive once they are created.
        binding.viewPager.setNoScroll(true);
        binding.viewPager.setOffscreenPageLimit(mIconList.length);
        // The adapter is attached at once when ossUrl is known; otherwise setOssUrl attaches it
        // after getOssUrl answers, even if that request fails.
        if (TextUtils.isEmpty(GymooApplication.ossUrl)) {
            mPresenter.getOssUrl();
        } else {
            binding.viewPager.setAdapter(mAdapter);
        }
        // These requests run whichever OSS branch was taken. setBannerList ignores the banner
        // answer, while setCustomerServicePhone caches the phone number.
        mPresenter.getBannerList();
        mPresenter.getCustomerServicePhone();
        Beta.checkUpgrade(false, false);// 检测最新更新
    }

    /**
     * Asks for fine-location permission and records a denial in the PERMISSIONS_RESULT preference;
     * passing isBackground as true skips the explanation dialog and requests directly.
     */
    public void requestPermissions(boolean isBackground) {
        boolean isShowPermissionDesc = (boolean) SPUtils.get(this, "PERMISSIONS_RESULT", false);
        // After an earlier denial, a foreground call shows a dialog that points the user to system
        // settings and returns without asking for permission again.
        if (!PermissionsHelper.selfPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) && isShowPermissionDesc && !isBackground) {
            TextDialog textDialog = new TextDialog(this);
            textDialog.setButtonText("我知道了");
            textDialog.showTitleText(getString(R.string.system_hint), "请您前往手机设置中为本应用打开位置权限，仅用于接单功能，以便为您提供最合适的订单。未授予本权限将无法为您提供合适的订单");
            return;
        }
        PermissionsHelper.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new OnPermissionListener() {
            @Override
            public void onSuccess() {
                // A grant clears the stored denial, so a later foreground call goes straight to
                // the request; location then starts.
                SPUtils.put(MainActivity.this, "PERMISSIONS_RESULT", false);
                startLocation();
            }

            @Override
            public void onFail() {
                // The denial is stored so that the next foreground call shows the settings dialog
                // instead of asking again.
                SPUtils.put(MainActivity.this, "PERMISSIONS_RESULT", true);
                TextDialog textDialog = new TextDialog(MainActivity.this);
                textDialog.showTitleText(getString(R.string.system_hint), getString(R.string.permissions_describe));
            }
        });
    }

    private void setListener() {
        // Only onPageSelected does any work: it restyles the tab bar whenever setCurrentItem
        // changes the page.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setItemStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.btnItem1.setOnClickListener(this);
        binding.btnItem2.setOnClickListener(this);
        binding.btnItem3.setOnClickListener(this);
        binding.btnItem4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.btnItem1://首页
                binding.viewPager.setCurrentItem(0);
                break;
            case R.id.btnItem2://找货物
                // Tabs 2 to 4 require login. Without it, LoginActivity opens and the pager stays
                // on its current page.
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Find-goods data is reloaded only when the fragment exists and its
                // mIsFirstVisible field is false.
                if (findGoodsFragment != null && !findGoodsFragment.mIsFirstVisible) {
                    findGoodsFragment.getData();
                    findGoodsFragment.onRefresh();
                }
                binding.viewPager.setCurrentItem(1);
                break;
            case R.id.btnItem3://订单
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Once the fragment exists, the order list is reloaded on every tap of its tab.
                if (orderFragment != null) {
                    orderFragment.getData();
                }
                binding.viewPager.setCurrentItem(2);
                break;
            case R.id.btnItem4://我的
                if (!AppCurrentUser.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                binding.viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * 设置每个tab样式
     */
    private void setItemStyle(int index) {
        //重置未选中tab样式
        for (int i = 0; i < mIconList.length; i++) {
            // Each row of mIconList holds the normal icon, the highlighted icon, the ImageView id
            // and the TextView id. For index 2, the loop resets rows 0, 1 and 3 to their _nor
            // icons and colorText999 text, then the lines after it give row 2 its _light icon and
            // blue text.
            if (i != index) {
                ((ImageView) findViewById(mIconList[i][2])).setImageResource(mIconList[i][0]);
                ((TextView) findViewById(mIconList[i][3])).setTextColor(ContextCompat.getColor(this, R.color.colorText999));
            }
        }
        //设置当前图标
        ((ImageView) findViewById(mIconList[index][2])).setImageResource(mIconList[index][1]);
        ((TextView) findViewById(mIconList[index][3])).setTextColor(ContextCompat.getColor(this, R.color.blue_text_color));
    }

    @Override
    public void setOssUrl(boolean status, OssBean result, String error, Object trag) {
        // A failed or empty answer leaves GymooApplication.ossUrl unchanged, so the next
        // MainActivity to be created requests it again in init.
        if (status && result != null) {
            GymooApplication.ossUrl = result.getOss_url();
        }
        binding.viewPager.setAdapter(mAdapter);
    }

    /**
     * The banner and order callbacks from here on ignore their results in this activity; their
     * empty bodies are required by the two contracts.
     */
    @Override
    public void setBannerList(boolean status, List<BannerBean> result, String error, Object trag) {

    }

    @Override
    public void setBannerDetails(boolean status, BannerBean result, String error, Object trag) {

    }

    @Override
    public void setLookingGoods(boolean status, List<OrderBean> result, String error, Object trag) {

    }

    @Override
    public void setLookingGoodsDetails(boolean status, OrderBean result, String error, Object trag) {

    }

    @Override
    public void setOrderList(boolean status, BaseListResponse<OrderBean> result, String error, Object trag) {

    }

    @Override
    public void setOrderDetails(boolean status, OrderBean result, String error, Object trag) {

    }

    @Override
    public void setLookingGoodsSearch(boolean status, OrderSearchBean result, String error, Object trag) {

    }

    @Override
    public void actionSubmitOrderResult(boolean status, Object result, String msg, Object trag) {

    }

    @Override
    public void actionEditOrderResult(boolean status, Object result, String msg, Object trag) {

    }

    @Override
    public void invoiceApplyResult(boolean status, Object result, String msg, Object trag) {

    }

    @Override
    public void actionPriceForecastResult(boolean status, PriceForecastBean result, String error, Object trag) {

    }

    @Override
    public void setGoodsTypeList(boolean status, List<GoodsTypeBean> result, String error, Object trag) {

    }

    @Override
    public void setGoodsPackingList(boolean status, List<GoodsPackingBean> result, String t, Object trag) {

    }

    @Override
    public void uploadFileResult(boolean status, String result, String error, Object trag) {

    }

    @Override
    public void setRegionList(boolean status, List<RegionListBean> result, String error, Object trag) {

    }

    @Override
    public void setServiceCharge(boolean status, CostProportionBean result, String error, Object trag) {

    }

    @Override
    public void setGoodsPremium(boolean status, PremiumBean result, String error, Object trag) {

    }

    @Override
    public void setBondPrice(boolean status, double resultBean, String error, Object trag) {
    }

    @Override
    public void setCouponList(boolean status, BaseListResponse<CouponBean> result, String error, Object trag) {

    }

    @Override
    public void setCouponNum(boolean status, int result, String error, Object trag) {

    }

    @Override
    public void setAddedServiceList(boolean status, List<AddedServiceBean> result, String error, Object trag) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean status, OrderLogisticsSpeedBean result, String error, Object trag) {

    }

    @Override
    public void setArticle(boolean status, ArticleBean result, String msg, Object obj) {

    }

    @Override
    public void setCustomerServicePhone(boolean status, String result, String msg, Object obj) {
        // The phone number is stored in a static field only on success; a failure keeps whatever
        // value was cached before.
        if (status) {
            GymooApplication.stServiceTelephone = result;
        }
    }

    @Override
    public void submitFeedbackResult(boolean status, Object result, String msg, Object trag) {

    }

    /**
     * Location upload results are ignored, so a failed upload is not retried from here.
     */
    @Override
    public void submitLocationResult(boolean status, Object result, String msg, Object trag) {

    }
}
