/*
 * Holds one vehicle's record (id, plate, type, length, licence, licence icon and a list of mode
 * strings) and makes it Parcelable so it can pass between Android components. writeToParcel writes
 * the six strings and then the list in a fixed order. The Parcel constructor, which CREATOR uses,
 * and readFromParcel read them back in that same order, so adding or reordering a field means
 * changing all three together.
 */
package com.talsara.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VechicleBean implements Parcelable {
    private String id;
    private String vehicle_no;//车牌
    private String vehicle_type;//车型
    private String vehicle_length;//车长
    private String driving_license; //行驶证
    private String driving_icon;//行驶证图标
    /**
     * Written with writeStringList and rebuilt as an ArrayList by createStringArrayList; a null
     * list comes back as null.
     */
    private List<String> model;//模式

    public String getDriving_icon() {
        return driving_icon;
    }

    public void setDriving_icon(String driving_icon) {
        this.driving_icon = driving_icon;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(String vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public List<String> getModel() {
        return model;
    }

    public void setModel(List<String> model) {
        this.model = model;
    }

    @Override
    public int describeContents() {
        // Zero, because only strings and a string list are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor and readFromParcel exactly, or fields come
        // back shifted.
        dest.writeString(this.id);
        dest.writeString(this.vehicle_no);
        dest.writeString(this.vehicle_type);
        dest.writeString(this.vehicle_length);
        dest.writeString(this.driving_license);
        dest.writeString(this.driving_icon);
        dest.writeStringList(this.model);
    }

    /**
     * Overwrites this existing instance in place; CREATOR does not call it and builds new objects
     * through the protected constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.vehicle_no = source.readString();
        this.vehicle_type = source.readString();
        this.vehicle_length = source.readString();
        this.driving_license = source.readString();
        this.driving_icon = source.readString();
        this.model = source.createStringArrayList();
    }

    public VechicleBean() {
    }

    protected VechicleBean(Parcel in) {
        this.id = in.readString();
        this.vehicle_no = in.readString();
        this.vehicle_type = in.readString();
        this.vehicle_length = in.readString();
        this.driving_license = in.readString();
        this.driving_icon = in.readString();
        this.model = in.createStringArrayList();
    }

    /**
     * Android looks up this static field to rebuild instances; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<VechicleBean> CREATOR = new Parcelable.Creator<VechicleBean>() {
        @Override
        public VechicleBean createFromParcel(Parcel source) {
            return new VechicleBean(source);
        }

        @Override
        public VechicleBean[] newArray(int size) {
            return new VechicleBean[size];
        }
    };
}
