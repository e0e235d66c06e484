/*
 * Shows coupons on two swipeable pages, each a CouponListFragment given its page index as "type".
 * Tapping a tab moves the ViewPager. Every page change, whether from a tap or a swipe, runs
 * switchPage, which slides the indicator and recolours the tabs. currentPosition remembers the
 * indicator's last page, so each animation starts from where the last one left it.
 */
package com.talsara.logistics.view.activity.me;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talsara.logistics.R;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityMyCouponBinding;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.fragment.coupon.CouponListFragment;

public class MyCouponActivity extends BaseMvpActivity {

    ActivityMyCouponBinding binding;
    /**
     * The page the indicator sits on; it starts at 0 and only switchPage updates it.
     */
    int currentPosition;
    /**
     * Worked example: a 1080 px wide screen with dp_10 at 30 px gives a step of 510 px per page.
     */
    int nmMoveSize;//指示器移动距离大小
    private int screenWidth;//屏幕宽度

    /**
     * Tab views in page order; the array's length sets the page count, and init fills it.
     */
    private TextView[] btnTabs = new TextView[2];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon);

        // init must run before setListener, which attaches click handlers to the btnTabs entries
        // that init fills.
        init();

        setListener();
    }

    private void setListener() {
        for (TextView tv : btnTabs) {
            tv.setOnClickListener(this);
        }

        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                switchPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void init() {
        initTitleBar(" ", getString(R.string.coupon), null, this);
        screenWidth = DisplayUtil.getScreenWidth(this);
        int margins = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Half the screen width minus the dp_10 margin, so moving one page slides the indicator by
        // this many pixels.
        nmMoveSize = screenWidth / 2 - margins;

        btnTabs[0] = binding.tvDeliverAddress;
        btnTabs[1] = binding.tvReceiveAddress;

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return btnTabs.length;
            }

            @Override
            public Fragment getItem(int position) {

                CouponListFragment fragment = new CouponListFragment();
                Bundle bd = new Bundle();
                // Page 0 and page 1 receive type 0 and type 1.
                bd.putInt("type", position);
                fragment.setArguments(bd);
                return fragment;
            }
        };
        binding.mViewPager.setAdapter(mAdapter);
        // Keeps the fragments of both pages alive while switching.
        binding.mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_deliver_address:
                binding.mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_receive_address:
                binding.mViewPager.setCurrentItem(1);
                break;
        }
    }

    private void switchPage(int id) {
        // Animates from the old page's offset to the new one; for example, going from page 1 to
        // page 0 with a step of 510 moves translationX from 510 to 0 over 200 ms.
        ObjectAnimator objAnimator = ObjectAnimator.ofFloat(binding.indicatorView, "translationX", currentPosition * nmMoveSize, id * nmMoveSize);
        objAnimator.setDuration(200);
        objAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objAnimator.start();

        currentPosition = id;

        for (int i = 0; i < btnTabs.length; i++) {
            // Only the selected tab gets the blue colour; the other tab is reset to black.
            if (i == id) {
                btnTabs[i].setTextColor(ContextCompat.getColor(this, R.color.blue_text_color1));
            } else {
                btnTabs[i].setTextColor(ContextCompat.getColor(this, R.color.title_black));
            }
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
