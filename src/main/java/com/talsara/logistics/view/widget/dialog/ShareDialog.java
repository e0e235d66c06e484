/*
 * Shows a dialog with a QR code bitmap built from the given text, sized to 80% of the display
 * width, and saves a bitmap as a PNG into FileUtils.DIRECTORY. The constructor builds and stores
 * the bitmap. The save button first checks write-storage permission; when it is missing, it asks
 * the host InviteActivity to request it. save2Album writes the file, registers it with the media
 * database and shows a toast. saveImage loads an image through Glide and passes it to the same
 * method. release recycles the stored bitmap.
 */
package com.talsara.logistics.view.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.processor.permissions.PermissionsHelper;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.DisplayUtil;
import com.talsara.logistics.utils.FileUtils;
import com.talsara.logistics.utils.QRCodeUtil;
import com.talsara.logistics.view.activity.me.InviteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;

public class ShareDialog extends Dialog {
    private ImageView ivQrCode;
    private TextView btnSave;
    protected OnConfirmDialogListener onConfirmDialogListener;
    /**
     * Created in init and read by the save button; release recycles it and sets it to null, after
     * which the button's null check skips saving.
     */
    private Bitmap mQrBitmap;

    public void setOnConfirmDialogListener(OnConfirmDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;
    }

    public ShareDialog(Context context, String qrText) {
        super(context, R.style.transparentFrameWindowStyle);
        init(context, qrText);
    }

    private void init(final Context context, final String qrText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_layout, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attrs);

        // params is the window's own attribute object, and its width is used below to size the QR
        // code; for example, a 1080 px wide display gives 864 px.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);

        ivQrCode = view.findViewById(R.id.iv_qr_code);
        btnSave = view.findViewById(R.id.btn_save);

        this.setCanceledOnTouchOutside(true);

        // The QR side is the dialog width minus 20 dp. At 864 px and a density of 3, that is 864 -
        // 60 = 804 px.
        mQrBitmap = QRCodeUtil.createQRCode(qrText, params.width - DisplayUtil.dp2px(getContext(), 20.0F));
        ivQrCode.setImageBitmap(mQrBitmap);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, the context must be an InviteActivity or the cast
                // throws. Nothing is saved on this tap, so the user must tap again after granting.
                if (!PermissionsHelper.selfPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    InviteActivity activity = (InviteActivity) context;
                    activity.requestPermissions();
                } else if (mQrBitmap != null) {
                    save2Album(mQrBitmap);
                    dismiss();
                }
            }
        });
    }

    /**
     * qrText is handed to Glide as the load model, and the result arrives asynchronously in
     * onResourceReady. The catch only sees exceptions thrown while the request is being set up.
     */
    public void saveImage(String qrText) {
        try {
            Glide.with(GymooApplication.getContext()).asBitmap().load(qrText).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        save2Album(resource);
                    } else {
                        Toast.makeText(GymooApplication.getContext(), "保存失败", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(GymooApplication.getContext(), "保存失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private void save2Album(Bitmap bitmap) {
        // The name comes from Timestamp.toString, which includes spaces and colons. Two saves in
        // the same millisecond get the same name, and the later one overwrites the earlier.
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        System.out.println("now-->" + timestamp);
        String fileName = timestamp + ".png";

        // If the directory cannot be created, opening the stream below throws and the failure
        // toast is shown.
        File fileQrCode = new File(FileUtils.DIRECTORY);
        if (!fileQrCode.exists()) {
            fileQrCode.mkdirs();
        }

        File file = new File(FileUtils.DIRECTORY, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // Runs after the stream is closed, so the media database is told about a complete
            // file.
            CommonUtils.updateMediaDataBase(GymooApplication.getContext(), file.getAbsolutePath());
            Toast.makeText(GymooApplication.getContext(), "保存成功", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(GymooApplication.getContext(), "保存失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } finally {
            // Closes the stream when the try block stopped before its own close; any exception
            // here is swallowed.
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Call this once the dialog is no longer needed; afterwards the save button does nothing.
     */
    public void release() {
        if (mQrBitmap != null) {
            mQrBitmap.recycle();
            mQrBitmap = null;
        }
    }

    public interface OnConfirmDialogListener {
        void onBtnOneClick();

        void onBtnTwoClick();
    }
}
