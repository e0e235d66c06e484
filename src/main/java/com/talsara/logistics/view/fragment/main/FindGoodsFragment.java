/*
 * Shows the driver's goods-finding screen: a title bar, a two-page pager of order lists with tab
 * buttons and a sliding indicator, order count figures, and a province/city picker behind the
 * address label. Two presenters feed it: the main LookingGoodsPresenter returns the driver's order
 * counts to setDriverOrderNum, and a CommonPresenter created alongside it returns the region tree
 * to setRegionList, which builds the picker. The first time the fragment is shown it requests
 * both, asks the host activity for permissions and fills the address from the application's stored
 * location; later location events refresh that label. Picking a region, or refreshing while the
 * carpooling address page is current, posts an EBHomePageRefresh event.
 */
package com.talsara.logistics.view.fragment.main;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talsara.logistics.R;
import com.talsara.logistics.application.AppCurrentUser;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.DriverOrderNumBean;
import com.talsara.logistics.bean.FindOrderGiodeBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.eventbus.EBHomePageRefresh;
import com.talsara.logistics.bean.eventbus.EBLocationSuccess;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.LookingGoodsContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.LookingGoodsPresenter;
import com.talsara.logistics.databinding.MainFindGoodsFragmentBinding;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.view.activity.MainActivity;
import com.talsara.logistics.view.activity.look.HitnDriverCertificationActivity;
import com.talsara.logistics.view.activity.look.MyCarModelActivity;
import com.talsara.logistics.view.activity.order.MyOrderListActivity;
import com.talsara.logistics.view.activity.order.ReceivingOrderGuideActivity;
import com.talsara.logistics.view.activity.order.SearchOrderActivity;
import com.talsara.logistics.view.fragment.base.LazyLoadBaseFragment;
import com.talsara.logistics.view.fragment.order.FindOrderListFragment;
import com.talsara.logistics.view.fragment.order.carpooling.CarpoolingAddressProvince;
import com.talsara.logistics.view.fragment.order.carpooling.FindOrderCarpoolingAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 找货
 */
