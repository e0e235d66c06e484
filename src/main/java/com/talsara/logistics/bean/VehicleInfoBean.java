/*
 * Holds four string lists for vehicle type, length, plate type and mode, and makes them Parcelable
 * for passing between Android components. The lists are written and read in a different order from
 * their declaration, and the writer and the reader must keep the same sequence.
 */
package com.talsara.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VehicleInfoBean implements Parcelable {
    List<String> type;//车型
    List<String> length;//车长
    List<String> model_number;//车牌类型
    List<String> mode; //模式

    public List<String> getLength() {
        return length;
    }

    public void setLength(List<String> length) {
        this.length = length;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public List<String> getMode() {
        return mode;
    }

    public void setMode(List<String> mode) {
        this.mode = mode;
    }

    public List<String> getModel_number() {
        return model_number;
    }

    public void setModel_number(List<String> model_number) {
        this.model_number = model_number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence type, mode, length, model_number must match the constructor below; null
        // lists round-trip as null.
        dest.writeStringList(this.type);
        dest.writeStringList(this.mode);
        dest.writeStringList(this.length);
        dest.writeStringList(this.model_number);
    }

    public VehicleInfoBean() {
    }

    protected VehicleInfoBean(Parcel in) {
        this.type = in.createStringArrayList();
        this.mode = in.createStringArrayList();
        this.length = in.createStringArrayList();
        this.model_number = in.createStringArrayList();
    }

    /**
     * Android rebuilds instances through this field, and createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<VehicleInfoBean> CREATOR = new Parcelable.Creator<VehicleInfoBean>() {
        @Override
        public VehicleInfoBean createFromParcel(Parcel source) {
            return new VehicleInfoBean(source);
        }

        @Override
        public VehicleInfoBean[] newArray(int size) {
            return new VehicleInfoBean[size];
        }
    };
}
