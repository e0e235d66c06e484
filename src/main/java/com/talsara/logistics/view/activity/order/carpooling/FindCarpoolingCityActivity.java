/*
 * Lets the user choose a destination city within a given province for a carpooling search.
 * onCreate needs an "end_province" extra. If it is missing, the activity shows a toast and closes;
 * otherwise it passes the province to a CarpoolingAddressCity fragment placed in content_layout. A
 * main-thread EventBus handler reacts to carpooling search events whose state is 2 by opening
 * FindCarpoolingOrderActivity with a start city and the chosen end city.
 */
package com.talsara.logistics.view.activity.order.carpooling;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.eventbus.EBCarpoolingSearchOrder;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityFindCarpoolingBinding;
import com.talsara.logistics.view.activity.base.BaseLocationActivity;
import com.talsara.logistics.view.fragment.main.FindGoodsFragment;
import com.talsara.logistics.view.fragment.order.carpooling.CarpoolingAddressCity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindCarpoolingCityActivity extends BaseLocationActivity {
    ActivityFindCarpoolingBinding binding;

    private String end_province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras()!=null){
            end_province = getIntent().getExtras().getString("end_province");
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_carpooling);

        // The layout is already inflated when the check fails. finish followed by return skips the
        // title bar and fragment setup.
        if (end_province==null){
            showToast("抱歉，数据错误");
            finish();
            return;
        }

        initTitleBar(" ", getString(R.string.main_find_goods), null,this);

        CarpoolingAddressCity carpoolingAddressCity = new CarpoolingAddressCity();

        Bundle bundle = new Bundle();
        bundle.putString("end_province",end_province);
        carpoolingAddressCity.setArguments(bundle);

        showFragmentPage(carpoolingAddressCity);
    }

    /**
     * replace removes any fragment already shown in content_layout before adding the new one.
     */
    private void showFragmentPage(Fragment fragment){
        // 打开一个事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_layout, fragment);
        ft.commit();
    }

    @Override
    public void getData() {
        super.getData();
    }





    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CarpoolingSearchOrder(EBCarpoolingSearchOrder ebCarpoolingSearchOrder) {
        if (ebCarpoolingSearchOrder == null) {
            return;
        }

        if (ebCarpoolingSearchOrder.getState()==2){

            startActivity(new Intent(this, FindCarpoolingOrderActivity.class)
                    .putExtra("start_city", TextUtils.isEmpty(FindGoodsFragment.mActiveChoiceCity) ? "" + GymooApplication.aMapLocation.getCity() : FindGoodsFragment.mActiveChoiceCity)
                    .putExtra("end_city", ebCarpoolingSearchOrder.getCity())
            );
        }
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
