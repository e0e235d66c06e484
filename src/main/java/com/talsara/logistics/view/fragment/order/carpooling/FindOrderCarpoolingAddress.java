/*
 * Hosts the carpooling address flow. When first shown, it puts a CarpoolingAddressProvince into
 * its content_layout container. It also listens for EBCarpoolingSearchOrder events, so that
 * choosing a province opens FindCarpoolingCityActivity for that province.
 */
package com.talsara.logistics.view.fragment.order.carpooling;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.eventbus.EBCarpoolingSearchOrder;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.FragmentFindOrderAddressBinding;
import com.talsara.logistics.view.activity.order.carpooling.FindCarpoolingCityActivity;
import com.talsara.logistics.view.fragment.base.LazyLoadBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 拼车
 */

public class FindOrderCarpoolingAddress extends LazyLoadBaseFragment<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>>
        {
    FragmentFindOrderAddressBinding binding;
    /**
     * Created in onViewCreated and placed on screen once this fragment is first visible.
     */
    CarpoolingAddressProvince carpoolingAddressProvince;

    public FindOrderCarpoolingAddress() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_order_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new province list is made each time the view is created.
        carpoolingAddressProvince = new CarpoolingAddressProvince();
    }

    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        return null;
    }

    private  void showFragmentPage(Fragment fragment){
        // Uses replace on getFragmentManager(), so whatever already sits in content_layout is
        // swapped out for the given fragment.
        getFragmentManager().beginTransaction().replace(R.id.content_layout,fragment).commit();
    }

    /**
     * Runs on the main thread. Events with any other state, such as the state 2 posted from the
     * city list, do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CarpoolingSearchOrder(EBCarpoolingSearchOrder ebCarpoolingSearchOrder){
        if(ebCarpoolingSearchOrder==null) return;
        // state 1: a province was chosen, open its city list
        if(ebCarpoolingSearchOrder.getState() != 0 && ebCarpoolingSearchOrder.getState() == 1){
            Intent intent=new Intent(getActivity(),FindCarpoolingCityActivity.class);
            // The province travels as the end_province extra, the same key CarpoolingAddressCity
            // reads from its arguments. 101 is the request code.
            intent.putExtra("end_province",ebCarpoolingSearchOrder.getProvince());
            startActivityForResult(intent,101);
        }

    }

    @Override
    public void getData() {

    }


            @Override
            public void onFragmentFirstVisible() {
                // Shows the province list only once onViewCreated has created it.
                if(carpoolingAddressProvince!=null)
                 showFragmentPage(carpoolingAddressProvince);
            }



    private int exitTime = 60000;

}
