/*
 * Collects a feedback text, one chosen category and up to three pictures, and sends them through
 * the common presenter. Picked pictures start uploading as soon as they come back from the image
 * picker. Their state lives in the ImageUploadManager singleton map, keyed by local Uri, and
 * uploadFileResult updates that map. A submit tap checks the map: if every picture is uploaded it
 * sends at once, and otherwise isSubmitState makes a later upload callback either finish the
 * submit or abort it on failure. The selected category is the adapter index kept in position, sent
 * along with the text and the server paths.
 */
package com.talsara.logistics.view.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talsara.logistics.R;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.databinding.ActivityFeedbackBinding;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.utils.ImagePickerImageLoader;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.common.GalleryImageActivity;
import com.talsara.logistics.view.activity.order.CarInfoActivity;
import com.talsara.logistics.view.widget.AddPictureWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity<CommonContact.CommonView, CommonPresenter<CommonContact.CommonView>> implements CommonContact.CommonView {

    ActivityFeedbackBinding binding;
    private BaseQuickAdapter adapter;
    /**
     * Index of the highlighted category label, also sent as the feedback type; it starts at 0, so
     * the first label is selected before any tap.
     */
    private int position;
    /**
     * Request code given to the picker in openGallery and matched again in onActivityResult.
     */
    public static final int SELECT_PICTURE_CODE = 0x1021;// 选择图片
    /**
     * True while a submit waits for pending uploads; uploadFileResult reads it to decide whether
     * to send or cancel, and clears it in both cases.
     */
    private boolean isSubmitState = false;

    @Override
    public CommonPresenter<CommonContact.CommonView> createPresenter() {
        return new CommonPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initTitleBar(" ", "意见反馈", null, this);

        initRecyclerView();
        setListener();
    }

    private void setListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string blocks submission; text made only of spaces passes, since
                // the raw string is checked.
                if (TextUtils.isEmpty(binding.etContent.getText().toString())){
                    showToast("请您输入反馈意见内容");
                    return;
                }
                // checkImageUploadComplete() also re-uploads failed pictures, so it has side effects. With
                // nothing pending the feedback goes out now; otherwise the progress dialog stays
                // up until an upload callback finds all pictures done.
                if (checkImageUploadComplete()){
                    isSubmitState = false;
                    submit();
                }else {
                    isSubmitState = true;
                    // The dialog is dismissed in uploadFileResult, either on the first failed
                    // upload or once the last pending picture succeeds.
                    mNetRequestPd.show();
                }
            }

        });

        binding.addPicture.setListener(new AddPictureWidget.OnAddPictureListener() {

            @Override
            public void onAddPicture() {
                openGallery();
            }

            @Override
            public void onImageClick(int position, List<Uri> urls, List<PictureBean> pictureBeans) {
                // The widget's zero-based index is shifted by one before it is handed to the
                // gallery screen.
                GalleryImageActivity.startActivityByPictureBean(FeedbackActivity.this, pictureBeans, position + 1);
            }
        });
    }

    /**
     * 添加图片
     */
    private void openGallery() {
        // 开启图库
        ImagePicker.getInstance()
                .setTitle("相册")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(3)
                .setSingleType(false)
                .setSavePath(getFilesDir()
                        .getPath() + "/" + Environment.DIRECTORY_PICTURES)
                .setImageLoader(new ImagePickerImageLoader())
                .start(FeedbackActivity.this, SELECT_PICTURE_CODE);
    }

    /**
     * 提交
     */
    private void submit(){
        // Only URIs with an entry in the shared upload map add a server path, in the widget's
        // order. This runs only after checkImageUploadComplete() returned true, so all those entries are in state
        // 1.
        List<String> urls = new ArrayList<>();
        for (Uri uri : binding.addPicture.getImageLocalUrls()){
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)){
                urls.add(ImageUploadManager.getInstance().getPictureMap().get(uri).getImage_path());
            }
        }
        // Sends the category index, the text and the collected server paths; submitFeedbackResult
        // receives the outcome.
        mPresenter.submitFeedback(mNetRequestPd, position, binding.etContent.getText().toString(), urls);
    }

    /*
     * 初始化反馈类型标签
     * */
    private void initRecyclerView() {
        // A row-wrapping flex layout makes the labels flow left to right and wrap onto new lines;
        // vertical scrolling is forced on.
        FlexboxLayoutManager flexboxLayoutManagerMaxHeight = new FlexboxLayoutManager(FeedbackActivity.this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(flexboxLayoutManagerMaxHeight);
        // The label bean from CarInfoActivity is reused here only for its name.
        adapter = new BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {
            @Override
            protected void convert(BaseViewHolder helper, CarInfoActivity.VehicleInfoTypeBean item) {
                TextView tv_text = helper.getView(R.id.tv_text);
                helper.setText(R.id.tv_text, item.getStName());
                // Only the item at position gets the blue style and every other item is reset to
                // gray, which matters because recycled views keep their previous style.
                if (helper.getLayoutPosition() == position) {
                    tv_text.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    tv_text.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                }else {
                    tv_text.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    tv_text.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                tv_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the tapped index and redraws every item so the old highlight
                        // turns gray; for example, tapping the third label sets position to 2.
                        position = helper.getLayoutPosition();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // Three fixed categories, so position can only take the indices 0 to 2.
        String[] labels = new String[]{"运价建议", "服务建议", "其他"};
        List<CarInfoActivity.VehicleInfoTypeBean> list = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            CarInfoActivity.VehicleInfoTypeBean bean = new CarInfoActivity.VehicleInfoTypeBean(labels[i % labels.length], false);
            list.add(bean);
        }
        adapter.setNewData(list);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current pictures and uploads untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        @SuppressWarnings("unchecked")
        ArrayList<MediaFile> mSelectedPictures = data.getParcelableArrayListExtra("selectItems");

        if (requestCode == SELECT_PICTURE_CODE && mSelectedPictures != null && mSelectedPictures.size() > 0) {
            List<PictureBean> list = new ArrayList<>();
            for (int a = 0; a < mSelectedPictures.size(); a++) {
                Uri uri = mSelectedPictures.get(a).getUri();
                // Each picked picture gets a random name, which is passed to the upload call.
                String image_name = "" + UUID.randomUUID();
                String localPath = mSelectedPictures.get(a).getPath();

                PictureBean item = new PictureBean();
                item.setImage_name(image_name);
                item.setImage_uri(uri);
                item.setLocal_path(localPath);
                // Starts as loading; uploadFileResult later marks the shared map entry as success
                // or fail.
                item.setState(Constants.UPLOAD_IMAGE_LODING);
                list.add(item);

                // A Uri already in the map keeps its existing entry and upload, so the same
                // picture is not uploaded twice; the widget still gets the fresh loading bean
                // built above.
                if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)){//如果已有图片
                    PictureBean pitem = ImageUploadManager.getInstance().getPictureMap().get(uri);
                }else {
                    ImageUploadManager.getInstance().getPictureMap().put(uri, item);
                    // Passes null for the dialog argument, unlike the re-upload in
                    // checkImageUploadComplete.
                    mPresenter.uploadFile(null, uri, image_name, localPath);
                }
            }
            binding.addPicture.setPictures(list);
        }
    }

    @Override
    public void uploadFileResult(boolean result, String path, String msg, Object object) {
        // The callback's object is cast to the picture's Uri, which is the key of the shared map.
        Uri uri = (Uri) object;
        PictureBean pictureBean;
        // If no entry exists a new bean is made, so the map always ends up holding this Uri with
        // its server path and final state.
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)){//如果已有图片
            pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
        }else {
            pictureBean = new PictureBean();
        }
        pictureBean.setImage_path(path);
        pictureBean.setImage_uri(uri);
        pictureBean.setState(result ? Constants.UPLOAD_IMAGE_SUCCESS : Constants.UPLOAD_IMAGE_FAIL);
        ImageUploadManager.getInstance().getPictureMap().put(uri, pictureBean);
        // This only matters when the user has already tapped submit and is waiting.
        if (isSubmitState){
            // The first failure cancels the wait and asks for a new submit; that tap re-uploads
            // failed pictures through checkImageUploadComplete.
            if (!result){
                isSubmitState = false;
                mNetRequestPd.dismiss();
                showToast("图片上传失败，请重新提交");
            } else if (checkImageUploadComplete()){
                mNetRequestPd.dismiss();
                submit();
                isSubmitState = false ;
            }
        }
    }

    @Override
    public void submitFeedbackResult(boolean result, Object object, String msg, Object object2) {
        // On success the caller gets RESULT_OK and the screen closes; a failure leaves the form as
        // it is.
        if (result){
            showToast("提交成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    /*
     * 检查图片是否全部上传完成，上传失败的重新上传
     * */
    private boolean checkImageUploadComplete() {
        // Starts true, so with no pictures, or none tracked in the map, the check passes at once.
        boolean result = true;
        for (Uri uri : binding.addPicture.getImageLocalUrls()) {
            // A Uri missing from the map is skipped and does not hold up submission.
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
                PictureBean item = ImageUploadManager.getInstance().getPictureMap().get(uri);
                // Any state other than success, whether loading or failed, makes the result false.
                if (item.getState() == Constants.UPLOAD_IMAGE_SUCCESS) {//1,上传完成

                } else {
                    result = false;
                }
                // A failed picture is reset to loading and sent again with a new random name and
                // the progress dialog; for example, states success, loading and failed return
                // false and re-upload the third picture.
                if (item.getState() == Constants.UPLOAD_IMAGE_FAIL) {//上传失败
                    item.setState(Constants.UPLOAD_IMAGE_LODING);
                    mPresenter.uploadFile(mNetRequestPd, item.getImage_uri(), "" + UUID.randomUUID(), item.getLocal_path());
                }
            }
        }
        return result;
    }

    /**
     * Nothing is loaded up front; the categories are built locally in initRecyclerView.
     */
    @Override
    protected void getData() {

    }

    /**
     * The remaining CommonView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void setServiceCharge(boolean result, CostProportionBean costProportionBean, String msg, Object object) {

    }

    @Override
    public void setCustomerServicePhone(boolean result, String value, String msg, Object object) {

    }

    @Override
    public void setBondPrice(boolean result, double value, String msg, Object object) {

    }

    @Override
    public void setBannerList(boolean result, List<BannerBean> list, String msg, Object object) {

    }


    @Override
    public void setBannerDetails(boolean result, BannerBean bannerBean, String msg, Object object) {

    }

    @Override
    public void setArticle(boolean result, ArticleBean articleBean, String msg, Object object) {

    }

    @Override
    public void setOssUrl(boolean result, OssBean ossBean, String msg, Object object) {

    }

    @Override
    public void setRegionList(boolean result, List<RegionListBean> list, String msg, Object object) {

    }
}
