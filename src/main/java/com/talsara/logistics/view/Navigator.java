/*
 * Starts UserAgreementActivity from the given activity and passes the caller's string to it as the
 * "type" intent extra.
 */
package com.talsara.logistics.view;

import android.app.Activity;
import android.content.Intent;

import com.talsara.logistics.view.activity.me.UserAgreementActivity;

public class Navigator {

    public static void showArticleActivity(Activity activity, String content) {
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        intent.putExtra("type", content);
        activity.startActivity(intent);
    }
}
