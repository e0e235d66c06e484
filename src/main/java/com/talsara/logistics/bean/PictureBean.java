/*
 * Describes one picture by three path or name strings, a Uri and an int state, and implements
 * Parcelable so it can be written into a Parcel and rebuilt. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: image_path, local_path, image_name,
 * image_uri, state.
 */
package com.talsara.logistics.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    private String image_path;
    private String local_path;
    private String image_name;
    private Uri image_uri;
    /**
     * An int with no named values here; a new instance starts at 0.
     */
    private int state;

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public Uri getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(Uri image_uri) {
        this.image_uri = image_uri;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public PictureBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image_path);
        dest.writeString(this.local_path);
        dest.writeString(this.image_name);
        // writeParcelable also records the Uri's class, so readParcelable can rebuild the right
        // Uri type; a null Uri round-trips as null.
        dest.writeParcelable(this.image_uri, flags);
        dest.writeInt(this.state);
    }

    protected PictureBean(Parcel in) {
        this.image_path = in.readString();
        this.local_path = in.readString();
        this.image_name = in.readString();
        // The Uri class loader lets readParcelable find the Uri class named in the parcel.
        this.image_uri = in.readParcelable(Uri.class.getClassLoader());
        this.state = in.readInt();
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
