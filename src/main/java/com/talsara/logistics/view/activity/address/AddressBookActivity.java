/*
 * Shows the address book as two swipeable tabs, shipper addresses on page 0 and receiver addresses
 * on page 1, each a list fragment. The isSelect extra is copied into both fragments' arguments,
 * and the type extra (default 1) picks the starting page. Tab taps only change the pager's current
 * item; page changes then go through switchPage, which slides the indicator under the chosen tab
 * and recolours the labels. currentPosition remembers where the indicator sits so the next slide
 * starts from there. No presenter is created.
 */
package com.talsara.logistics.view.activity.address;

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
import com.talsara.logistics.databinding.ActivityAddressBookBinding;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.fragment.address.DeliverAddressListFragment;
import com.talsara.logistics.view.fragment.address.ReceiveAddressListFragment;

/**
 * 地址簿
 */
public class AddressBookActivity extends BaseMvpActivity implements View.OnClickListener {


    ActivityAddressBookBinding bookBinding;
    private int screenWidth;
    /**
     * Horizontal distance between the two indicator positions, set in init.
     */
    int nmMoveSize;
    /**
     * Array index matches the pager page: 0 shipper, 1 receiver.
     */
    private TextView[] btnTabs = new TextView[2];
    /**
     * Starts at 0, matching the indicator's initial translation.
     */
    int currentPosition;
    private int type = 1; //1 托运人 2 接收人
    //是选择地址
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Fragments already built by getItem keep the value copied into their arguments; only ones
     * created afterwards see a change.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_book);
        if (getIntent().getExtras() != null) {
            isSelect = getIntent().getBooleanExtra("isSelect", false);
        }
        // init fills btnTabs and sets the adapter, so it must run before setListener loops over
        // the tabs and before setCurrentItem.
        init();
        setListener();
        // Maps type 1 to page 0 and type 2 to page 1.
        bookBinding.mViewPager.setCurrentItem(type - 1);

    }


    private void setListener() {
        for (TextView textView : btnTabs) {
            textView.setOnClickListener(this);
        }
        bookBinding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Handles both swipes and tab taps, since onClick only changes the current item.
                switchPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void init() {
        initTitleBar(" ", getString(R.string.address_book), null, this);
        if (getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        screenWidth = DisplayUtil.getScreenWidth(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Half the screen width less the dp_10 padding, e.g. a 1080 px screen with 30 px padding
        // gives 510.
        nmMoveSize = screenWidth / 2 - padding;


        btnTabs[0] = bookBinding.tvDeliverAddress;
        btnTabs[1] = bookBinding.tvReceiveAddress;


        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public int getCount() {
                // One page per tab label, so two pages.
                return btnTabs.length;
            }

            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Both pages get the same bundle contents, carrying the select mode read in
                // onCreate.
                bundle.putBoolean("isSelect", isSelect);
                switch (position) {
                    case 0:
                        DeliverAddressListFragment f1 = new DeliverAddressListFragment();
                        f1.setArguments(bundle);
                        return f1;
                    case 1:
                        ReceiveAddressListFragment f2 = new ReceiveAddressListFragment();
                        f2.setArguments(bundle);
                        return f2;
                    default:
                        break;
                }
                // Fallback for positions outside 0..1, which this two-page count never asks for.
                return new DeliverAddressListFragment();
            }

        };
        bookBinding.mViewPager.setAdapter(pagerAdapter);
        // Keeps both fragments alive, so switching tabs does not recreate either list.
        bookBinding.mViewPager.setOffscreenPageLimit(2);

    }

    @Override
    protected void getData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this screen sends no requests of its own.
        return null;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_deliver_address:
                bookBinding.mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_receive_address:
                bookBinding.mViewPager.setCurrentItem(1);
                break;
        }
    }


    //page切换
    private void switchPage(int pos) {
        // Slides from the old tab's offset to the new one; e.g. moving from tab 0 to tab 1 with
        // nmMoveSize 510 runs translationX from 0 to 510.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(bookBinding.indicatorView, "translationX",
                        currentPosition * nmMoveSize, pos * nmMoveSize);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        // Updated only after building the animator, whose start value reads the old position.
        currentPosition = pos;
        // The selected tab gets blue_text_color1, the other title_black.
        for (int i = 0; i < btnTabs.length; i++) {
            if (i == pos) {
                btnTabs[i].setTextColor(ContextCompat.getColor(this, R.color.blue_text_color1));

            } else {
                btnTabs[i].setTextColor(ContextCompat.getColor(this, R.color.title_black));

            }
        }
    }
}
