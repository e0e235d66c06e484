/*
 * Carries one packing option with an id, a name and a selection flag. Setters let the page build
 * options or toggle them. writeToParcel and the Parcel constructor handle the three fields in the
 * same order, so the selection survives being passed to another screen.
 */
package com.talsara.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 货物包装类型，GET /v1/app/PackType 的列表项。select 是页面上的选中状态，不来自接口。
 * Parcelable：作为 GoodsInfoBean 的 pack_type 一起传递。name 不设 private，GoodsInfoBean 直接读取。
 */
public class GoodsPackingBean implements Parcelable {
    private int id;// 包装ID
    String name;// 包装名称
    private boolean select;// 是否选中（本地状态）

    public GoodsPackingBean() {
    }

    /**
     * A primitive int, so callers comparing ids with == compare values.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // Stored as one byte, 1 for true and 0 for false; the constructor reads any nonzero byte
        // back as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    /**
     * Must mirror writeToParcel exactly: an int, then a string, then a byte. Reading them in any
     * other order would mix up the values.
     */
    protected GoodsPackingBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GoodsPackingBean> CREATOR = new Parcelable.Creator<GoodsPackingBean>() {
        @Override
        public GoodsPackingBean createFromParcel(Parcel source) {
            return new GoodsPackingBean(source);
        }

        @Override
        public GoodsPackingBean[] newArray(int size) {
            return new GoodsPackingBean[size];
        }
    };
}
