/*
 * Carries an int state plus province and city strings, and is Parcelable. Values are set by the
 * public constructor and afterwards change only through readFromParcel, since there are no
 * setters.
 */
package com.talsara.logistics.bean.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

public class EBCarpoolingSearchOrder implements Parcelable {
    private int state;
    private String province;//出发地
    private String city;//起始地

    /**
     * Nothing restricts state here; any int is stored as given.
     */
    public EBCarpoolingSearchOrder(int state, String province, String city) {
        this.state = state;
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }


    public String getCity() {
        return city;
    }

    public int getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, province, city must match both readers below.
        dest.writeInt(this.state);
        dest.writeString(this.province);
        dest.writeString(this.city);
    }

    /**
     * Refills this instance from a Parcel in the same order; CREATOR uses the constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.state = source.readInt();
        this.province = source.readString();
        this.city = source.readString();
    }

    protected EBCarpoolingSearchOrder(Parcel in) {
        this.state = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
    }

    public static final Parcelable.Creator<EBCarpoolingSearchOrder> CREATOR = new Parcelable.Creator<EBCarpoolingSearchOrder>() {
        @Override
        public EBCarpoolingSearchOrder createFromParcel(Parcel source) {
            return new EBCarpoolingSearchOrder(source);
        }

        @Override
        public EBCarpoolingSearchOrder[] newArray(int size) {
            return new EBCarpoolingSearchOrder[size];
        }
    };
}
