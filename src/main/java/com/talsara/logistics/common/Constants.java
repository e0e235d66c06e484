/*
 * Shared constants: string keys prefixed SP_ for stored values such as the token and user info,
 * int codes for the carpooling search state and the image upload status, a page size, and three
 * source-retained IntDef annotations that limit which ints lint accepts.
 */
package com.talsara.logistics.common;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {
    //token
    public static final String SP_KEY_TOKEN = "token";
    public static final String SP_JPUSH_BIND_USER = "bind_user";
    public static final String SP_JPUSH_REGISTRATIONID = "RegistrationID";
    public static final String SP_KEY_USER_INFO = "user_info";

    public static final String SP_TYPE_PERMISSION_REFUSE = "PERMISSIONS_RESULT";//权限拒绝
    public static final String SP_TYPE_PERMISSION_PRIVACY_RESULT = "SP_TYPE_PERMISSION_PRIVACY_RESULT";//隐私同意
    public static String SP_TYPE_FIRST = "first";
    public static final String SEARCH_POIITEM = "poiItem";//接收的poiItem
    public final static int CARPOOLING_ADDRESS_PROVINCE = 0;//拼车省
    public final static int CARPOOLING_ADDRESS_CITY = 1;//城市
    public final static int CARPOOLING_ADDRESS_ORDER = 2;//拼车订单

    /**
     * Upload status codes: 0 while loading, 1 on success and 2 on failure.
     */
    public final static int UPLOAD_IMAGE_LODING = 0;
    public final static int UPLOAD_IMAGE_SUCCESS = 1;
    public final static int UPLOAD_IMAGE_FAIL = 2;
    public final static String TITLE = "title";
    public static final int PAGE_SIZE = 20;
    public static final String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * SOURCE retention means this check exists only at compile and lint time; at run time an
     * annotated int can still hold any value.
     */
    @IntDef({CARPOOLING_ADDRESS_PROVINCE,
            CARPOOLING_ADDRESS_CITY,
            CARPOOLING_ADDRESS_ORDER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CarpoolingSearchState {
    }

    /**
     * 配送方式
     * 1直送到户、2整车配送、3城市配送
     */
    @IntDef({1,
            2,
            3
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeliveryType {
    }

    /**
     * 1回收一次电子发票、2回收企业、3回收个人
     */
    @IntDef({1,
            2,
            3
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface InvoiceUserType {
    }
}
