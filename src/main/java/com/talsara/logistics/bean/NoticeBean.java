package com.talsara.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息，GET v1/app/Message 的列表项，也是 GET v1/app/MessageDetail 的 data（带 content）。
 * 订单消息的 uuid 是运单ID，push_type 1 发给货主、2 发给司机。
 * Parcelable：以 "noticeBean" 传给 OrderDetailsActivity。
 */
public class NoticeBean implements Parcelable {
    private String id;// 消息ID
    private String title;// 标题
    private String content;// 内容
    private String create_time;// 时间
    private int is_read;// 是否已读 1 是 0 否
    private int push_type;// 推送对象 1 货主 2 司机
    private String uuid;// 关联的运单ID

    /**
     * True only for 1.
     */
    public boolean isRead() {
        return is_read == 1;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPush_type() {
        return push_type;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings first, then the two ints; the constructor reads in this same order.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
        dest.writeString(this.uuid);
        dest.writeInt(this.is_read);
        dest.writeInt(this.push_type);
    }

    public NoticeBean() {
    }

    protected NoticeBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.create_time = in.readString();
        this.uuid = in.readString();
        this.is_read = in.readInt();
        this.push_type = in.readInt();
    }

    public static final Parcelable.Creator<NoticeBean> CREATOR = new Parcelable.Creator<NoticeBean>() {
        @Override
        public NoticeBean createFromParcel(Parcel source) {
            return new NoticeBean(source);
        }

        @Override
        public NoticeBean[] newArray(int size) {
            return new NoticeBean[size];
        }
    };
}
