/*
 * Edits an existing shipper or receiver address passed in the "data" extra and sends the update to
 * the address presenter. init prefills the form from that bean. Region and coordinates stay as
 * loaded unless a new point is picked on UpdateMapActivity, which onActivityResult stores in
 * poiItem. editAddress writes the form back into the same bean, overlays poiItem's region when
 * present, validates it and hands it to mPresenter.editAddress; on success the screen finishes
 * with RESULT_OK and no result data.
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
import com.talsara.logistics.databinding.ActivityEditAddressBinding;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

/**
 * 编辑地址
 */
public class EditAddressActivity extends BaseMvpActivity<AddressContact.IAddressView, AddressPresenter<AddressContact.IAddressView>> implements AddressContact.IAddressView, View.OnClickListener {
    ActivityEditAddressBinding binding;
    /**
     * Shares the map-picker request code with AddAddressActivity.
     */
    int REQUEST_CODE = AddAddressActivity.REQUEST_CODE;
    /**
     * Null until a new pick; while null, the loaded bean's region and coordinates are kept.
     */
    private PoiItem poiItem;

    /**
     * 类型
     * 1 托运人
     * 2 接收人
     **/
    private int type;
    /**
     * Bean from the launching intent; editAddress changes it in place and submits it, or creates a
     * fresh one when none was passed.
     */
    private AddressBean bean;

    @Override
    public AddressPresenter<AddressContact.IAddressView> createPresenter() {
        return new AddressPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        if (getIntent().getExtras() != null) {
            type = getIntent().getIntExtra("type", 0);
            // Read only when extras exist, so bean stays null without them.
            bean = getIntent().getExtras().getParcelable("data");
        }
        initTitleBar(" ", getString(R.string.edit_address), null, this);
        init();
        setListener();
    }


    private void setListener() {
        binding.btnEditAddress.setOnClickListener(this);
        binding.btnSelectAddress.setOnClickListener(this);
    }

    private void init() {
        // Only type 2 hides the name and phone rows; unlike the add screen, no hints are changed.
        if (type == 2) {
            binding.nameLayout.setVisibility(View.GONE);
            binding.phoneLayout.setVisibility(View.GONE);
            binding.nameDividingLine.setVisibility(View.GONE);
        }
        // Without a bean the form starts empty.
        if (bean != null) {
            binding.etContactsName.setText(bean.getContacts_name());
            binding.etContactsPhone.setText(bean.getContacts_phone());
            // Region text is joined with no separator, as on the add screen.
            binding.tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict());
            binding.etDetailsAddress.setText(bean.getDetalied_address());
            binding.etOwnerName.setText(bean.getOwner_name());
            // isDefault sets the toggle here; editAddress writes it back as "1" or "0".
            binding.mRecordingTogBtn.setChecked(bean.isDefault());
        }
    }


    @Override
    public void actionEditAddressResult(boolean is_success, Object data, String msg, Object error) {
        if (is_success) {
            showToast("修改成功");
            // The caller gets only RESULT_OK, while the add screen also returns the saved bean.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void actionAddAddressResult(boolean is_success, AddressBean data, String msg, Object error) {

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
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_edit_address:
                editAddress();
                break;
            case R.id.btn_select_address:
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

    //编辑地址
    private void editAddress() {
        // Without a new pick, the loaded bean must already hold every location field; if there is
        // no bean or any of these is null, the tap returns without a message.
        if (poiItem == null) {
            if (bean == null) return;
            if (bean.getProvince() == null) return;
            if (bean.getCity() == null) return;
            if (bean.getDistrict() == null) return;
            if (bean.getDetalied_address() == null) return;
            if (bean.getLongitude() == null) return;
            if (bean.getLatitude() == null) return;
        }
        // A null bean can reach here only when poiItem is set, because the branch above returns
        // otherwise.
        if (bean == null) bean = new AddressBean();
        bean.setContacts_name(binding.etContactsName.getText().toString());
        bean.setContacts_phone(binding.etContactsPhone.getText().toString());
        bean.setOwner_name(binding.etOwnerName.getText().toString());
        // Detail text always comes from the field, which a new pick prefills with the point's
        // snippet.
        bean.setDetalied_address(binding.etDetailsAddress.getText().toString());
        // A new pick replaces region and coordinates; e.g. a longitude of 121.47 is stored as
        // "121.47".
        if (poiItem != null) {
            bean.setProvince(poiItem.getProvinceName());
            bean.setCity(poiItem.getCityName());
            bean.setDistrict(poiItem.getAdName());
            bean.setLongitude(poiItem.getLatLonPoint().getLongitude() + "");
            bean.setLatitude(poiItem.getLatLonPoint().getLatitude() + "");
        }

        bean.setIs_default(binding.mRecordingTogBtn.isChecked() ? "1" : "0");
        bean.setType(type + "");

        // As on the add screen, only shippers must give a contact name and phone.
        if (type == 1) {
            if (checkNull(bean.getContacts_name(), "请您输入联系人"))
                return;

            if (checkNull(bean.getContacts_phone(), "请您输入联系电话"))
                return;
        }
        // Any check that returns true stops before the request is sent.
        if (checkNull(bean.getProvince(), "请您选择地区")) return;
        if (checkNull(bean.getCity(), "请您选择地区")) return;
        if (checkNull(bean.getDistrict(), "请您选择地区")) return;
        if (checkNull(bean.getLongitude(), "请您选择地区")) return;
        if (checkNull(bean.getLatitude(), "请您选择地区")) return;
        if (checkNull(bean.getDetalied_address(), "请您输入详细地址")) return;
        // Sends the same bean instance, so it still carries any loaded fields this form does not
        // edit.
        mPresenter.editAddress(mNetRequestPd, bean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data is taken as a map pick; requestCode is not compared.
        if (resultCode == RESULT_OK && data != null) {
            poiItem = data.getParcelableExtra("poiItem");
            binding.tvAddress.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
            // Replaces the loaded detail text with the pick's snippet.
            binding.etDetailsAddress.setText(poiItem.getSnippet());
        }
    }
}
