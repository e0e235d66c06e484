/*
 * Specializes the confirmation dialog to dial the support number held in
 * GymooApplication.stServiceTelephone. Button two opens the dialer with that number filled in, and
 * button one only closes the dialog. When the number is empty, show shows a toast instead of
 * opening the dialog.
 */
package com.talsara.logistics.view.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;

public class ServiceTelephoneDialog extends ConfirmDialog {
    public ServiceTelephoneDialog(Context context) {
        super(context);
        // The number is read here for the body text and read again at tap time for the dial
        // intent, so a number set after construction is dialled but not displayed.
        setText(getContext().getString(R.string.service_phone_text), GymooApplication.stServiceTelephone, getContext().getString(R.string.cancel), getContext().getString(R.string.tel_phone));
        setBtnTwoColor(ContextCompat.getColor(getContext(), R.color.blue_0066b2));
        setOnConfirmDialogListener(new OnConfirmDialogListener() {
            @Override
            public void onBtnTwoClick() {
                // ACTION_DIAL opens the dialer without placing the call, so no call permission is
                // involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + GymooApplication.stServiceTelephone));
                getContext().startActivity(intent);
            }

            @Override
            public void onBtnOneClick() {

            }
        });
    }

    @Override
    public void show() {
        if (TextUtils.isEmpty(GymooApplication.stServiceTelephone)) {
            Toast.makeText(GymooApplication.getContext(), "抱歉，未获取到客服电话", Toast.LENGTH_LONG).show();
            return;
        }
        super.show();
    }
}
