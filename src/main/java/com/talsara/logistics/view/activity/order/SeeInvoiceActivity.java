/*
 * Full-screen viewer for an invoice image whose address arrives in the "url" extra, with a button
 * that saves the image to the device. The image is shown through ImageLoadUtils when the url is
 * non-empty. Saving loads it again as a Bitmap through Glide, and once the bitmap arrives,
 * save2Album writes a JPEG into FileUtils.DIRECTORY and reports the outcome in a toast. There is
 * no presenter, and getData does nothing.
 */
package com.talsara.logistics.view.activity.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.contract.presenter.BasePresenter;
import com.talsara.logistics.databinding.ActivityInvoiceLayoutBinding;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.FileUtils;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;

public class SeeInvoiceActivity extends BaseMvpActivity {

    private ActivityInvoiceLayoutBinding binding;
    private String imageUrl;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_layout);
        if (getIntent().getExtras() != null) {
            imageUrl = getIntent().getExtras().getString("url");
        }
        init();
        setListener();
    }

    private void setListener() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage(imageUrl);
            }
        });
    }

    private void init() {
        // An empty or missing url leaves the image view blank.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageLoadUtils.Load(this, imageUrl, binding.imageView);
    }

    public void saveImage(String imagePath) {
        // The try covers only building and starting the request; the bitmap arrives later in
        // onResourceReady, outside this catch.
        try {

            // Glide and the toasts use the application context, so the request is not bound to
            // this activity's lifecycle.
            Glide.with(GymooApplication.getContext()).asBitmap()
                    .load(imagePath).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource == null) {
                        Toast.makeText(GymooApplication.getContext(), "保存失败", Toast.LENGTH_LONG).show();
                    } else {
                        save2Album(resource);
                    }
                }
            });


        } catch (Exception e) {
            Toast.makeText(GymooApplication.getContext(), "保存失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private void save2Album(Bitmap bitmap) {

        // Timestamp.toString gives the date, the time and fractional seconds, so the file name
        // changes every millisecond and contains spaces and colons.
        Timestamp now = new Timestamp(System.currentTimeMillis());

        System.out.println("now-->" + now);

        String fileName = now + ".jpg";

        File file = new File(FileUtils.DIRECTORY);
        // mkdirs also creates any missing parent directories.
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileImage = new File(FileUtils.DIRECTORY, fileName);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(fileImage);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();


            // The saved path is handed to CommonUtils.updateMediaDataBase before the success toast
            // appears.
            CommonUtils.updateMediaDataBase(GymooApplication.getContext(), fileImage.getAbsolutePath());
            Toast.makeText(GymooApplication.getContext(), "保存成功", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(GymooApplication.getContext(), "保存失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } finally {
            // This closes the stream if an error came before the close above. Any exception here
            // is ignored, including one from a stream that was never opened.
            try {
                os.close();
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void getData() {

    }
}