public class FindGoodsFragment extends LazyLoadBaseFragment<LookingGoodsContact.ILookingOrderView, LookingGoodsPresenter<LookingGoodsContact.ILookingOrderView>> implements
        View.OnClickListener, LookingGoodsContact.ILookingOrderView, CommonContact.CommonView {

    /**
     * Set in onCreateView; every other method reaches its views through it, so none of them may
     * run before the view is inflated.
     */
    MainFindGoodsFragmentBinding binding;
    private OptionsPickerView pickerAddressDialog;
    /**
     * Public and static, so the chosen province and city outlive this instance and can be read
     * from other classes; both are written only by the picker's select callback.
     */
    public static String mActiveChoiceProvince;//当前选中的区域
    public static String mActiveChoiceCity;//当前选中的区域


    /**
     * Holds the three tab labels; it is filled at the end of initViewPager, so setListener must
     * run after it or it would meet null entries.
     */
    private TextView[] btnTabs = new TextView[3];
    /**
     * Pager pages, created lazily by the adapter's getItem; its length of 2 is also the adapter's
     * page count, so the third tab has no page and opens an activity instead.
     */
    private Fragment[] findOrderListFragments=new Fragment[2];

    /**
     * Per page position, true while a page has been built but not yet selected; the page-selected
     * listener in initViewPager consumes the flag to skip a refresh on that first selection.
     */
    Map<Integer, Boolean> mFragmentIsFirstVisible = new HashMap<>(2);

    /**
     * Second presenter, used here only for region data; created and attached in createPresenter.
     */
    private CommonPresenter<CommonContact.CommonView> commonPresenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the extra presenter that createPresenter attached.
        if (commonPresenter != null) {
            commonPresenter.detach();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_find_goods_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public LookingGoodsPresenter<LookingGoodsContact.ILookingOrderView> createPresenter() {
        // The region presenter is created here, next to the main one, so it exists before getData
        // uses it.
        commonPresenter = new CommonPresenter<>();
        commonPresenter.attach(this);
        return new LookingGoodsPresenter<>();
    }

    @Override
    public void getData() {
        // Both requests pass null and answer asynchronously through setDriverOrderNum and
        // setRegionList.
        mPresenter.getDriverOrderNum(null);
        commonPresenter.getRegionList(null);
        L.d("getData");
    }

    /**
     * Reloads whichever page the pager currently shows: an order list page is reset to page 1 and
     * refetched, while the carpooling address page is told to refresh through an event. Does
     * nothing if that page has not been created yet.
     */
    public  void onRefresh(){
        if(findOrderListFragments!=null&&findOrderListFragments[binding.mViewpager.getCurrentItem()]!=null){

            if(findOrderListFragments[binding.mViewpager.getCurrentItem()] instanceof FindOrderListFragment){
                L.d("FindOrderListFragment");
                FindOrderListFragment findOrderListFragment=(FindOrderListFragment)findOrderListFragments[binding.mViewpager.getCurrentItem()];
                // Only refetches once the list's own mIsFirstVisible flag is cleared; page is
                // reset to 1 first so the reload starts from the first page.
                if(!findOrderListFragment.mIsFirstVisible){
                    findOrderListFragment.page=1;
                    findOrderListFragment.getData();
                }
            }else  if(findOrderListFragments[binding.mViewpager.getCurrentItem()] instanceof FindOrderCarpoolingAddress){
                L.d("FindOrderCarpoolingAddress");
                // The event carries CarpoolingAddressProvince.class, the same target the picker
                // posts to after a selection.
                EventBus.getDefault().post(new EBHomePageRefresh(CarpoolingAddressProvince.class));
           }
           }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar(null, getString(R.string.main_find_goods), null, null);
        // Order matters: initViewPager fills btnTabs, which setListener then iterates.
        initViewPager();
        setListener();
     }


    /**
     * 省市区选择
     */
    private void initDialog(List<RegionListBean> areaBeanList) {
        // A null list leaves pickerAddressDialog as it was, so tapping the address does nothing
        // until a later successful load builds it.
        if (areaBeanList == null) {
            return;
        }
        // Builds parallel lists where entry i of options1Items is a province name and entry i of
        // options2Items holds its city names; e.g. provinces P1 with cities A and B and P2 with no
        // city list give [P1, P2] and [[A, B], []].
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        /*省*/
        for (int i = 0; i < areaBeanList.size(); i++) {
            options1Items.add(areaBeanList.get(i).getName());
            List<String> options2ItemsChild = new ArrayList<>();
            if (areaBeanList.get(i).getList() != null) {
                for (RegionListBean cityBeans : areaBeanList.get(i).getList()) {
                    options2ItemsChild.add(cityBeans.getName());
                }
            }
            options2Items.add(options2ItemsChild);
        }
        //条件选择器初始化
        pickerAddressDialog = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mActiveChoiceProvince = options1Items.get(options1);
                List<String> cityItems = options2Items.get(options1);
                // Guards the city index: with the example above, picking P2 finds an empty city
                // list, so the city becomes "" and the label shows the province name alone.
                mActiveChoiceCity = options2 >= 0 && options2 < cityItems.size() ? cityItems.get(options2) : "";
                // Province and city are joined with no separator.
                binding.tvAddress.setText(mActiveChoiceProvince + mActiveChoiceCity);
                // Tells the carpooling address page to reload for the newly chosen region.
                EventBus.getDefault().post(new EBHomePageRefresh(CarpoolingAddressProvince.class));
            }
        }).setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .setTitleColor(getResources().getColor(R.color.title_black))
                .setCancelColor(Color.LTGRAY)
                .setSubmitColor(Color.GREEN)
                .setTextColorCenter(getResources().getColor(R.color.title_black))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // The linked form gives each province its own city column; no third level is supplied.
        pickerAddressDialog.setPicker(options1Items, options2Items);
    }

    /**
     * 关于监听的方法
     */
    private void setListener() {
        for (int i = 0; i < btnTabs.length; i++) {
            // Tab clicks go to onClick, which maps the first two tabs to pager pages and the third
            // to an activity.
            btnTabs[i].setOnClickListener(this);
        }
        binding.btnGuide.setOnClickListener(this);
        // This listener only moves the indicator and recolours the tabs; the one added in
        // initViewPager handles refresh and the floating view.
        binding.mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switchPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),SearchOrderActivity.class).putExtra("type",1));
            }
        });
        binding.tvMyCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyCarModelActivity.class));
            }
        });
        binding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新当前城市信息
                if (GymooApplication.aMapLocation == null) {
                    // With no location yet, the user is asked to retry and the host activity
                    // requests permissions again, passing true where the first-visible request
                    // passes false.
                    showText("暂未获取到省市数据，请您稍后重试");
                    ((MainActivity) getActivity()).requestPermissions(true);
                } else {
                    // The picker exists only after a successful region load.
                    if (pickerAddressDialog != null) {
                        pickerAddressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * 切换fragment
     */
    private void initViewPager() {
        // Three titles for two pages; the pager asks only for titles below getCount, so positions
        // 0 and 1.
        final String[] pageTitle = new String[]{getString(R.string.charter_car_order), getString(R.string.carpooling_order), getString(R.string.my_order)};
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Records the first-visible flag as each page is built: false for page 0, the
                // initial page, true for the other.
                mFragmentIsFirstVisible.put(position, position == 0 ? false : true);
                // Position 1 becomes an order list page and every other position a carpooling
                // address page; each receives its position as the "type" argument.
                if (position == 1) {
                    findOrderListFragments[position] = new FindOrderListFragment();
                } else {
                    findOrderListFragments[position] = new FindOrderCarpoolingAddress();
                }
                Bundle data = new Bundle();
                data.putInt("type",position);
                findOrderListFragments[position].setArguments(data);
                return findOrderListFragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitle[position];
            }

            @Override
            public int getCount() {
                return findOrderListFragments.length;
            }
        };
        binding.mViewpager.setNoScroll(true);
        binding.mViewpager.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so both pages are built up front and kept alive.
        binding.mViewpager.setOffscreenPageLimit(3);
        binding.mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Example: the first switch to page 1 finds its flag true, clears it and skips the
                // refresh; every later selection of either page calls onRefresh.
                if (Boolean.TRUE.equals(mFragmentIsFirstVisible.get(position))) {
                    mFragmentIsFirstVisible.put(position, false);
                } else {
                    onRefresh();
                }
                // The floating view is hidden on page 0 and shown on any other page.
                if (position == 0) {
                    binding.floatingView.setVisibility(View.GONE);
                } else {
                    binding.floatingView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        screenWidth = DisplayUtil.getScreenWidth(getActivity());
        // Each tab step is a third of the screen width, by integer division; e.g. 1080 px gives
        // 360 px per step.
        nmMoveSize = screenWidth / 3;
        btnTabs[0] = binding.tvCharterCarOrder;
        btnTabs[1] = binding.tvCarpoolingOrder;
        btnTabs[2] = binding.tvMyOrder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_charter_car_order:
                binding.mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_carpooling_order:
                binding.mViewpager.setCurrentItem(1);
                break;
            case R.id.tv_my_order:
                startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                break;
            case R.id.btn_guide:
                // Peer drivers get the receiving guide; otherwise the numeric status picks the
                // response: 1 reports review in progress, 0 and 3 open certification, and any
                // other value reports a data error.
                if (AppCurrentUser.getInstance().getUserData().isDriverPeers()) {
                    startActivity(new Intent(getActivity(), ReceivingOrderGuideActivity.class));
                } else {
                    int isDriverPeers = AppCurrentUser.getInstance().getUserData().getIs_driver_peers();
                    switch (isDriverPeers) {
                        case 1:
                            showText("您暂时还未通过司机认证，正在加速审核中");
                            break;
                        case 0:
                        case 3:
                            startActivity(new Intent(getActivity(), HitnDriverCertificationActivity.class));
                            break;
                        default:
                            showText("司机数据异常");
                            break;
                    }
                }
                break;
        }
    }


    /**
     * 方式选择
     */
    int currentPosition;
    private int screenWidth;
    int nmMoveSize;

    private void switchPage(int position) {
        // Animates from the old tab's offset to the new one; e.g. going from tab 0 to tab 1 with
        // 360 px steps slides 0 to 360 px over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.indicatorView, "translationX", currentPosition * nmMoveSize, position * nmMoveSize);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        // Stored after the animation starts so the next switch begins where this one ends.
        currentPosition = position;
        // The selected tab is tinted blue and every other tab reset to black.
        for (int i = 0; i <btnTabs.length; i++) {
            if (i == position) {
                btnTabs[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_text_color1));
            } else {
                btnTabs[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.title_black));
            }
        }
    }

    /**
     * LookingGoodsContact.ILookingOrderView 回调
     */
    @Override
    public void setDriverOrderNum(boolean isSuccess, DriverOrderNumBean orderNumBean, String msg, Object errorCode) {
        // A failed request leaves the previous figures untouched.
        if (isSuccess) {
            binding.tvTotal.setText(orderNumBean.getTotal());
            binding.tvBidding.setText(orderNumBean.getBidding());
            binding.tvHitBidding.setText(orderNumBean.getHit_bidding());
            binding.tvComplete.setText(orderNumBean.getComplete());
        }
    }

    /**
     * 首次显示时加载数据
     */
    @Override
    public void onFragmentFirstVisible() {
        // Runs on first display: loads both data sets and asks the host for permissions with the
        // false flag.
        getData();
        ((MainActivity) getActivity()).requestPermissions(false);
        // If no location is known yet, the address is filled later by onLocationSuccess when
        // EBLocationSuccess arrives.
        if(GymooApplication.aMapLocation==null){
            L.d("定位不成功");
            return;
        }
        binding.tvAddress.setText(GymooApplication.aMapLocation.getCity() + GymooApplication.aMapLocation.getDistrict());
    }

    /**
     * 定位成功后更新地址显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(EBLocationSuccess eb) {
        // Reads the location from the application rather than from the event, so it returns early
        // when the application holds none.
        if(GymooApplication.aMapLocation==null){
            L.d("定位不成功");
            return;
        }
        // Shows city plus district, whereas the picker writes province plus city into the same
        // label.
        binding.tvAddress.setText(GymooApplication.aMapLocation.getCity() + GymooApplication.aMapLocation.getDistrict());
    }

    /**
     * CommonContact.CommonView 回调
     */
    @Override
    public void setRegionList(boolean isSuccess, List<RegionListBean> bean, String msg, Object errorCode) {
        // Only a successful load builds the picker; a failed one leaves any earlier picker in
        // place.
        if (isSuccess) {
            initDialog(bean);
        }
    }

    /**
     * The remaining callbacks come from the shared view interfaces and are left empty because this
     * screen never issues those requests.
     */
    @Override
    public void setOssUrl(boolean isSuccess, OssBean bean, String msg, Object errorCode) {

    }

    @Override
    public void setBondPrice(boolean isSuccess, double bean, String msg, Object errorCode) {

    }

    @Override
    public void setCustomerServicePhone(boolean isSuccess, String tel, String startTime, Object errorCode) {

    }

    @Override
    public void setBannerList(boolean isSuccess, List<BannerBean> bean, String msg, Object errorCode) {

    }

    @Override
    public void setBannerDetails(boolean isSuccess, BannerBean bean, String msg, Object errorCode) {

    }

    @Override
    public void setArticle(boolean isSuccess, ArticleBean bean, String msg, Object errorCode) {

    }

    @Override
    public void acceptOrderResult(boolean isSuccess, int code, String msg, Object errorCode) {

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

    @Override
    public void setOrderGuide(boolean isSuccess, List<FindOrderGiodeBean> bean, String msg, Object errorCode) {

    }
}
