/*
 * A ConfirmDialog whose second button opens the phone dialer with the number filled in
 * (ACTION_DIAL does not place the call); the first button does nothing.
 */
package com.talsara.logistics.view.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.talsara.logistics.R;

public class TelDialog extends ConfirmDialog {

    public TelDialog(Context context, final String title, final String phone) {
        super(context);
        setText(title, phone, getContext().getString(R.string.cancel), "拨打电话");
        setBtnTwoColor(ContextCompat.getColor(getContext(), R.color.blue_0066b2));
        setOnConfirmDialogListener(new OnConfirmDialogListener() {
            @Override
            public void onBtnOneClick() {

            }

            @Override
            public void onBtnTwoClick() {
                // The number is appended to "tel:" as is, so a null phone yields "tel:null".
                Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getContext().startActivity(intentCall);
            }
        });
    }
}
