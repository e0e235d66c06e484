/*
 * Collects a driver's phone number, SMS code, name, ID-card number and two licence photos, then
 * submits them through UserPresenter for certification. Tapping a photo opens ImagePicker with a
 * side-specific request code, and onActivityResult hands the first pick to uploadFile. uploadFile
 * previews the image, then either reuses a finished upload from the shared ImageUploadManager map
 * or starts one through CommonPresenter. uploadFileResult stores the returned path in that map and
 * in the front or back URL field, and the submit button requires both fields. A successful code
 * request starts a countdown on the code button, and a successful certification posts an event,
 * opens the success screen and closes this one.
 */
package com.talsara.logistics.view.activity.me;

import android.app.Activity;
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
import com.talsara.logistics.databinding.ActivityDriverCertificationBinding;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.processor.http.response.CheckMobileRegisterResponse;
import com.talsara.logistics.utils.CommonUtils;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.utils.ImagePickerImageLoader;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.utils.MyTimerUtlis;
import com.talsara.logistics.view.Navigator;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.look.DriverSubmitSuccessActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters: mPresenter, the UserPresenter returned by createPresenter,
 * and commonPresenter, which this class attaches itself and uses only for uploads.
 */
public class DriverCertificationActivity extends BaseMvpActivity<UserContact.IUserView,
        UserPresenter<UserContact.IUserView>> implements View.OnClickListener, UserContact.IUserView, CommonContact.CommonView {
    /**
     * Request codes for the front and back pickers. They also travel with each upload as its flag
     * and come back as text in uploadFileResult, so the two values must stay distinct.
     */
    private static final int SELECT_PICTURE_CODE_1 = 1001;
    private static final int SELECT_PICTURE_CODE_2 =2001 ;
    ActivityDriverCertificationBinding binding;
    /**
     * Starts false, so the agreement row must be tapped an odd number of times before submitting
     * is allowed.
     */
    private boolean isCheck;
    private MyTimerUtlis myTimerUtlis;
    /**
     * Set in onStartAction when a countdown begins, so onDestroy can stop it.
     */
    private Disposable countDisposable;
    /**
     * Stay null until an upload result or a reused upload sets them, and submit refuses to proceed
     * while either is empty.
     */
    private String driver_front_imgurl,//正面驾驶证
            driver_back_imgurl;//反面驾驶证
    private CommonPresenter<CommonContact.CommonView> commonPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer write to binding after the activity is
        // destroyed.
        if (countDisposable!=null){
            countDisposable.dispose();
        }
        // commonPresenter is attached by hand in createPresenter, so it is detached here to match.
        if (commonPresenter!=null){
            commonPresenter.detach();
        }
    }

    @Override
    public UserPresenter<UserContact.IUserView> createPresenter() {
        // Attaching this activity here is what routes CommonView callbacks, chiefly
        // uploadFileResult, back to this screen.
        commonPresenter = new CommonPresenter<>();
        commonPresenter.attach(this);
        return new UserPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before init and setListener, because both dereference it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_driver_certification);
        initTitleBar(" ",getString(R.string.driver_certification),null,this);
        init();
        setListener();
    }

    private void setListener() {
        binding.ivPictureLeft.setOnClickListener(this);
        binding.ivPictureRight.setOnClickListener(this);
        binding.btnGetCode.setOnClickListener(this);
        binding.btnCheckAgreement.setOnClickListener(this);
        binding.btnGoCertification.setOnClickListener(this);
        // This button has its own listener instead of a case in onClick. The "2" is passed to the
        // article screen as it stands.
        binding.btnViewAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.showArticleActivity(DriverCertificationActivity.this,"2");
            }
        });
    }

    private void init() {
        // setFlags replaces the paint's flags with the underline flag alone rather than adding it
        // to the existing ones.
        binding.btnGetCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_get_code:
                String mobileNumber = binding.editPhoneNumber.getText().toString();
                // Only the request is sent here. The countdown starts later in getCodeResult, and
                // only if the request succeeds.
                if (!CommonUtils.isMobileNO(mobileNumber)) {
                    showToast("请输入正确的手机号");
                } else {
                    mPresenter.getRegisterCode(mNetRequestPd, mobileNumber);
                }
                break;

            case R.id.btnCheckAgreement:
                // Each tap flips the flag and swaps the checkbox icon to match the new value.
                isCheck = !isCheck;
                if (isCheck) {
                    binding.ivCheckAgreement.setImageResource(R.mipmap.ic_gouxuan_light);
                } else {
                    binding.ivCheckAgreement.setImageResource(R.mipmap.ic_gouxuan_nor);
                }
                break;

            case R.id.btn_go_certification:
                //手机号
                String mobileNumber1 = binding.editPhoneNumber.getText().toString();
                //验证码
                String code = binding.editCode.getText().toString();
                //真实姓名
                String name = binding.etName.getText().toString();
                //身份证
                String id_card = binding.etIdCard.getText().toString();
                // The checks run in order, and the first one that fails shows its toast and
                // returns from onClick, so each tap shows at most one message.
                if (!CommonUtils.isMobileNO(mobileNumber1)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Empty until uploadFileResult or the reuse branch in uploadFile fills it, so a
                // first photo that is still uploading stops the submit here.
                if (TextUtils.isEmpty(driver_front_imgurl)){
                    showToast("请您上传驾驶证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(driver_back_imgurl)){
                    showToast("请您上传驾驶证背面照片");
                    return;
                }
                if (!isCheck) {
                    showToast("请您同意用户协议");
                    return;
                }
                // The result arrives in actionDriverCertificationResult, and only success is acted
                // on there.
                mPresenter.actionDriverCertification(mNetRequestPd,name, mobileNumber1, id_card, driver_front_imgurl,driver_back_imgurl,code);
                break;
            case R.id.iv_picture_left:
                // The request code tells onActivityResult, and later the upload, which side the
                // picked image belongs to.
                openGallery(SELECT_PICTURE_CODE_1);
                break;
            case R.id.iv_picture_right:
                openGallery(SELECT_PICTURE_CODE_2);
                break;
        }
    }

    //获取验证码
    private void getCode() {
        // The button stays disabled for the whole countdown. Only onComplete or onError make it
        // clickable again.
        binding.btnGetCode.setClickable(false);
        // Created on first use and reused for later countdowns.
        if (myTimerUtlis == null) {
            myTimerUtlis = new MyTimerUtlis();
        }
        // 60 is the start value handed to actionCountDown, and each setNewTime call rewrites the
        // label with whatever value the timer reports.
        myTimerUtlis.actionCountDown(60, new MyTimerUtlis.OnTimerChangeListener() {

            @Override
            public void onStartAction(Disposable disposable) {
                countDisposable = disposable;
            }

            @Override
            public void setNewTime(long currentTime) {
                binding.btnGetCode.setText(currentTime + "秒后重新获取");
            }

            @Override
            public void onComplete() {
                // Completion and error both restore the same colour, default text and
                // clickability, so the user can ask for another code.
                binding.btnGetCode.setTextColor(ContextCompat.getColor(DriverCertificationActivity.this, R.color.blue_text_color_shallow));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                showToast(e.getMessage());
                binding.btnGetCode.setTextColor(ContextCompat.getColor(DriverCertificationActivity.this, R.color.blue_text_color_shallow));
                binding.btnGetCode.setText(getString(R.string.get_code));
                binding.btnGetCode.setClickable(true);
            }
        });
    }

    private void openGallery(int selectPictureCode) {
        // setMaxCount(1) limits the pick to one item, which is why onActivityResult reads only the
        // first entry. The save path points into the app's private files directory.
        ImagePicker.getInstance()
                .setTitle("相册")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(1)
                .setSingleType(false)
                .setSavePath(getFilesDir().getPath()+"/"+ Environment.DIRECTORY_PICTURES)
                .setImageLoader(new ImagePickerImageLoader())
                .start(this,selectPictureCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick returns here without touching the preview or the side's URL.
        if (resultCode== Activity.RESULT_OK){
            // The picker returns its selection under the "selectItems" key.
            ArrayList<MediaFile> images = intent.getParcelableArrayListExtra("selectItems");
            // Any other request code, or an empty or missing list, does nothing.
            if ((requestCode==SELECT_PICTURE_CODE_1||requestCode==SELECT_PICTURE_CODE_2)&&images!=null&&images.size()>0){
                uploadFile(images.get(0),requestCode);
            }
        }
    }

    //上传文件
    private void uploadFile(final MediaFile mediaFile, final int requestCode) {
        Uri imageUri = mediaFile.getUri();
        // The preview appears at once, before any upload finishes, and also when the reuse branch
        // skips the upload.
        if (requestCode==SELECT_PICTURE_CODE_1){
            ImageLoadUtils.Load(GymooApplication.getContext(),imageUri,binding.ivPictureLeft);
        }else {
            ImageLoadUtils.Load(GymooApplication.getContext(),imageUri,binding.ivPictureRight);
        }
        //图片名
        String imageName = UUID.randomUUID() + "";
        //本地路径
        String imageLocalPath = mediaFile.getPath();
        PictureBean pictureBean = new PictureBean();
        pictureBean.setImage_name(imageName);
        pictureBean.setImage_uri(imageUri);
        pictureBean.setLocal_path(imageLocalPath);
        // Marked as in progress. This bean is stored only if the else branch starts a new upload.
        pictureBean.setState(Constants.UPLOAD_IMAGE_LODING);
        //检查上传队列,避免重复上传
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(imageUri)
                && ImageUploadManager.getInstance().getPictureMap().get(imageUri).getState() == Constants.UPLOAD_IMAGE_SUCCESS) {
            PictureBean bean = ImageUploadManager.getInstance().getPictureMap().get(imageUri);
            // The map is keyed by Uri and held by a singleton, so picking the same image again, on
            // either side, reuses its stored path once uploaded (state 1). An entry still at 0 or
            // at 2 is sent again for this side.
            if (requestCode==SELECT_PICTURE_CODE_1){
                driver_front_imgurl = bean.getImage_path();
                L.d("正面图片"+driver_front_imgurl);
            }else if (requestCode==SELECT_PICTURE_CODE_2){
                driver_back_imgurl = bean.getImage_path();
                L.d("反面图片"+driver_back_imgurl);
            }
        } else {
            //设置此次新的上传
            ImageUploadManager.getInstance().getPictureMap().put(imageUri, pictureBean);
            // The entry goes into the map before the request is sent; a second pick of the same
            // Uri while this upload is pending starts its own upload for its side.
            commonPresenter.uploadFile(null,imageUri, imageName, imageLocalPath,requestCode);
        }

    }

    /**
     * Overridden with an empty body, so nothing is fetched when the screen opens.
     */
    @Override
    protected void getData() {

    }

    /**
     * The empty overrides from here on are contract callbacks this screen ignores. Only
     * getCodeResult, actionDriverCertificationResult and uploadFileResult have bodies.
     */
    @Override
    public void actionBindMobileResult(boolean isSuccess, UserBean bean, String errorMsg, Object flag) {

    }

    @Override
    public void actionCheckMobileRegisterResult(boolean isSuccess, CheckMobileRegisterResponse response, String errorMsg, Object flag) {

    }

    @Override
    public void getCodeResult(boolean isSuccess, Object response, String errorMsg, Object flag) {
        // A failed code request starts no countdown, and the button stays clickable.
        if (isSuccess) {
            //获取验证码
            getCode();
        }
    }

    @Override
    public void actionDriverCertificationResult(boolean isSuccess, Object response, String errorMsg, Object flag) {
        // Subscribers to EBDriverCertificationSuccess are notified before the success screen opens
        // and this activity finishes. A failure does nothing here, so the form stays as filled in.
        if (isSuccess) {
            EventBus.getDefault().post(new EBDriverCertificationSuccess());
            startActivity(new Intent(this, DriverSubmitSuccessActivity.class));
            finish();
        }
    }

    @Override
    public void actionIndustryCertificationResult(boolean isSuccess, Object response, String errorMsg, Object flag) {

    }

    @Override
    public void actionLoginResult(boolean isSuccess, UserBean bean, String errorMsg, Object flag) {


    }

    @Override
    public void actionRePasswordResult(boolean isSuccess, Object response, String errorMsg, Object flag) {

    }

    @Override
    public void actionRegisterResult(boolean isSuccess, UserBean bean, String errorMsg, Object flag) {

    }


    @Override
    public void actionWxLoginResult(boolean isSuccess, UserBean response, String errorMsg, Object flag) {

    }

    @Override
    public void submitFeedbackResult(boolean isSuccess, Object response, String errorMsg, Object flag) {

    }

    @Override
    public void updataJpushIdResult(boolean isSuccess, Object response, String errorMsg, Object flag) {

    }

    @Override
    public void setArticle(boolean isSuccess, ArticleBean bean, String errorMsg, Object flag) {

    }

    @Override
    public void setBannerDetails(boolean isSuccess, BannerBean bean, String errorMsg, Object flag) {

    }

    @Override
    public void setBannerList(boolean isSuccess, List<BannerBean> beanList, String errorMsg, Object flag) {

    }

    @Override
    public void setBillInfo(boolean isSuccess, BaseListResponse<BillInfoBean> response, String errorMsg, Object flag) {

    }

    @Override
    public void setBondPrice(boolean isSuccess, double bond, String errorMsg, Object flag) {

    }

    @Override
    public void setCustomerServicePhone(boolean isSuccess, String phone, String errorMsg, Object flag) {

    }

    @Override
    public void setFriendList(boolean isSuccess, BaseListResponse<FriendBean> response, String errorMsg, Object flag) {

    }

    @Override
    public void setOssUrl(boolean isSuccess, OssBean bean, String errorMsg, Object flag) {

    }

    @Override
    public void setRegionList(boolean isSuccess, List<RegionListBean> beanList, String errorMsg, Object flag) {

    }

    @Override
    public void setServiceCharge(boolean isSuccess, CostProportionBean bean, String errorMsg, Object flag) {

    }

    @Override
    public void setUserInfo(boolean isSuccess, UserBean bean, String errorMsg, Object flag) {

    }


    /**
     * imageUri is the picked image's Uri, which is the key into the shared upload map. code
     * carries the side as a string: "1001" for the front and "2001" for the back.
     */
    @Override
    public void uploadFileResult(boolean isSuccess, String uploadPath, String code, Object imageUri) {
        //获取文件URI标识
        Uri uri = (Uri) imageUri;
        PictureBean bean;
        // A Uri that is not in the map gets a new bean, so the result is still recorded.
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
            bean = ImageUploadManager.getInstance().getPictureMap().get(uri);
        } else {
            bean = new PictureBean();
        }
        bean.setImage_path(uploadPath);
        bean.setImage_uri(uri);
        // The stored state is what uploadFile checks, so that entry is reused later only when
        // isSuccess was true here.
        bean.setState(isSuccess ? Constants.UPLOAD_IMAGE_SUCCESS : Constants.UPLOAD_IMAGE_FAIL);
        //修改该URI标识的值
        ImageUploadManager.getInstance().getPictureMap().put(uri, bean);
        // SELECT_PICTURE_CODE_1+"" builds the same text the flag carries. A code that matches
        // neither constant leaves both URL fields unchanged and only updates the map.
        if (TextUtils.equals(code, SELECT_PICTURE_CODE_1+"")){
            driver_front_imgurl = uploadPath;
            L.d("正面图片"+driver_front_imgurl);
        }else if (TextUtils.equals(code, SELECT_PICTURE_CODE_2+"")){
            driver_back_imgurl = uploadPath;
            L.d("反面图片"+driver_back_imgurl);
        }
    }
}
