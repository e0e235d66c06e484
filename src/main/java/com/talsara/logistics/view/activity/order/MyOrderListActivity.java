/*
 * Shows the driver's orders as five tabs over a ViewPager, titled from string resources. The pager
 * adapter builds a fresh DriverOrderListFragment for each page and passes the page index, shifted
 * down by one, as the "orderState" argument. The TabLayout is bound to the pager so that tab taps
 * and swipes stay in sync.
 */
package com.talsara.logistics.view.activity.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityMyOrderListBinding;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.fragment.order.DriverOrderListFragment;

public class MyOrderListActivity extends BaseMvpActivity {
    private ActivityMyOrderListBinding binding;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_list);

        // The back text is a single space and the right-hand text is null; this activity is passed
        // as the click handler.
        initTitleBar(" ", getString(R.string.my_order), null, this);
        initViewPager();
    }

    private void initViewPager() {

        // The order of this array sets both the tab order and the index that getItem turns into
        // orderState, so reordering titles changes which state each tab asks for.
        String[] titles = new String[]{getString(R.string.all_order), getString(R.string.bids_state_order),
                getString(R.string.received_state_order), getString(R.string.transport_state_order), getString(R.string.wait_pay_state_order)};
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                DriverOrderListFragment driverOrderListFragment = new DriverOrderListFragment();
                Bundle bundle = new Bundle();
                // The state is the page index minus one, so the first tab ("all") sends -1, the
                // second sends 0, and the fifth sends 3.
                bundle.putInt("orderState", position - 1);
                driverOrderListFragment.setArguments(bundle);
                return driverOrderListFragment;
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
        binding.mViewpager.setAdapter(fragmentPagerAdapter);
        // A limit of 5 covers every other page of the five, so once a page is created it is kept
        // instead of being rebuilt on swipe.
        binding.mViewpager.setOffscreenPageLimit(5);
        binding.mTablayout.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        binding.mTablayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager takes the tab texts from getPageTitle, so titles must have as many
        // entries as getCount reports.
        binding.mTablayout.setupWithViewPager(binding.mViewpager);
    }
}
