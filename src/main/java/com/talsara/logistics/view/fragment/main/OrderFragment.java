/*
 * Order tab that hosts four MyOrderListFragment pages in a ViewPager with tabs, one per order
 * state: all, received, in transport and awaiting payment. Each page receives its index as the
 * "orderState" argument. The pager is built lazily on the tab's first visibility.
 * mFragmentIsFirstVisible records which pages were created while off-screen, so the first
 * selection of such a page does not force a reload, while later selections reload the current list
 * from page 1 through getData.
 */
package com.talsara.logistics.view.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.MainOrderFragmentBinding;
import com.talsara.logistics.view.fragment.base.LazyLoadBaseFragment;
import com.talsara.logistics.view.fragment.order.MyOrderListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页-订单
 */

public class OrderFragment extends LazyLoadBaseFragment {
    MainOrderFragmentBinding binding;
    PagerAdapter pagerAdapter;
    /**
     * Indexed by pager position and filled by the adapter's getItem; an entry stays null until the
     * pager creates that page.
     */
    private MyOrderListFragment[] orderListFragments = new MyOrderListFragment[4];
    /**
     * Maps a page position to true when that page was created while it was not the current item;
     * the flag is cleared on the page's first selection.
     */
    Map<Integer, Boolean> mFragmentIsFirstVisible = new HashMap<>(4);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main_order_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void getData() {
        if (orderListFragments != null && orderListFragments[binding.mViewpager.getCurrentItem()] != null) {
            MyOrderListFragment orderListFragment = orderListFragments[binding.mViewpager.getCurrentItem()];

            if (orderListFragment.mIsFirstVisible) return;
            orderListFragment.page = 1;
            orderListFragment.getData();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitleBar(null, getString(R.string.my_order), null, null);
    }

    private void initViewPager() {
        final String[] titles = new String[]{
                getString(R.string.all_order),
                getString(R.string.received_state_order),
                getString(R.string.transport_state_order),
                getString(R.string.wait_pay_state_order)};

        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // With current item 0 at setup, page 0 stores false and pages 1 to 3 store true.
                mFragmentIsFirstVisible.put(position, position != binding.mViewpager.getCurrentItem());
                orderListFragments[position] = new MyOrderListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("orderState", position);
                orderListFragments[position].setArguments(bundle);
                return orderListFragments[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        binding.mViewpager.setAdapter(pagerAdapter);
        // A limit of 4 is at least the page count, so every page stays attached once created and
        // the array keeps pointing at live children.
        binding.mViewpager.setOffscreenPageLimit(4);

        binding.mTablayout.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        binding.mTablayout.setTabMode(TabLayout.MODE_FIXED);
        binding.mTablayout.setupWithViewPager(binding.mViewpager);

        binding.mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, the first selection of page 2 only clears its flag; selecting it
                // again later calls getData, which reloads page 2's list from page 1.
                if (Boolean.TRUE.equals(mFragmentIsFirstVisible.get(position))) {
                    mFragmentIsFirstVisible.put(position, false);
                } else {
                    getData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        initViewPager();
    }


}
