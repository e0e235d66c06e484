/*
 * Lets the user report a problem with an order by sending a text description and up to three
 * photos picked through ImagePicker, along with the order id from the launching intent. Each
 * picked photo starts uploading at once through CommonPresenter. Its PictureBean, keyed by Uri in
 * the ImageUploadManager map, tracks the upload state. Pressing OK submits straight away when
 * every photo is uploaded. Otherwise isSubmitState is set, and uploadFileResult submits once the
 * last upload succeeds or cancels on the first failure. A successful submit returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.talsara.logistics.view.activity.order;

import android.content.Intent;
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
import com.talsara.logistics.databinding.ActivityOrderSubmitErrorBinding;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.utils.ImagePickerImageLoader;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.widget.GridEnclosureView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 提交异常
 */
public class SubmitErrorActivity extends BaseMvpActivity<OrderActionContact.IOrderActionView, OrderActionPresenter<OrderActionContact.IOrderActionView>> implements OrderActionContact.IOrderActionView, CommonContact.CommonView {

    public final static int requestCode = 10015;
    /**
     * Request code passed to ImagePicker.start; onActivityResult only builds the photo list when
     * the result carries this code.
     */
    public static final int SELECT_PICTURE_CODE = 4129; //添加图片
    /**
     * Read from the "orderId" extra in onCreate; stays null when the intent has no extras.
     */
    private String orderId;
    ActivityOrderSubmitErrorBinding binding;
    /**
     * Second presenter used for uploads; its results arrive through the CommonContact.CommonView
     * methods below, mainly uploadFileResult.
     */
    private CommonPresenter commonPresenter;

    @Override
    public OrderActionPresenter<OrderActionContact.IOrderActionView> createPresenter() {
        // Created and attached here next to the main presenter; onDestroy detaches it to pair with
        // this attach.
        commonPresenter = new CommonPresenter();
        commonPresenter.attach(this);
        return new OrderActionPresenter<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commonPresenter.detach();
    }

    @Override
    protected void getData() {

    }

