/*
 * Collects a recipient's signature and up to three optional photos for an order, uploads each
 * image, and then sends a confirm-delivery request carrying the uploaded paths.
 * OrderActionPresenter handles the delivery action and CommonPresenter handles file uploads, and
 * both report back to this activity. The shared picture map in ImageUploadManager, keyed by Uri,
 * holds each image's local path, upload state and remote path. Photos start uploading as soon as
 * they are picked. Pressing OK saves and uploads the signature and sets isSubmitState, and from
 * then on each uploadFileResult updates the map and calls submit once every tracked upload has
 * succeeded.
 */
package com.talsara.logistics.view.activity.look;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.OrderCommentBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.OrderActionContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.OrderActionPresenter;
import com.talsara.logistics.databinding.ActivityConfirmToBinding;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.utils.ImagePickerImageLoader;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.AddPictureWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the view for both presenters, so the upload callbacks and the order-action callbacks
 * both land here.
 */
public class ConfirmToActivity extends BaseMvpActivity<OrderActionContact.IOrderActionView, OrderActionPresenter<OrderActionContact.IOrderActionView>> implements CommonContact.CommonView, OrderActionContact.IOrderActionView {

    public static final int requestCode = 10012;

    ActivityConfirmToBinding binding;

    private CommonPresenter commonPresenter;

    private String orderId;
    private Uri signFileUri;//签名图片Uri
    private File signFile;
    /**
     * The initial value is replaced in onCreate by a random UUID name, so each screen instance
     * writes its own signature file.
     */
    private String signFileName = "签名文件.jpg";
    /**
     * True from the moment OK is accepted until the submit succeeds or aborts; while it is true,
     * upload results drive the submission.
     */
    private boolean isSubmitState = false;

    @Override
    public OrderActionPresenter<OrderActionContact.IOrderActionView> createPresenter() {
        // The upload presenter is created and attached alongside the main presenter and is
        // detached in onDestroy.
        commonPresenter = new CommonPresenter();
        commonPresenter.attach(this);
        return new OrderActionPresenter<> ();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commonPresenter.detach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_to);
        initTitleBar(" ", getString(R.string.confirm_to), null,this);

        // If the intent has no extras, orderId stays null and is still sent as-is by submit.
        if (getIntent().getExtras() != null)
            orderId = getIntent().getExtras().getString("orderId");

        signFileName = UUID.randomUUID() + ".jpg";
        // The signature file sits in a subdirectory of the app's private files directory, and
        // save2Album writes to the same path by name.
        signFile = new File(getFilesDir().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS, signFileName);
        File albumDir = new File(getFilesDir().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS);
        signFileUri = Uri.fromFile(signFile);
        // The directory must exist before save2Album opens its FileOutputStream, or the write
        // fails and the signature is reported as not saved.
        if (!albumDir.exists())
            albumDir.mkdirs();

