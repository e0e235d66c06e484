/*
 * Collects a new shipper or receiver address, sends it to the address presenter and returns the
 * saved address to the caller. The layout depends on the type extra, which onCreate reads once.
 * Region and coordinates come only from a point picked on UpdateMapActivity, which
 * onActivityResult stores in poiItem. addAddress builds an AddressBean from the form plus poiItem,
 * validates it and hands it to mPresenter; on success the result callback adds type and the
 * returned bean to the launching intent and finishes with RESULT_OK.
 */
package com.talsara.logistics.view.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.services.core.PoiItem;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.AddressBean;
import com.talsara.logistics.contract.AddressContact;
import com.talsara.logistics.contract.presenter.AddressPresenter;
import com.talsara.logistics.databinding.ActivityAddAddressBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseMvpActivity<AddressContact.IAddressView, AddressPresenter<AddressContact.IAddressView>> implements AddressContact.IAddressView, View.OnClickListener {
    ActivityAddAddressBinding binding;
    /**
     * Request code passed to startActivityForResult when opening the map picker;
     * EditAddressActivity reuses the same value.
     */
    public static final int REQUEST_CODE = 1002;
    /**
     * Point returned by the map picker; it stays null until a pick arrives, and addAddress refuses
     * to submit while it is null.
     */
    private PoiItem poiItem;

    /**
     * 类型
     * 1 托运人
     * 2 接收人
     **/
    private int type;


    @Override
    public AddressPresenter<AddressContact.IAddressView> createPresenter() {
        return new AddressPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        if (getIntent().getExtras() != null) {
            // A missing type extra leaves 0; init then shows the shipper hints, while addAddress
            // skips the name and phone checks that only type 1 gets.
            type = getIntent().getIntExtra("type", 0);
        }
        initTitleBar(" ", getString(R.string.add_address2), null, this);
        // init branches on type, so the extras must be read before it runs.
        init();
        setListener();
    }


    private void setListener() {
        binding.btnAddAddress.setOnClickListener(this);
        binding.btnSelectAddress.setOnClickListener(this);
    }

    private void init() {
        // Receivers (type 2) have no name or phone rows; every other type keeps them and gets the
        // shipper hints.
        if (type == 2) {
            binding.nameLayout.setVisibility(View.GONE);
            binding.phoneLayout.setVisibility(View.GONE);
            binding.nameDividingLine.setVisibility(View.GONE);
            binding.tvAddress.setHint("请选择收货人所在地区");
        } else {
            binding.etContactsName.setHint("请输入托运人真实姓名");
            binding.etContactsPhone.setHint("请输入托运人手机号码");
            binding.tvAddress.setHint("请选择托运人所在地区");
            binding.etDetailsAddress.setHint("请输入托运人详细地址");
        }
    }


    @Override
    public void actionAddAddressResult(boolean is_success, AddressBean data, String msg, Object error) {
        // On failure nothing happens here, so the screen stays open with the form as typed.
        if (is_success) {
            showToast("添加成功");
            // Reuses the launching intent, so the result carries the caller's own extras plus
            // "type" and the saved bean under "data".
            Intent intent = getIntent();
            intent.putExtra("type", type);
            intent.putExtra("data", data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void actionEditAddressResult(boolean is_success, Object data, String msg, Object error) {

    }

    @Override
    public void actionDeleteAddressResult(boolean is_success, Object data, String msg, Object error) {

    }

    @Override
    protected void getData() {

    }

    @Override
    public void actionDefaultAddressResult(boolean is_success, Object data, String msg, Object error) {

    }


    @Override
    public void onClick(View view) {
        // Lets the base class see the click first, since initTitleBar was also given this
        // listener.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_add_address:
                addAddress();
                break;
            case R.id.btn_select_address:
                // The chosen point comes back through onActivityResult.
                startActivityForResult(new Intent(this, UpdateMapActivity.class), REQUEST_CODE);
                break;
            default:
                break;
        }

    }

    @Override
    public void setAddressList(boolean is_success, BaseListResponse<AddressBean> data, String msg, Object error) {

    }

    @Override
    public void setAddressDetails(boolean is_success, AddressBean data, String msg, Object error) {

    }

    //添加地址
    private void addAddress() {
        // Guards every poiItem dereference below; without a pick there is no source for region or
        // coordinates.
        if (poiItem == null) {
            showToast("请您选择地区");
            return;
        }
        AddressBean bean = new AddressBean();
        bean.setContacts_name(binding.etContactsName.getText().toString());
        bean.setContacts_phone(binding.etContactsPhone.getText().toString());
        bean.setOwner_name(binding.etOwnerName.getText().toString());
        bean.setProvince(poiItem.getProvinceName());
        bean.setCity(poiItem.getCityName());
        bean.setDistrict(poiItem.getAdName());
        // The stored detailed address is the text in etDetailsAddress, which is prefilled with the
        // POI snippet.
        bean.setDetalied_address(binding.etDetailsAddress.getText().toString());
        // Converts each double to its decimal string form, e.g. a longitude of 121.47 is stored as
        // "121.47".
        bean.setLongitude(poiItem.getLatLonPoint().getLongitude() + "");
        bean.setLatitude(poiItem.getLatLonPoint().getLatitude() + "");
        // The toggle maps to "1" for a default address and "0" otherwise.
        bean.setIs_default(binding.mRecordingTogBtn.isChecked() ? "1" : "0");
        bean.setType(type + "");

        // Only shippers must give a contact name and phone; receivers hide those rows, so their
        // text is not checked.
        if (type == 1) {
            if (checkNull(bean.getContacts_name(), "请您输入联系人"))
                return;
            if (checkNull(bean.getContacts_phone(), "请您输入联系电话"))
                return;
        }

        // All five location checks share one message because their values come from the chosen
        // point; any check that returns true stops before the request.
        if (checkNull(bean.getProvince(), "请您选择地区")) return;
        if (checkNull(bean.getCity(), "请您选择地区")) return;
        if (checkNull(bean.getDistrict(), "请您选择地区")) return;
        if (checkNull(bean.getLongitude(), "请您选择地区")) return;
        if (checkNull(bean.getLatitude(), "请您选择地区")) return;
        if (checkNull(bean.getDetalied_address(), "请您输入详细地址")) return;
        // Reached only when every check above has passed.
        mPresenter.addAddress(mNetRequestPd, bean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result that is OK and carries data is taken as a map pick; requestCode is not
        // compared.
        if (resultCode == RESULT_OK && data != null) {
            poiItem = data.getParcelableExtra("poiItem");
            // Province, city and district are joined with no separator, e.g. names "A", "B" and
            // "C" show as "ABC".
            binding.tvAddress.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
            // Overwrites whatever was already typed in the detail field.
            binding.etDetailsAddress.setText(poiItem.getSnippet());

        }
    }
}