    /**
     * True while OK has been pressed but photos are still uploading. uploadFileResult reads it to
     * decide whether a finished upload should trigger submit, and clears it on submit or on
     * failure.
     */
    private boolean isSubmitState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_submit_error);
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
        initTitleBar(" ", getString(R.string.submit_error), null, this);
        setListener();
    }

    private void setListener() {
        binding.picture.setOnEnclosureListener(new GridEnclosureView.OnEnclosureListener() {
            @Override
            public void onAddFileClick() {
                openGallery();
            }

            @Override
            public void onFileItemClick(int position) {

            }

            @Override
            public void onRemoveItemViewClick(int position) {

            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty description blocks submission before any upload state is checked.
                if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
                    showToast("请您简略描述异常问题");
                    return;
                }
                // checkImageUploadComplete also restarts any failed uploads, so pressing OK again
                // after a failure retries them. When uploads remain, the progress dialog stays up
                // until uploadFileResult submits or reports a failure.
                if (checkImageUploadComplete()) {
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
        // A maximum of 3 matches the three photo slots; the camera is offered and video is off.
        // Camera shots are saved in a Pictures subfolder of the app's private files directory.
        ImagePicker.getInstance()
                .setTitle("相册")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setMaxCount(3)//设置最大选择图片数目
                .setSingleType(false)
                .setSavePath(getFilesDir().getPath() + "/" + Environment.DIRECTORY_PICTURES)//设置拍照保存的位置
                .setImageLoader(new ImagePickerImageLoader())//设置自定义图片加载器
                .start(this, SELECT_PICTURE_CODE);

    }


    @Override
    public void actionSubmitOrderExceptionResult(boolean result, Object success, String message, Object extra) {
        // Only a successful result closes the screen; on failure this method leaves it open for
        // another try.
        if (result) {
            showToast("提交成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void actionCommentResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void setOrderComment(boolean result, OrderCommentBean success, String message, Object extra) {

    }

    @Override
    public void setOrderException(boolean result, CommentBean success, String message, Object extra) {

    }

    @Override
    public void actionConfirmTakeResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void setApplyDriverList(boolean result, List<DriverBean> success, String message, Object extra) {

    }

    @Override
    public void actionUpdateDriverResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionUpdateBasePriceResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionOrderCancelResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionConfirmAcceptOrderResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionConfirmDeliveryResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void actionReOrderMoenyResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The picker returns its selection under the "selectItems" extra.
            List<MediaFile> images = data.getParcelableArrayListExtra("selectItems");
            if (requestCode == SELECT_PICTURE_CODE && images != null && images.size() > 0) {

                // The list starts with a null entry; submit and checkImageUploadComplete skip
                // nulls, so only the entries after it count as photos.
                List<PictureBean> data1 = new ArrayList<>();
                PictureBean pictureBean = null;
                data1.add(pictureBean);

                for (int i = 0; i < images.size(); i++) {
                    Uri uri = images.get(i).getUri();
                    // A random UUID string becomes the upload name, so picking the same file twice
                    // still yields distinct names.
                    String imageName = UUID.randomUUID() + "";
                    String local_path = images.get(i).getPath();
                    pictureBean = new PictureBean();
                    pictureBean.setImage_name(imageName);
                    pictureBean.setImage_uri(uri);
                    pictureBean.setLocal_path(local_path);
                    pictureBean.setState(Constants.UPLOAD_IMAGE_LODING);
                    data1.add(pictureBean);
                    // A Uri already in the shared map is not uploaded again, and its existing map
                    // entry is left in place. Otherwise the new bean, in loading state, is stored
                    // and its upload starts with no progress dialog (null).
                    if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
                        pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
                    } else {
                        ImageUploadManager.getInstance().getPictureMap().put(uri, pictureBean);
                        commonPresenter.uploadFile(null, uri, imageName, local_path);
                    }
                }
                // The grid receives the list built for this selection, including the leading null.
                binding.picture.setData(data1);
            }
        }
    }

    @Override
    public void setRegionList(boolean result, List<RegionListBean> success, String message, Object extra) {

    }

    @Override
    public void setBondPrice(boolean result, double success, String message, Object extra) {

    }

    @Override
    public void setServiceCharge(boolean result, CostProportionBean success, String message, Object extra) {

    }

    @Override
    public void setCustomerServicePhone(boolean result, String success, String message, Object extra) {

    }

    @Override
    public void setArticle(boolean result, ArticleBean success, String message, Object extra) {

    }

    @Override
    public void setBannerDetails(boolean result, BannerBean success, String message, Object extra) {

    }

    @Override
    public void setBannerList(boolean result, List<BannerBean> success, String message, Object extra) {

    }

    @Override
    public void submitFeedbackResult(boolean result, Object success, String message, Object extra) {

    }

    @Override
    public void uploadFileResult(boolean result, String data, String tag, Object extra) {
        // extra is cast to Uri and used as the map key; a bean missing from the map is recreated,
        // so the result is still recorded.
        Uri uri = (Uri) extra;
        PictureBean pictureBean = null;
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
            pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
        } else {
            pictureBean = new PictureBean();
        }
        pictureBean.setImage_path(data);
        pictureBean.setImage_uri(uri);
        pictureBean.setState(result ? Constants.UPLOAD_IMAGE_SUCCESS : Constants.UPLOAD_IMAGE_FAIL);
        ImageUploadManager.getInstance().getPictureMap().put(uri, pictureBean);
        // A result affects submission only while OK is waiting. One failure dismisses the dialog
        // and cancels the pending submit. A success submits once every listed photo reports
        // success.
        if (isSubmitState) {
            if (!result) {
                isSubmitState = false;
                mNetRequestPd.dismiss();
                showToast("图片上传失败，请重试");
                return;
            }
            if (checkImageUploadComplete()) {
                mNetRequestPd.dismiss();
                submit();
                isSubmitState = false;
            }
        }
    }

    @Override
    public void setOssUrl(boolean result, OssBean success, String message, Object extra) {

    }

    /**
     * Called directly from OK or later from uploadFileResult, so the description is checked again
     * at send time.
     */
    private void submit() {
        String content = binding.etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请您简略描述异常问题");
            return;
        }
        // Collects the uploaded path of each non-null grid entry found in the map; entries not in
        // the map are left out rather than failing the submit. Example: grid [null, A, B] with A
        // and B uploaded sends two paths.
        List<PictureBean> data = binding.picture.getAdapter().getData();
        List<String> images = new ArrayList<>();
        PictureBean bean = null;
        for (int i = 0; i < data.size(); i++) {
            bean = data.get(i);
            if (bean == null)
                continue;
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(bean.getImage_uri())) {
                bean = ImageUploadManager.getInstance().getPictureMap().get(bean.getImage_uri());
                images.add(bean.getImage_path());
            }
        }

        // mNetRequestPd is passed along; the outcome comes back in
        // actionSubmitOrderExceptionResult.
        mPresenter.submitOrderException(mNetRequestPd, orderId, content, images);
    }

    /**
     * Returns true only if every non-null grid entry present in the map has UPLOAD_IMAGE_SUCCESS;
     * an empty grid, or one holding only null, returns true. As a side effect, each failed entry
     * is set back to loading and uploaded again under a new UUID name, this time with the progress
     * dialog. Example: states [SUCCESS, FAIL] return false and restart the second upload.
     */
    private boolean checkImageUploadComplete() {
        List<PictureBean> data = binding.picture.getAdapter().getData();
        PictureBean bean = null;
        boolean isComplete = true;
        for (int i = 0; i < data.size(); i++) {
            bean = data.get(i);
            if (bean == null)
                continue;
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(bean.getImage_uri())) {
                bean = ImageUploadManager.getInstance().getPictureMap().get(bean.getImage_uri());
                if (bean.getState() != Constants.UPLOAD_IMAGE_SUCCESS) {
                    isComplete = false;
                }
                if (bean.getState() == Constants.UPLOAD_IMAGE_FAIL) {
                    //上传失败
                    bean.setState(Constants.UPLOAD_IMAGE_LODING);
                    commonPresenter.uploadFile(mNetRequestPd, bean.getImage_uri(), UUID.randomUUID() + "", bean.getLocal_path());
                }
            }
        }
        return isComplete;
    }
}
