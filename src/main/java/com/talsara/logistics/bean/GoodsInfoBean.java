/*
 * Holds one cargo entry (type code and label, packing types, count, weight, volume, images, remark
 * and an edit flag) and can be passed through an Android Parcel. Two getters are derived rather
 * than plain: getGoodsPackingText joins the stored packing label with the names in pack_type, and
 * getGoods_image prefers paths taken from pictureBeans over the stored goods_image list.
 * writeToParcel, readFromParcel and the Parcel constructor must keep the same eleven-field order,
 * with the typed lists read back through the GoodsPackingBean and PictureBean CREATORs.
 */
package com.talsara.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoBean implements Parcelable {

    /**
     * Set only through setGoodsTypeText and returned unchanged by getGoodsTypeText; goods_type is
     * kept separately.
     */
    private String stGoodsTypeText;
    private String stGoodsPackingText;
    private int goods_type;
    private List<GoodsPackingBean> pack_type;
    private int goods_num;
    private double goods_weight;
    private double goods_volume;
    private List<String> goods_image;
    private List<PictureBean> pictureBeans;
    private String remark;
    /**
     * Written to the Parcel as one byte, 1 for true and 0 for false.
     */
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Starts from the stored label and appends each packing name with "、"; e.g. stored null and
     * names ["Box", "Bag"] give "Box、Bag", while stored "Crate" with the same list gives
     * "Crate、Box、Bag". With pack_type null, the stored label is returned as is.
     */
    public String getGoodsPackingText() {
        String text = stGoodsPackingText;
        if (pack_type != null) {
            for (GoodsPackingBean packingBean : pack_type) {
                if (TextUtils.isEmpty(text)) {
                    text = packingBean.name;
                } else {
                    text = text + "、" + packingBean.name;
                }
            }
        }
        return text;
    }

    public void setGoodsPackingText(String goodsPackingText) {
        stGoodsPackingText = goodsPackingText;
    }

    /**
     * Returns the ids in pack_type order, as a new list that is empty, never null, when pack_type
     * is null.
     */
    public List<Integer> getPackTypeIds(){
        List<Integer> ids = new ArrayList<>();
        if (pack_type != null) {
            for (GoodsPackingBean packingBean : pack_type) {
                ids.add(packingBean.getId());
            }
        }
        return ids;
    }

    public List<GoodsPackingBean> getPack_type() {
        return pack_type;
    }

    public void setPack_type(List<GoodsPackingBean> pack_type) {
        this.pack_type = pack_type;
    }

    public List<PictureBean> getPictureBeans() {
        return pictureBeans;
    }

    public void setPictureBeans(List<PictureBean> pictureBeans) {
        this.pictureBeans = pictureBeans;
    }

    public String getGoodsTypeText() {
        return stGoodsTypeText;
    }

    public void setGoodsTypeText(String goodsTypeText) {
        stGoodsTypeText = goodsTypeText;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public double getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(double goods_weight) {
        this.goods_weight = goods_weight;
    }

    public double getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(double goods_volume) {
        this.goods_volume = goods_volume;
    }

    /**
     * A non-empty pictureBeans list wins: e.g. two pictures give a new list of their two
     * image_path values, and goods_image is ignored. A null or empty pictureBeans list returns the
     * stored goods_image, which may be null.
     */
    public List<String> getGoods_image() {
        if (pictureBeans != null && pictureBeans.size() > 0) {
            List<String> images = new ArrayList<>();
            for (PictureBean pictureBean : pictureBeans) {
                images.add(pictureBean.getImage_path());
            }
            return images;
        } else {
            return goods_image;
        }

    }

    public void setGoods_image(List<String> goods_image) {
        this.goods_image = goods_image;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public GoodsInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stGoodsTypeText);
        dest.writeString(this.stGoodsPackingText);
        dest.writeInt(this.goods_type);
        // writeTypedList writes each element through its own writeToParcel, and
        // createTypedArrayList on the read side returns null for a null list.
        dest.writeTypedList(this.pack_type);
        dest.writeInt(this.goods_num);
        dest.writeDouble(this.goods_weight);
        dest.writeDouble(this.goods_volume);
        dest.writeStringList(this.goods_image);
        dest.writeTypedList(this.pictureBeans);
        dest.writeString(this.remark);
        // The read side treats any non-zero byte as true.
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
    }

    /**
     * Fills an existing instance; its read order must match writeToParcel field for field.
     */
    public void readFromParcel(Parcel source) {
        this.stGoodsTypeText = source.readString();
        this.stGoodsPackingText = source.readString();
        this.goods_type = source.readInt();
        this.pack_type = source.createTypedArrayList(GoodsPackingBean.CREATOR);
        this.goods_num = source.readInt();
        this.goods_weight = source.readDouble();
        this.goods_volume = source.readDouble();
        this.goods_image = source.createStringArrayList();
        this.pictureBeans = source.createTypedArrayList(PictureBean.CREATOR);
        this.remark = source.readString();
        this.isEdit = source.readByte() != 0;
    }

    /**
     * Used by CREATOR; reads in the same order as writeToParcel and readFromParcel.
     */
    protected GoodsInfoBean(Parcel in) {
        this.stGoodsTypeText = in.readString();
        this.stGoodsPackingText = in.readString();
        this.goods_type = in.readInt();
         this.pack_type = in.createTypedArrayList(GoodsPackingBean.CREATOR);
        this.goods_num = in.readInt();
        this.goods_weight = in.readDouble();
        this.goods_volume = in.readDouble();
        this.goods_image = in.createStringArrayList();
        this.pictureBeans = in.createTypedArrayList(PictureBean.CREATOR);
        this.remark = in.readString();
        this.isEdit = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<GoodsInfoBean> CREATOR = new Parcelable.Creator<GoodsInfoBean>() {
        @Override
        public GoodsInfoBean createFromParcel(Parcel source) {
            return new GoodsInfoBean(source);
        }

        @Override
        public GoodsInfoBean[] newArray(int size) {
            // Returns an array whose slots are all null; the Parcel fills it.
            return new GoodsInfoBean[size];
        }
    };
}
