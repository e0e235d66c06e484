/*
 * Read-only row for one invited friend. All three values are strings, and commission_price is kept
 * as text rather than a number.
 */
package com.talsara.logistics.bean;

/**
 * 推广的好友，GET v1/app/InviteFriend 的列表项。
 */
public class FriendBean {
    private String avatar;// 头像
    private String username;// 用户名
    private String commission_price;// 佣金

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getCommission_price() {
        return commission_price;
    }
}
