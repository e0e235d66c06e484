/*
 * Holds a driver's and vehicle's details as strings, plus a list of vehicle model numbers, and can
 * be passed between components through an Android Parcel. writeToParcel writes the twelve fields
 * in a fixed order, and both the Parcel constructor used by CREATOR and readFromParcel read them
 * back in that same order. Adding, removing or moving a field means changing all three together,
 * or later values shift into the wrong fields. getStVehicleModelNumber builds a slash-joined
 * display string from the model list.
 */
package com.talsara.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class DriverBean implements Parcelable {
    String driver_id;
    String price;
    String vehicle_length;
    String vehicle_type;
    List<String> vehicle_model_number;
    String vehicle_no;
    String username;
    String phone;
    String avatar;
    String driving_icon;
    String driver_star;
    String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getDriving_icon() {
        return driving_icon;
    }

    public void setDriving_icon(String driving_icon) {
        this.driving_icon = driving_icon;
    }

    public String getDriver_star() {
        return driver_star;
    }

    public void setDriver_star(String driver_star) {
        this.driver_star = driver_star;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVehicle_length() {
        return vehicle_length;
    }

    public void setVehicle_length(String vehicle_length) {
        this.vehicle_length = vehicle_length;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public List<String> getVehicle_model_number() {
        return vehicle_model_number;
    }

    /**
     * Joins the list with "/", e.g. ["4.2m", "6.8m"] gives "4.2m/6.8m"; a null or empty list gives
     * "". Because the check is whether the text built so far is empty, an empty first entry is
     * replaced by the next one with no leading slash: ["", "A"] gives "A".
     */
    public String getStVehicleModelNumber() {
        String stVehicleModel = "";
        if (vehicle_model_number != null) {
            for (String vehicleModel : vehicle_model_number) {
                if (TextUtils.isEmpty(stVehicleModel)) {
                    stVehicleModel = vehicleModel;
                } else {
                    stVehicleModel += "/" + vehicleModel;
                }
            }
        }
        return stVehicleModel;
    }

    public void setVehicle_model_number(List<String> vehicle_model_number) {
        this.vehicle_model_number = vehicle_model_number;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public DriverBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.driver_id);
        dest.writeString(this.price);
        dest.writeString(this.vehicle_length);
        dest.writeString(this.vehicle_type);
        // writeStringList accepts a null list, and createStringArrayList returns null for it, so a
        // null model list stays null after parcelling.
        dest.writeStringList(this.vehicle_model_number);
        dest.writeString(this.vehicle_no);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeString(this.avatar);
        dest.writeString(this.driving_icon);
        dest.writeString(this.driver_star);
        dest.writeString(this.real_name);
    }

    /**
     * Fills an existing instance instead of creating one; its read order must match writeToParcel
     * exactly.
     */
    public void readFromParcel(Parcel source) {
        this.driver_id = source.readString();
        this.price = source.readString();
        this.vehicle_length = source.readString();
        this.vehicle_type = source.readString();
        this.vehicle_model_number = source.createStringArrayList();
        this.vehicle_no = source.readString();
        this.username = source.readString();
        this.phone = source.readString();
        this.avatar = source.readString();
        this.driving_icon = source.readString();
        this.driver_star = source.readString();
        this.real_name = source.readString();
    }

    /**
     * Used by CREATOR; reads in the same order as writeToParcel and readFromParcel.
     */
    protected DriverBean(Parcel in) {
        this.driver_id = in.readString();
        this.price = in.readString();
        this.vehicle_length = in.readString();
        this.vehicle_type = in.readString();
        this.vehicle_model_number = in.createStringArrayList();
        this.vehicle_no = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.avatar = in.readString();
        this.driving_icon = in.readString();
        this.driver_star = in.readString();
        this.real_name = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DriverBean> CREATOR = new Parcelable.Creator<DriverBean>() {
        @Override
        public DriverBean createFromParcel(Parcel source) {
            return new DriverBean(source);
        }

        @Override
        public DriverBean[] newArray(int size) {
            // Returns an array whose slots are all null; the Parcel fills it.
            return new DriverBean[size];
        }
    };
}
