/*
 * Holds one address as plain strings, with setters used by the edit form and getters used for
 * display. writeToParcel and the Parcel constructor mirror each other field by field, so an
 * address passed between screens arrives unchanged.
 */
package com.talsara.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 收发货地址。Gson 映射 v1/app/Address 的数据，添加、修改时整个对象被拍平成表单字段提交。
 * 所有字段都是 String，拍平时不会把数字变成 "1.0"。Parcelable：以 "data" 在页面之间传递。
 */
public class AddressBean implements Parcelable {
    /**
     * Has a getter but no setter, so it is filled only by Gson or from a Parcel; an address built
     * with the no-arg constructor keeps a null id.
     */
    private String id;// 地址ID
    private String contacts_name;// 联系人
    private String contacts_phone;// 联系电话
    private String owner_name;// 收货人 / 单位名称
    private String province;// 省
    private String city;// 市
    private String district;// 区县
    private String detalied_address;// 详细地址（接口字段名如此）
    private String longitude;// 经度
    private String latitude;// 纬度
    /**
     * Text flag that isDefault compares with "1"; setIs_default lets the form change it before the
     * object is submitted.
     */
    private String is_default;// 是否默认 1 是 0 否
    /**
     * Has no getter; it is set by the form and read only when the whole object is serialized or
     * parcelled.
     */
    private String type;// 1 发货地址 2 收货地址

    /**
     * Used by Gson and by the form to build a new address; every field starts null.
     */
    public AddressBean() {
    }

    /**
     * True only for "1", so null or "0" reads as not default.
     */
    public boolean isDefault() {
        return TextUtils.equals(is_default, "1");
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetalied_address() {
        return detalied_address;
    }

    public void setDetalied_address(String detalied_address) {
        this.detalied_address = detalied_address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * No file descriptors are written, so the value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All strings; the constructor below reads them back in this same order.
        dest.writeString(this.id);
        dest.writeString(this.contacts_name);
        dest.writeString(this.contacts_phone);
        dest.writeString(this.owner_name);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.detalied_address);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.is_default);
        dest.writeString(this.type);
    }

    /**
     * Reads the twelve strings in exactly the order writeToParcel writes them. Swapping two reads
     * would silently swap those fields, for example longitude and latitude.
     */
    protected AddressBean(Parcel in) {
        this.id = in.readString();
        this.contacts_name = in.readString();
        this.contacts_phone = in.readString();
        this.owner_name = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.detalied_address = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.is_default = in.readString();
        this.type = in.readString();
    }

    /**
     * The framework uses this to rebuild an AddressBean from a Parcel, for example when an Intent
     * extra is read with getParcelableExtra.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
