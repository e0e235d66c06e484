/*
 * Holds a user's profile, login token and account figures, and implements Parcelable so it can be
 * written into a Parcel and rebuilt. Three int flags are read through isPeers, isDriverPeers and
 * isBindPhone, each of which compares against one specific value. Money amounts and times stay as
 * strings, so nothing here parses, compares or checks them.
 */
package com.talsara.logistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {
    private String id;
    private int is_peers; // 1 是 0 否
    private int is_driver_peers; // 2 已通过审核
    private int is_bind_phone;// 是否绑定过手机号 0 否 1 是
    private String user_group;// 用户组
    private String avatar;//头像地址
    private String username;//用户名
    private String phone;//个人电话
    private String token;//登陆TOKEN
    /**
     * Text only; nothing in this class compares it with the clock, so getToken returns the token
     * whatever this says.
     */
    private String expiry_time;//令牌过期时间
    private String login_last_time;//最后登录时间
    private String total_money; // 总金额
    private String money;//可提现金额
    private String invitation_num;// 邀请码
    private int  coupon_use_num;// 可用优惠券数量

    /**
     * True only for 2; 0, 1 or any other value gives false, unlike isPeers and isBindPhone, which
     * test for 1.
     */
    public boolean isDriverPeers() {
        return is_driver_peers == 2;
    }

    /**
     * Only 1 counts; the default 0 of a new instance and any other code read as false.
     */
    public boolean isPeers() {
        return is_peers == 1;
    }

    public int getIs_driver_peers() {
        return is_driver_peers;
    }

    public void setIs_driver_peers(int is_driver_peers) {
        this.is_driver_peers = is_driver_peers;
    }

    /**
     * Only 1 counts as bound; 0 and unexpected values alike give false.
     */
    public boolean isBindPhone() {
        return is_bind_phone == 1;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getInvitation_num() {
        return invitation_num;
    }

    public void setInvitation_num(String invitation_num) {
        this.invitation_num = invitation_num;
    }

    public int getCoupon_use_num() {
        return coupon_use_num;
    }

    public void setCoupon_use_num(int coupon_use_num) {
        this.coupon_use_num = coupon_use_num;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public String getLogin_last_time() {
        return login_last_time;
    }

    public void setLogin_last_time(String login_last_time) {
        this.login_last_time = login_last_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_peers() {
        return is_peers;
    }

    public void setIs_peers(int is_peers) {
        this.is_peers = is_peers;
    }


    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel's layout: id and is_peers first, then the strings from
        // user_group to invitation_num, then is_bind_phone, coupon_use_num and is_driver_peers
        // last, regardless of where they are declared. The Parcel constructor must read in exactly
        // this order.
        dest.writeString(this.id);
        dest.writeInt(this.is_peers);
        dest.writeString(this.user_group);
        dest.writeString(this.avatar);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeString(this.token);
        dest.writeString(this.expiry_time);
        dest.writeString(this.login_last_time);
        dest.writeString(this.total_money);
        dest.writeString(this.money);
        dest.writeString(this.invitation_num);
        dest.writeInt(this.is_bind_phone);
        dest.writeInt(this.coupon_use_num);
        dest.writeInt(this.is_driver_peers);
    }

    public UserBean() {
    }

    /**
     * A Parcel stores no field names, so reading in any other order than writeToParcel wrote would
     * not fail but would put values into the wrong fields; a field added to the class must be
     * added at the same position in both methods.
     */
    protected UserBean(Parcel in) {
        this.id = in.readString();
        this.is_peers = in.readInt();
        this.user_group = in.readString();
        this.avatar = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.token = in.readString();
        this.expiry_time = in.readString();
        this.login_last_time = in.readString();
        this.total_money = in.readString();
        this.money = in.readString();
        this.invitation_num = in.readString();
        this.is_bind_phone = in.readInt();
        this.coupon_use_num = in.readInt();
        this.is_driver_peers = in.readInt();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild UserBean from a Parcel and to
     * allocate arrays of it.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
