/*
 * Collects a phone number, an SMS code, a name, a company name and one business-licence image,
 * then submits them as an industry certification request. Two presenters share the work: the
 * inherited user presenter sends the code and certification requests, and a `CommonPresenter`
 * created in `createPresenter` uploads the image and is detached in `onDestroy`. The image travels
 * from the licence view tap through `openGallery`, `onActivityResult` and `uploadFile` to
 * `uploadFileResult`, which stores the uploaded path in `license_front_imgurl`; submission is
 * refused while that field is empty. Upload state is kept per image `Uri` in
 * `ImageUploadManager`'s map, so picking an already uploaded image reuses its stored path. A
 * successful code request starts a 60-second countdown that keeps the get-code button disabled.
 */
package com.talsara.logistics.view.activity.me;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.BillInfoBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.FriendBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.UserBean;
import com.talsara.logistics.bean.eventbus.EBDriverCertificationSuccess;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.UserContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.UserPresenter;
import com.talsara.logistics.databinding.ActivityPeersCertificationBinding;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.utils.ImagePickerImageLoader;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.utils.MyTimerUtlis;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.look.DriverSubmitSuccessActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PeersCertificationActivity extends BaseMvpActivity<UserContact.IUserView, UserPresenter<UserContact.IUserView>>
        implements View.OnClickListener, UserContact.IUserView, CommonContact.CommonView {

    ActivityPeersCertificationBinding binding;

    /**
     * Created lazily on the first countdown and reused for later ones.
     */
    private MyTimerUtlis myTimerUtlis;
    /**
     * Captured from `onStartAction` so that `onDestroy` can stop a running countdown before it
     * updates the button again.
     */
    private Disposable countDisposable;

    /**
     * Filled by `uploadFileResult` or by a cached upload of the same `Uri`. The submit branch of
     * `onClick` blocks while it is empty and otherwise sends it as the licence image.
     */
    private String license_front_imgurl;//上传的营业执照


    /**
     * Links the gallery result in `onActivityResult` back to the licence upload.
     */
    private static final int SELECT_PICTURE_CODE = 1001;

    /**
     * A second presenter that this class manages itself: it is attached in `createPresenter` and
     * detached in `onDestroy`.
     */
    private CommonPresenter<CommonContact.CommonView> commonPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, so its callbacks no longer touch `binding` after the activity is
        // gone.
        if (countDisposable != null) {
            countDisposable.dispose();
        }
        if (commonPresenter != null) {
            commonPresenter.detach();
        }
    }

    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        commonPresenter = new CommonPresenter<>();
        // Attaching here lets upload callbacks such as `uploadFileResult` reach this activity as a
        // `CommonView`.
        commonPresenter.attach(this);
        return new UserPresenter<>();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_peers_certification);
        initTitleBar(" ", getString(R.string.peers_certification), null, this);
        init();
        setListener();
    }

    private void setListener() {
        binding.btnGoCertification.setOnClickListener(this);
        binding.btnGetCode.setOnClickListener(this);
        binding.ivLeft.setOnClickListener(this);
    }

    private void init() {
        binding.btnGetCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The phone text is read once and used by both the get-code and the submit branches.
        String phone = binding.etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.iv_left:
                openGallery(SELECT_PICTURE_CODE);
                break;
            case R.id.btn_get_code:
                // Only a number that passes `isMobileNO` is sent. The countdown does not start
                // here but in `getCodeResult`, so a failed request leaves the button usable.
                if (CommonUtils.isMobileNO(phone)) {
                    mPresenter.getRegisterCode(mNetRequestPd, phone);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.btn_go_certification:
                String code = binding.etCode.getText().toString();
                String name = binding.etName.getText().toString();
                String corporateName = binding.etCorporateName.getText().toString();
                // Checks run in order (phone, then code, then licence image), and the first
                // failure shows a toast and stops. Name and company name are not checked and are
                // sent as typed, even when empty.
                if (!CommonUtils.isMobileNO(phone)) {
                    showToast("请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    break;
                }
                if (TextUtils.isEmpty(license_front_imgurl)) {
                    showToast("请您上传营业执照");
                    break;
                }
                mPresenter.actionIndustryCertification(mNetRequestPd, name, phone, corporateName, license_front_imgurl, code);
                break;
        }
    }

    private void getCode() {
        // The button is made unclickable before the countdown starts, so taps during the 60
        // seconds send no new code request.
        binding.btnGetCode.setClickable(false);
        if (myTimerUtlis == null) {
            myTimerUtlis = new MyTimerUtlis();
        }
        myTimerUtlis.actionCountDown(60, new MyTimerUtlis.OnTimerChangeListener() {
            @Override
            public void onStartAction(Disposable disposable) {
                countDisposable = disposable;
            }

            @Override
            public void setNewTime(long time) {
                // `time` is the number of seconds remaining, shown on the button as it counts
                // down.
                binding.btnGetCode.setText(time + "秒后重新获取");
            }

            @Override
            public void onComplete() {
                // Completion and error both restore the button's colour, label and clickability,
                // so a new code can be requested either way.
                binding.btnGetCode.setTextColor(ContextCompat.getColor(PeersCertificationActivity.this, R.color.blue_text_color_shallow));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }

            @Override
            public void onError(Throwable throwable) {
                showToast(throwable.getMessage());
                binding.btnGetCode.setTextColor(ContextCompat.getColor(PeersCertificationActivity.this, R.color.blue_text_color_shallow));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }
        });
    }

    private void openGallery(int requestCode) {
        //第一个参数为显示在相册中标题，第二个参数为是否点击拍照按钮时，显示到相册中，第三个是是否显示图片，最后是是否显示视频
        ImagePicker.getInstance()
                .setTitle("相册")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(1)
                .setSingleType(false)
                .setSavePath(getFilesDir().getPath() + "/" + Environment.DIRECTORY_PICTURES)
                .setImageLoader(new ImagePickerImageLoader())
                .start(this, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<MediaFile> selectMediaFiles = data
                    .getParcelableArrayListExtra("selectItems");
            // Only the first selected item is uploaded, which matches the picker's maximum of one.
            if (requestCode == SELECT_PICTURE_CODE && selectMediaFiles != null && selectMediaFiles.size() > 0) {
                //上传文件
                uploadFile(selectMediaFiles.get(0), requestCode);
            }
        }
    }

    /**
     * 上传选中的营业执照图片
     *
     * @param mediaFile
     * @param requestCode
     */
    private void uploadFile(MediaFile mediaFile, int requestCode) {
        Uri uri = mediaFile.getUri();

        // The preview is shown at once, before the upload has finished.
        ImageLoadUtils.Load(GymooApplication.getContext(), uri, binding.ivLeft);

        // A random UUID names each upload, so picking the same file twice still produces distinct
        // remote names.
        String filename = UUID.randomUUID() + "";
        String filepath = mediaFile.getPath();

        PictureBean pictureBean = new PictureBean();
        pictureBean.setImage_name(filename);
        pictureBean.setImage_uri(uri);
        pictureBean.setLocal_path(filepath);
        // The loading state marks the entry until `uploadFileResult` replaces it with success or
        // failure.
        pictureBean.setState(Constants.UPLOAD_IMAGE_LODING);

        //判断是否已经上传过该图片了
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)
                && ImageUploadManager.getInstance().getPictureMap().get(uri).getState() == Constants.UPLOAD_IMAGE_SUCCESS) {
            // A repeat pick of an uploaded Uri reuses its path; one still pending (0) or failed
            // (2) is uploaded again.
            PictureBean pictureBean1 = ImageUploadManager.getInstance().getPictureMap().get(uri);
            license_front_imgurl = pictureBean1.getImage_path();
        } else {
            // The bean is stored under its `Uri` before the upload starts; `uploadFileResult`
            // casts its `obj` back to `Uri` and updates this same entry.
            ImageUploadManager.getInstance().getPictureMap().put(uri, pictureBean);
            commonPresenter.uploadFile(null, uri, filename, filepath, requestCode);
        }
    }

    @Override
    public void uploadFileResult(boolean isSuccess, String data, String message, Object obj) {
        // The callback's `obj` is taken as the picked image's `Uri` and used as the key into the
        // shared upload map.
        Uri uri = (Uri) obj;
        PictureBean bean;
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
            bean = ImageUploadManager.getInstance().getPictureMap().get(uri);
        } else {
            // If no entry exists for this `Uri`, a fresh bean is created so the result is still
            // recorded.
            bean = new PictureBean();
        }
        bean.setImage_path(data);
        bean.setImage_uri(uri);
        bean.setState(isSuccess ? Constants.UPLOAD_IMAGE_SUCCESS : Constants.UPLOAD_IMAGE_FAIL);//传参是1表示上传成功，2表示失败。
        ImageUploadManager.getInstance().getPictureMap().put(uri, bean);
        // The path stored here is what the submit branch of `onClick` later sends as the licence
        // image.
        license_front_imgurl = data;
        L.d("营业执照" + license_front_imgurl);
    }

    @Override
    public void getCodeResult(boolean b, Object data, String message, Object msg) {
        if (b) {
            // The countdown starts only after the code request reports success.
            getCode();
        }
    }

    @Override
    public void actionIndustryCertificationResult(boolean b, Object data, String message, Object msg) {
        if (b) {
            // The success event is posted so other screens can react. This screen then closes and
            // opens the submit-success screen in its place.
            EventBus.getDefault().post(new EBDriverCertificationSuccess());
            finish();
            startActivity(new Intent(this, DriverSubmitSuccessActivity.class));
        }
    }

    /**
     * This and the remaining user-view callbacks are left empty, because this screen uses only the
     * code, certification and upload results.
     */
    @Override
    public void actionDriverCertificationResult(boolean b, Object data, String message, Object msg) {

    }

    @Override
    public void actionWxLoginResult(boolean b, UserBean data, String message, Object msg) {

    }

    @Override
    public void actionLoginResult(boolean b, UserBean data, String message, Object msg) {

    }

    @Override
    public void actionRegisterResult(boolean b, UserBean data, String message, Object msg) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean b, CheckMobileRegisterResponse data, String message, Object msg) {

    }

    @Override
    public void actionBindMobileResult(boolean b, UserBean data, String message, Object msg) {

    }

    @Override
    public void actionRePasswordResult(boolean b, Object data, String message, Object msg) {

    }

    @Override
    public void setUserInfo(boolean b, UserBean data, String message, Object msg) {

    }

    @Override
    public void updataJpushIdResult(boolean b, Object data, String message, Object msg) {

    }

    @Override
    public void setFriendList(boolean b, BaseListResponse<FriendBean> data, String message, Object obj) {

    }

    @Override
    public void setBillInfo(boolean b, BaseListResponse<BillInfoBean> data, String message, Object obj) {

    }

    /**
     * None of the `CommonView` callbacks apart from `uploadFileResult` is used here, since the
     * common presenter is only asked to upload files.
     */
    @Override
    public void submitFeedbackResult(boolean b, Object data, String message, Object msg) {

    }

    @Override
    public void setOssUrl(boolean b, OssBean data, String message, Object msg) {

    }

    @Override
    public void setBannerList(boolean b, List<BannerBean> data, String message, Object msg) {

    }

    @Override
    public void setRegionList(boolean b, List<RegionListBean> data, String message, Object msg) {

    }

    @Override
    public void setBannerDetails(boolean b, BannerBean data, String message, Object msg) {

    }

    @Override
    public void setBondPrice(boolean b, double data, String message, Object msg) {

    }

    @Override
    public void setServiceCharge(boolean b, CostProportionBean data, String message, Object msg) {

    }

    @Override
    public void setArticle(boolean b, ArticleBean data, String message, Object msg) {

    }

    @Override
    public void setCustomerServicePhone(boolean b, String data, String ss, Object obj) {

    }
}
