/*
 * Lets the user rate the driver of an order, write a comment and attach up to three pictures, then
 * sends it all through OrderActionPresenter and finishes with RESULT_OK on success. Each picked
 * picture starts uploading at once through a second presenter, CommonPresenter. Its progress is
 * tracked in the ImageUploadManager picture map, keyed by Uri, as a loading, success or fail
 * state. The confirm button and uploadFileResult share the isSubmitState flag, so a tap made while
 * uploads are still running is carried out when the last one succeeds. The order comes from the
 * "data" intent extra and supplies both the driver header and the order uuid sent with the
 * comment.
 */
package com.talsara.logistics.view.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CommentBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.DriverBean;
import com.talsara.logistics.bean.OrderBean;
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
import com.talsara.logistics.databinding.ActivityOrderCommentBinding;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.utils.ImagePickerImageLoader;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.common.GalleryImageActivity;
import com.talsara.logistics.view.widget.AddPictureWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OrderCommentActivity extends BaseMvpActivity<OrderActionContact.IOrderActionView, OrderActionPresenter<OrderActionContact.IOrderActionView>> implements CommonContact.CommonView, OrderActionContact.IOrderActionView {
    ActivityOrderCommentBinding binding;
    /**
     * Request code for the image picker, checked in onActivityResult to pick out gallery results.
     */
    public static final int SELECT_PICTURE_CODE = 0x1021;
    private OrderBean data;
    /**
     * Handles picture uploads and reports to the CommonView callbacks below; it is attached in
     * createPresenter and detached in onDestroy.
     */
    private CommonPresenter commonPresenter;
    /**
     * onActivityResult has a parameter of the same name, and that parameter shadows this constant
     * inside the method.
     */
    public static final int requestCode = 0x2705;

    @Override
    public OrderActionPresenter<OrderActionContact.IOrderActionView> createPresenter() {
        // The second presenter is attached here, next to creating the main one, so it is ready
        // before any picture can be picked.
        commonPresenter = new CommonPresenter();
        commonPresenter.attach(this);
        return new OrderActionPresenter<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops upload results from reaching this activity after it is destroyed.
        commonPresenter.detach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_comment);

        if (getIntent().getExtras() != null) {
            // Without extras, data stays null; setViewData then draws no driver header.
            data = (OrderBean) getIntent().getExtras().getSerializable("data");
        }

        initTitleBar(" ", getString(R.string.comment), null, this);
        init();
        setListener();
        setViewData();
    }

    private void setViewData() {
        if (data == null)
            return;

        if (data.getDriverInfo() != null) {
            ImageLoadUtils.Load(this, data.getDriverInfo().getAvatar(), binding.ivAvatar, R.mipmap.icon_default_head, R.mipmap.icon_default_head);
            binding.tvName.setText(data.getDriverInfo().getUsername());
            binding.tvVehicleType.setText(data.getDriverInfo().getVehicle_type());
            binding.tvVehicleLength.setText(data.getDriverInfo().getVehicle_length());

            // Joins the vehicle model numbers with "、". For example, ["A", "B", "C"] gives
            // "A、B、C". Because the test is on the text built so far, a leading empty entry adds no
            // separator: ["", "B"] gives "B".
            String modelNumber = "";
            if (data.getDriverInfo().getVehicle_model_number() != null) {
                for (String str : data.getDriverInfo().getVehicle_model_number()) {
                    if (TextUtils.isEmpty(modelNumber)) {
                        modelNumber = str;
                    } else {
                        modelNumber += "、" + str;
                    }
                }
            }
            binding.tvVehicleModelNumber.setText(modelNumber);
        }
    }

    private void setListener() {
        binding.addPicture.setListener(new AddPictureWidget.OnAddPictureListener() {
            @Override
            public void onAddPicture() {
                openGallery();
            }

            @Override
            public void onImageClick(int position, List<Uri> imageUrls, List<PictureBean> imageDatas) {
                // The tapped index is passed on plus one, so the first picture (position 0) is
                // sent as 1.
                GalleryImageActivity.startActivityByPictureBean(OrderCommentActivity.this, imageDatas, position + 1);
            }
        });

        binding.btnConfirmDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If everything is uploaded, submit now. Otherwise remember the click and show the
                // dialog, and uploadFileResult submits once the last upload finishes, or stops
                // waiting if one fails. The check itself restarts any failed uploads.
                if (checkImageUploadComplete()) {
                    // Clearing the flag keeps upload results that arrive later from submitting a
                    // second time.
                    isSubmitState = false;
                    submit();
                } else {
                    isSubmitState = true;
                    mNetRequestPd.show();
                }
            }
        });
    }

    private void openGallery() {
        // Opens the picker with the camera and images enabled, video off and at most three picks.
        // Photos are saved under the app's files directory, and the picks return to
        // onActivityResult under SELECT_PICTURE_CODE.
        ImagePicker.getInstance()
                .setTitle("相册")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setMaxCount(3)//设置最大选择图片数目
                .setSingleType(false)
                .setSavePath(getFilesDir().getPath() + "/" + Environment.DIRECTORY_PICTURES)
                .setImageLoader(new ImagePickerImageLoader())//设置自定义图片加载器
                .start(this, SELECT_PICTURE_CODE);
    }


    /**
     * True only while a confirm tap is waiting for uploads to finish; set and cleared by the
     * confirm button and by uploadFileResult.
     */
    private boolean isSubmitState = false;

    private void init() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the picker leaves the current pictures and
        // uploads as they are.
        if (resultCode == RESULT_OK) {
            List<MediaFile> mediaFiles = data.getParcelableArrayListExtra("selectItems");
            if (requestCode == SELECT_PICTURE_CODE) {
                if (mediaFiles != null && mediaFiles.size() > 0) {
                    List<PictureBean> pictureBeans = new ArrayList<>();
                    for (int i = 0; i < mediaFiles.size(); i++) {
                        Uri uri = mediaFiles.get(i).getUri();
                        // Each pick gets a random UUID as its upload file name, so two pictures
                        // never share a name.
                        String image_name = "" + UUID.randomUUID();
                        String path = mediaFiles.get(i).getPath();

                        PictureBean pictureBean = new PictureBean();
                        pictureBean.setImage_name(image_name);
                        pictureBean.setImage_uri(uri);
                        pictureBean.setLocal_path(path);
                        pictureBean.setState(Constants.UPLOAD_IMAGE_LODING);
                        pictureBeans.add(pictureBean);

                        // If a Uri already has an entry in the map, that entry and its state are
                        // kept and no second upload starts. Only the widget gets the new bean.
                        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
                            PictureBean bean = ImageUploadManager.getInstance().getPictureMap().get(uri);

                        } else {
                            ImageUploadManager.getInstance().getPictureMap().put(uri, pictureBean);
                            // A null dialog lets the upload run in the background.
                            // uploadFileResult expects this Uri back as its extra in order to find
                            // the map entry.
                            commonPresenter.uploadFile(null, uri, image_name, path);
                        }
                    }

                    binding.addPicture.setPictures(pictureBeans);
                }
            }
        }
    }

    @Override
    public void uploadFileResult(boolean result, String url, String fileName, Object extra) {
        // The Uri handed to uploadFile comes back as the extra and is the key into the shared
        // picture map.
        Uri uri = (Uri) extra;
        PictureBean pictureBean;
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
            pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
        } else {
            // An unknown Uri still gets an entry, so its result is recorded and the completion
            // check can see it.
            pictureBean = new PictureBean();
        }

        pictureBean.setImage_path(url);
        pictureBean.setImage_uri(uri);
        // A failed upload is marked fail; checkImageUploadComplete restarts it on the next confirm
        // tap.
        pictureBean.setState(result ? Constants.UPLOAD_IMAGE_SUCCESS : Constants.UPLOAD_IMAGE_FAIL);
        ImageUploadManager.getInstance().getPictureMap().put(uri, pictureBean);

        // Submits here only if the user already tapped confirm. The flag is cleared so that later
        // upload results do not submit again. A failed upload stops the waiting until the next tap.
        if (isSubmitState && !result) {
            mNetRequestPd.dismiss();
            isSubmitState = false;
        } else if (isSubmitState && checkImageUploadComplete()) {
            mNetRequestPd.dismiss();
            submit();
            isSubmitState = false;
        }
    }

    private void submit() {
        float rating = binding.ratingBar.getRating();
        // A rating of zero stops the submit with a toast. If the submit came from
        // uploadFileResult, the dialog is already dismissed and the flag cleared, so the user has
        // to tap confirm again.
        if (rating <= 0) {
            showToast("请您为本次服务打分");
            return;
        }
        // The float is turned into text as is: 4.5 stars gives "4.5" and 3 stars gives "3.0".
        String score = "" + rating;

        String content = binding.etContext.getText().toString();
        List<String> imageList = new ArrayList<>();
        // Remote paths are gathered in the widget's order. A Uri with no map entry is skipped, so
        // it adds nothing to the list.
        List<Uri> uris = binding.addPicture.getImageLocalUrls();
        for (Uri uri : uris) {
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
                PictureBean pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);

                imageList.add(pictureBean.getImage_path());
            }
        }

        // The dialog is passed to the presenter, and the reply arrives in actionCommentResult.
        mPresenter.submitComment(mNetRequestPd, data.getUuid(), score, content, imageList);
    }

    /**
     * Returns true only if every widget picture that has a map entry is in the success state. A
     * Uri with no entry does not block, and no pictures gives true. As a side effect, each failed
     * picture is set back to loading and uploaded again under a new UUID name, with the progress
     * dialog. For example, states success, fail and loading return false, and the second picture
     * starts uploading again.
     */
    private boolean checkImageUploadComplete() {
        boolean isComplete = true;
        List<Uri> uris = binding.addPicture.getImageLocalUrls();
        for (Uri uri : uris) {
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
                PictureBean pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
                if (pictureBean.getState() != Constants.UPLOAD_IMAGE_SUCCESS) {
                    isComplete = false;
                }
                if (pictureBean.getState() == Constants.UPLOAD_IMAGE_FAIL) {
                    pictureBean.setState(Constants.UPLOAD_IMAGE_LODING);
                    commonPresenter.uploadFile(mNetRequestPd, pictureBean.getImage_uri(), "" + UUID.randomUUID(), pictureBean.getLocal_path());
                }
            }
        }
        return isComplete;
    }

    @Override
    protected void getData() {

    }

    /**
     * Of the order-action callbacks in this class, only actionCommentResult acts; the rest have
     * empty bodies.
     */
    @Override
    public void actionConfirmTakeResult(boolean result, Object data, String msg, Object extra) {

    }

    @Override
    public void actionConfirmAcceptOrderResult(boolean result, Object data, String msg, Object extra) {

    }

    @Override
    public void actionConfirmDeliveryResult(boolean result, Object data, String msg, Object extra) {

    }

    @Override
    public void actionOrderCancelResult(boolean result, Object data, String msg, Object extra) {

    }

    @Override
    public void actionReOrderMoenyResult(boolean result, Object data, String msg, Object extra) {

    }

    @Override
    public void actionUpdateDriverResult(boolean result, Object data, String msg, Object extra) {

    }

    @Override
    public void actionSubmitOrderExceptionResult(boolean result, Object data, String msg, Object extra) {

    }

    @Override
    public void actionCommentResult(boolean result, Object data, String msg, Object extra) {
        // On failure the screen stays open with the entered rating, text and pictures, so the user
        // can try again.
        if (result) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void actionUpdateBasePriceResult(boolean result, Object data, String msg, Object extra) {

    }

    @Override
    public void submitFeedbackResult(boolean result, Object data, String msg, Object extra) {

    }

    /**
     * Of the CommonView callbacks in this class, only uploadFileResult acts; the rest have empty
     * bodies.
     */
    @Override
    public void setArticle(boolean result, ArticleBean data, String msg, Object extra) {

    }

    @Override
    public void setOssUrl(boolean result, OssBean data, String msg, Object extra) {

    }

    @Override
    public void setRegionList(boolean result, List<RegionListBean> data, String msg, Object extra) {

    }

    @Override
    public void setBannerDetails(boolean result, BannerBean data, String msg, Object extra) {

    }

    @Override
    public void setApplyDriverList(boolean result, List<DriverBean> data, String msg, Object extra) {

    }

    @Override
    public void setCustomerServicePhone(boolean result, String data, String msg, Object extra) {

    }

    @Override
    public void setBannerList(boolean result, List<BannerBean> data, String msg, Object extra) {

    }

    @Override
    public void setOrderException(boolean result, CommentBean data, String msg, Object extra) {

    }

    @Override
    public void setOrderComment(boolean result, OrderCommentBean data, String msg, Object extra) {

    }

    @Override
    public void setServiceCharge(boolean result, CostProportionBean data, String msg, Object extra) {

    }

    @Override
    public void setBondPrice(boolean result, double data, String msg, Object extra) {

    }
}