        setListener();
    }

    private void setListener() {
        binding.tvClean.setOnClickListener(v -> binding.mSignatureView.clear());
        binding.btnOk.setOnClickListener(v -> {
            // When the signature view reports no signature, the user is prompted and nothing is
            // saved or uploaded.
            if (!binding.mSignatureView.getSigstatus()) {
                showToast("请您签名");
                return;
            } else {
                // Set before uploading so that the signature's uploadFileResult carries on into
                // submit.
                isSubmitState = true;
                uploadSignImage();
            }

        });

        binding.addPicture.setListener(new AddPictureWidget.OnAddPictureListener() {
            @Override
            public void onAddPicture() {
                openGallery();
            }

            @Override
            public void onImageClick(int position, List<Uri> list, List<PictureBean> localImgList) {

            }
        });

    }

    public static final int SELECT_PICTURE_CODE = 0x1021;

    private void openGallery() {
        // Images only, with a camera button and at most three per pick; the selection comes back
        // in onActivityResult under SELECT_PICTURE_CODE.
        ImagePicker.getInstance()
                .setTitle("相册")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setMaxCount(3)//设置最大选择图片数目
                .setSingleType(false)
                .setSavePath(getFilesDir().getPath() + "/" + Environment.DIRECTORY_PICTURES)//设置图片保存目录
                .setImageLoader(new ImagePickerImageLoader())//设置图片加载器
                .start(this, SELECT_PICTURE_CODE);
    }

    private void uploadSignImage() {
        // save2Album deletes the file when writing fails, so a missing file here means the save
        // failed and submitting is abandoned.
        save2Album(binding.mSignatureView.convertViewToBitmap(), signFileName);
        if (!signFile.exists()) {
            isSubmitState = false;
            return;
        }
        PictureBean bean = new PictureBean();
        bean.setImage_uri(signFileUri);
        bean.setImage_name(signFileName);
        bean.setLocal_path(signFile.getAbsolutePath());
        bean.setState(Constants.UPLOAD_IMAGE_LODING);
        // Registered before the upload starts so that uploadFileResult and
        // checkImageUploadComplete can find it; the Uri comes back as the callback's param.
        ImageUploadManager.getInstance().getPictureMap().put(signFileUri, bean);
        commonPresenter.uploadFile(mNetRequestPd, signFileUri, signFileName, signFile.getAbsolutePath());
    }

    /**
     * Runs only after every tracked upload has succeeded. It gathers the remote paths of the
     * widget's photos, skipping any photo not in the map, and requires a signature path.
     */
    private void submit() {
        //取用图片集
        List<String> picList = new ArrayList<>();
        L.d("有" + binding.addPicture.getImageLocalUrls().size() + "张图片");
        for (Uri uri : binding.addPicture.getImageLocalUrls()) {
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
                PictureBean bean = ImageUploadManager.getInstance().getPictureMap().get(uri);
                picList.add(bean.getImage_path());
            }
        }

        String signUrl = "";
        // A missing map entry and an empty remote path are treated the same way, since both leave
        // signUrl empty.
        PictureBean bean = ImageUploadManager.getInstance().getPictureMap().get(signFileUri);
        if (bean != null) signUrl = bean.getImage_path();


        if (TextUtils.isEmpty(signUrl)) {
            showToast("抱歉，签名上传发生异常");
            return;
        }

        mPresenter.actionConfirmDelivery(mNetRequestPd, orderId, picList, signUrl);
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into the signature directory, overwriting any
     * file with the same name. On any exception it shows a toast and deletes the partial file.
     */
    private void save2Album(Bitmap bitmap, String filename) {
        //确定保存路径
        final File file = new File(getFilesDir().getPath() + "/" + Environment.DIRECTORY_DOWNLOADS, filename);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            runOnUiThread(() -> {
            });
        } catch (Exception e) {
            showToast("非常抱歉，签名保存失败");
            e.printStackTrace();
            file.delete();
        } finally {
            // Runs after the explicit close as well; the second close is wrapped so that any
            // exception from it is ignored.
            try {
                fos.close();
            } catch (Exception ex) {
            }
        }
    }


    @Override
    protected void getData() {

    }

    @Override
    public void actionConfirmTakeResult(boolean success, Object result, String msg, Object param) {

    }

    @Override
    public void actionUpdateDriverResult(boolean success, Object result, String msg, Object param) {

    }

    @Override
    public void actionConfirmDeliveryResult(boolean success, Object result, String msg, Object param) {
        // On failure nothing happens here, and the screen stays open so the user can try again.
        if (success) {
            showToast("操作成功");
            // Tells the launching screen that delivery was confirmed.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void actionConfirmAcceptOrderResult(boolean success, Object result, String msg, Object param) {

    }

    @Override
    public void actionOrderCancelResult(boolean success, Object result, String msg, Object param) {

    }

    @Override
    public void actionCommentResult(boolean isSuccess, Object result, String msg, Object param) {

    }

    @Override
    public void actionSubmitOrderExceptionResult(boolean isSuccess, Object result, String msg, Object param) {

    }

    @Override
    public void actionReOrderMoenyResult(boolean isSuccess, Object result, String msg, Object param) {

    }

    @Override
    public void actionUpdateBasePriceResult(boolean success, Object result, String msg, Object param) {

    }

    @Override
    public void submitFeedbackResult(boolean isSuccess, Object result, String msg, Object param) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Media files selected in the picker arrive in the "selectItems" extra.
            List<MediaFile> mediaFiles = data.getParcelableArrayListExtra("selectItems");
            if (requestCode == SELECT_PICTURE_CODE && mediaFiles != null && mediaFiles.size() > 0) {
                List<PictureBean> pictureBeans=new ArrayList<>();
                for (int i = 0; i < mediaFiles.size(); i++) {
                    Uri image_uri = mediaFiles.get(i).getUri();
                    // Each selection gets a fresh random upload name, independent of the file's
                    // own name.
                    String image_name="" + UUID.randomUUID();
                    String localPath = mediaFiles.get(i).getPath();
                    PictureBean bean = new PictureBean();
                    bean.setImage_name(image_name);
                    bean.setImage_uri(image_uri);
                    bean.setLocal_path(localPath);
                    bean.setState(Constants.UPLOAD_IMAGE_LODING);
                    pictureBeans.add(bean);

                    // A Uri already in the map is not uploaded again, because its existing entry
                    // already tracks its state. Picked photos upload with no progress dialog.
                    if (!ImageUploadManager.getInstance().getPictureMap().containsKey(image_uri)) {
                        ImageUploadManager.getInstance().getPictureMap().put(image_uri, bean);
                        commonPresenter.uploadFile(null, image_uri, image_name, localPath);
                    }
                    else
                        bean = ImageUploadManager.getInstance().getPictureMap().get(image_uri);


                }
                // The widget receives beans for every picked item, including ones already being
                // tracked.
                binding.addPicture.setPictures(pictureBeans);
            }
        }
    }


    /**
     * The param is the Uri that was passed to uploadFile, and it is the key for the map entry. An
     * unknown Uri gets a new bean. The url is stored even when the upload fails.
     */
    @Override
    public void uploadFileResult(boolean isSuccess, String url, String code, Object param) {
        //设置图片地址
        Uri uri = (Uri) param;
        PictureBean bean;
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri))
            bean = ImageUploadManager.getInstance().getPictureMap().get(uri);
        else
            bean = new PictureBean();
        bean.setImage_path(url);
        bean.setImage_uri(uri);
        bean.setState(isSuccess ? Constants.UPLOAD_IMAGE_SUCCESS : Constants.UPLOAD_IMAGE_FAIL);
        ImageUploadManager.getInstance().getPictureMap().put(uri, bean);

        // Outside a submit, results only update the map. For example, if the signature succeeds
        // while one photo is still loading, the check returns false and nothing is sent; the
        // photo's later success passes the check and triggers submit.
        if (isSubmitState) {
            // Any failure during a submit aborts it, and pressing OK again re-saves and re-uploads
            // the signature under the same Uri.
            if (!isSuccess) {
                isSubmitState = false;
                mNetRequestPd.dismiss();
                showToast("抱歉，图片上传失败，请重试");
            } else if (checkImageUploadComplete()) {
                mNetRequestPd.dismiss();
                submit();
                isSubmitState = false;
            }
        }
    }

    /**
     * Returns true only when every widget image found in the map and the signature are in state 1.
     * Any entry in state 2 is reset to 0 and uploaded again under a new random name, so its result
     * comes back through uploadFileResult; a success triggers a fresh check, a failure ends the
     * submit until OK is pressed again. Images missing from the map
     * are not counted.
     */
    private boolean checkImageUploadComplete() {
        boolean imgFlag = true;
        // Only Uris the widget currently shows are checked, so a removed photo with a failed
        // upload does not block the submit.
        for (Uri uri : binding.addPicture.getImageLocalUrls()) {
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
                PictureBean temp = ImageUploadManager.getInstance().getPictureMap().get(uri);
                if (temp.getState() != Constants.UPLOAD_IMAGE_SUCCESS)
                    imgFlag = false;
                if (temp.getState() == Constants.UPLOAD_IMAGE_FAIL) { //上传失败 重新上传
                    temp.setState(Constants.UPLOAD_IMAGE_LODING);
                    commonPresenter.uploadFile(mNetRequestPd, temp.getImage_uri(),
                            "" + UUID.randomUUID(), temp.getLocal_path());
                }
            }
        }
        // The signature is checked only once it has been registered in the map by uploadSignImage.
        if (signFileUri != null &&
                ImageUploadManager.getInstance().getPictureMap().containsKey(signFileUri)) {
            PictureBean temp = ImageUploadManager.getInstance().getPictureMap().get(signFileUri);
            if (temp.getState() != Constants.UPLOAD_IMAGE_SUCCESS)
                imgFlag = false;
            if (temp.getState() == Constants.UPLOAD_IMAGE_FAIL) { //上传失败 那么重新上传
                temp.setState(Constants.UPLOAD_IMAGE_LODING);
                commonPresenter.uploadFile(mNetRequestPd, temp.getImage_uri(), "" + UUID.randomUUID(), temp.getLocal_path());
            }
        }
        return imgFlag;
    }

    //CommonView
    @Override
    public void setApplyDriverList(boolean isSuccess, List<DriverBean> result, String msg, Object param) {

    }

    @Override
    public void setOrderComment(boolean isSuccess, OrderCommentBean result, String msg, Object param) {

    }

    @Override
    public void setOssUrl(boolean isSuccess, OssBean result, String msg, Object param) {

    }
    @Override
    public void setOrderException(boolean isSuccess, CommentBean result, String msg, Object param) {

    }

    @Override
    public void setCustomerServicePhone(boolean isSuccess, String result, String msg, Object param) {

    }

    @Override
    public void setBannerList(boolean isSuccess, List<BannerBean> result, String msg, Object param) {

    }

    @Override
    public void setBondPrice(boolean isSuccess, double result, String msg, Object param) {

    }

    @Override
    public void setArticle(boolean isSuccess, ArticleBean result, String msg, Object param) {

    }

    @Override
    public void setServiceCharge(boolean isSuccess, CostProportionBean result, String msg, Object param) {

    }

    @Override
    public void setBannerDetails(boolean isSuccess, BannerBean result, String msg, Object param) {

    }
    @Override
    public void setRegionList(boolean isSuccess, List<RegionListBean> result, String msg, Object param) {

    }

}
