/*
 * Screen for adding a vehicle: it collects a plate number, one type, one length, one to three
 * models and two photos, then hands them to the vehicle presenter. On creation it builds three
 * wrapping label lists and asks the vehicle presenter for their options, which setVehicleInfoList
 * fills in. Each photo tap opens the image picker with its own request code. The first picked file
 * is previewed and either reuses an uploaded url from ImageUploadManager's shared map or is
 * uploaded through the common presenter, whose result is routed back to the matching field. The OK
 * button checks every field in screen order before submitting, and a successful add returns
 * RESULT_OK and closes the screen.
 */
package com.talsara.logistics.view.activity.look;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.talsara.logistics.R;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.bean.VechicleBean;
import com.talsara.logistics.bean.VehicleInfoBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.VehicleContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.VehiclePresenter;
import com.talsara.logistics.databinding.ActivityAddMyCarBinding;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.utils.ImageLoadUtils;
import com.talsara.logistics.utils.ImagePickerImageLoader;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.order.CarInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 新增我的车辆
 */
public class AddMyCarActivity extends BaseMvpActivity<VehicleContact.IVehicleView, VehiclePresenter<VehicleContact.IVehicleView>>
        implements VehicleContact.IVehicleView,CommonContact.CommonView {

    /**
     * Set in onCreate before any list or listener is built, since those read its views.
     */
    ActivityAddMyCarBinding binding;
    /**
     * Single-choice list: the chosen row is kept in carTypePosition, not in the beans, so each
     * bean's isSelect flag stays unused here.
     */
    BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder> carTypeAdapter;
    BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder> carLengthAdapter;
    /**
     * Multi-choice list: each bean's own isSelect flag records whether that model is chosen.
     */
    BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder> carModeAdapter;
    /**
     * Built and attached in createPresenter next to the vehicle presenter and detached in
     * onDestroy; it carries out the image uploads for this screen.
     */
    private CommonPresenter<CommonContact.CommonView> commonPresenter;

    /**
     * Index into carTypeAdapter's data, with -1 meaning no type chosen; submit refuses to proceed
     * while it is -1.
     */
    private int carTypePosition = -1;
    private int carLengthPosition = -1;
    /**
     * Also passed to the upload, and uploadFileResult compares it as text with the returned
     * attachment, so 1000 matches "1000".
     */
    private final int SELECT_PICTURE_LICENSE_CODE = 1000;// 选择行驶证图片请求码
    private final int SELECT_PICTURE_ICON_CODE = 1001;// 选择车辆照片请求码

    /**
     * Stays null until a licence upload returns or an uploaded url for the same uri is reused;
     * submit is blocked while it is empty.
     */
    private String stDriverLicense;//上传的行驶证的url
    private String stDrivingIcon;//上传的车辆照片的url



    @Override
    public VehiclePresenter<VehicleContact.IVehicleView> createPresenter() {
        // The common presenter is created and attached here so it has this activity as its view
        // before any upload can start.
        commonPresenter = new CommonPresenter<>();
        commonPresenter.attach(this);
        return new VehiclePresenter<>();
    }
    @Override
    protected void onDestroy() {
        // Detaching after super.onDestroy stops later upload callbacks from reaching this finished
        // screen.
        super.onDestroy();
        if (commonPresenter != null) {
            commonPresenter.detach();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_my_car);
        // The layout is inflated first; both initRecyclerView and setListener depend on the
        // binding's views.
        initTitleBar(" ", getString(R.string.add_car), null, this);
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        binding.ivDriverLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(SELECT_PICTURE_LICENSE_CODE);
            }
        });

        binding.ivDriverIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(SELECT_PICTURE_ICON_CODE);
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in screen order and each failing one returns at once, so only the
                // first missing field is reported.
                String stInputVehicleNumber = binding.etInputVehicleNumber.getText().toString();

                if (checkNull(stInputVehicleNumber, "请输入车牌号")) {
                    return;
                }
                if (carTypePosition == -1) {
                    // checkNull is given null only so it shows the message; the return that
                    // follows does the blocking.
                    checkNull(null, "请选择车辆类型");
                    return;
                }
                if (carLengthPosition == -1) {
                    checkNull(null, "请选择车长");
                    return;
                }
                //判断行驶证
                if (checkNull(stDriverLicense, "请上传行驶证")) {
                    return;
                }
                //判断车辆照片
                if (checkNull(stDrivingIcon, "请上传车辆照片")) {
                    return;
                }

                // Collects the names of every model whose flag is on; at least one is needed.
                List<String> tempModeLabelList = new ArrayList<>();
                for (CarInfoActivity.VehicleInfoTypeBean data : carModeAdapter.getData()) {
                    if (data.isSelect) {
                        tempModeLabelList.add(data.getStName());
                    }
                }
                if (tempModeLabelList.size() == 0) {
                    showToast("请选择车辆类型");
                    return;
                }

                // Both positions came from the layout position of a tapped row in the current
                // data, so they index that data.
                String stCarType = carTypeAdapter.getData().get(carTypePosition).stName;
                String stCarLength = carLengthAdapter.getData().get(carLengthPosition).stName;

                VechicleBean vechicleBean = new VechicleBean();
                vechicleBean.setVehicle_no(stInputVehicleNumber);
                vechicleBean.setVehicle_type(stCarType);
                vechicleBean.setVehicle_length(stCarLength);
                vechicleBean.setModel(tempModeLabelList);
                vechicleBean.setDriving_license(stDriverLicense);
                vechicleBean.setDriving_icon(stDrivingIcon);

                // The outcome arrives in addMyVehicleResult.
                mPresenter.addMyVehicle(mNetRequestPd, vechicleBean);
            }
        });
    }

    private void initRecyclerView() {
        // Labels run in rows and wrap onto new lines; vertical scrolling is kept on for the list.
        FlexboxLayoutManager lm = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewCarType.setLayoutManager(lm);
        carTypeAdapter = new BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {

            @Override
            protected void convert(BaseViewHolder helper, CarInfoActivity.VehicleInfoTypeBean item) {

                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item.stName);
                // A row is drawn blue only when its position equals carTypePosition; every other
                // row is drawn gray.
                if (helper.getLayoutPosition() == carTypePosition) {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Storing the tapped position and redrawing the whole list turns the
                        // previous choice gray, so only one type is ever highlighted.
                        carTypePosition = helper.getLayoutPosition();

                        carTypeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recyclerViewCarType.setAdapter(carTypeAdapter);

        FlexboxLayoutManager lm2 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewLength.setLayoutManager(lm2);
        carLengthAdapter = new BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {

            @Override
            protected void convert(BaseViewHolder helper, CarInfoActivity.VehicleInfoTypeBean item) {

                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item.stName);
                if (helper.getLayoutPosition() == carLengthPosition) {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same single-choice rule as the type list: the new position replaces the
                        // old one and a full redraw clears the previous highlight.
                        carLengthPosition = helper.getLayoutPosition();

                        carLengthAdapter.notifyDataSetChanged();

                    }
                });
            }
        };
        binding.recyclerViewLength.setAdapter(carLengthAdapter);


        FlexboxLayoutManager lm3 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewModel.setLayoutManager(lm3);
        carModeAdapter = new BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {

            @Override
            protected void convert(BaseViewHolder helper, CarInfoActivity.VehicleInfoTypeBean item) {

                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item.stName);
                // Highlight follows the bean's own flag, so several models can be shown as chosen
                // at once.
                if (item.isSelect) {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    textView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    textView.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Counts the models chosen so far before this tap changes anything.
                        int selectCount = 0;
                        for (CarInfoActivity.VehicleInfoTypeBean data : carModeAdapter.getData()) {
                            if (data.isSelect) {
                                selectCount++;
                            }
                        }
                        // The cap applies only when turning a model on. With three on, tapping a
                        // fourth shows the toast and changes nothing, while tapping one of the
                        // three turns it off.
                        if (!item.isSelect) {
                            if (selectCount >= 3) {
                                AddMyCarActivity.this.showToast("车型最多选择三项");
                                return;
                            }
                        }
                        item.setSelect(!item.isSelect);

                        carModeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recyclerViewModel.setAdapter(carModeAdapter);

        //车辆信息
        mPresenter.getVehicleInfoList(null);
    }


    private void openGallery(int requestCode) {

        // Picker allows one image, from the gallery or the camera, with no video; photos are saved
        // under the app's private files directory in a Pictures subfolder.
        ImagePicker.getInstance()
                .setTitle("相册")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(1)
                .setSingleType(false)
                .setSavePath(getFilesDir().getPath()+"/"+Environment.DIRECTORY_PICTURES)
                .setImageLoader(new ImagePickerImageLoader())
                .start(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and the returned intent is read only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns its choices as a parcelable list under the key selectItems.
            ArrayList<MediaFile> mArrayList = data.getParcelableArrayListExtra("selectItems");

            switch (requestCode) {
                case SELECT_PICTURE_LICENSE_CODE:
                case SELECT_PICTURE_ICON_CODE:
                    // Both photo fields share one path; the request code travels along so
                    // uploadFile knows which field to fill.
                    if (mArrayList != null&&mArrayList.size()>0) {
                        // Only the first file is used, matching the picker's maximum of one.
                        uploadFile(mArrayList.get(0),requestCode);
                    }
                    break;
            }
        }
    }

    private void uploadFile(MediaFile mediaFile,int requestCode) {
        // The preview is shown right away, before any upload finishes.
        Uri uri=mediaFile.getUri();
        if(requestCode==SELECT_PICTURE_LICENSE_CODE){
            ImageLoadUtils.Load(GymooApplication.getContext(), uri, binding.ivDriverLicense);
        }
        if(requestCode==SELECT_PICTURE_ICON_CODE){
            ImageLoadUtils.Load(GymooApplication.getContext(), uri, binding.ivDriverIcon);
        }
        // Each pick gets a fresh random name, which is sent with the upload.
        String imgName=""+ UUID.randomUUID();
        String local_path = mediaFile.getPath();

        PictureBean pictureBean=new PictureBean();
        pictureBean.setImage_name(imgName);
        pictureBean.setImage_uri(uri);
        pictureBean.setLocal_path(local_path);
        // The bean starts in the loading state and is stored in the shared map only if a new
        // upload begins.
        pictureBean.setState(Constants.UPLOAD_IMAGE_LODING);


        // Uploads are tracked by uri in a shared map. When the same image is picked again, its url
        // is taken over only if that entry is in state 1 (uploaded). Otherwise a new upload
        // starts for this field.
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)
                && ImageUploadManager.getInstance().getPictureMap().get(uri).getState() == Constants.UPLOAD_IMAGE_SUCCESS) {
            PictureBean local_pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
            if(requestCode==SELECT_PICTURE_LICENSE_CODE){
                stDriverLicense = local_pictureBean.getImage_path();
            }
            if(requestCode==SELECT_PICTURE_ICON_CODE){
                stDrivingIcon = local_pictureBean.getImage_path();
            }

        } else {
            // The entry goes into the map in state 0 before the upload starts. A second pick of
            // the same uri while this one is running starts its own upload for its field.
            ImageUploadManager.getInstance().getPictureMap().put(uri, pictureBean);
            //上传图片
            commonPresenter.uploadFile(null, uri, imgName, local_path,requestCode);
        }


    }




    /**
     * Left empty; the option lists are requested from initRecyclerView instead.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void addMyVehicleResult(boolean result, Object data, String tip, Object object) {
        // On failure nothing happens here, so the screen stays open with its inputs.
        if (result) {
            showToast("新增成功");
            // RESULT_OK tells the opening screen that a vehicle was added.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * This callback and the other empty ones below only satisfy the two view interfaces; this
     * screen does not use their results.
     */
    @Override
    public void deleteMyVehicleResult(boolean result, Object data, String tip, Object object) {

    }

    @Override
    public void setMyVehicleList(boolean b, BaseListResponse<VechicleBean> vechicleBeanBaseListResponse, String s, Object o) {

    }

    @Override
    public void setVehicleInfoList(boolean result, VehicleInfoBean data, String tip, Object object) {
        // Each list is rebuilt with every label unselected, and a missing list from the server
        // leaves that adapter empty.
        if (result) {
            if(data==null)return;

            List<CarInfoActivity.VehicleInfoTypeBean> carTypeList=new ArrayList<>();
            if(data.getType()!=null){
                for (String s : data.getType()) {
                    carTypeList.add(new CarInfoActivity.VehicleInfoTypeBean(s,false));
                }
            }
            // setNewData replaces the adapter's whole list and redraws it.
            carTypeAdapter.setNewData(carTypeList);

            List<CarInfoActivity.VehicleInfoTypeBean> carLenghList=new ArrayList<>();
            if(data.getLength()!=null){
                for (String s : data.getLength()) {
                    carLenghList.add(new CarInfoActivity.VehicleInfoTypeBean(s,false));
                }
            }
            carLengthAdapter.setNewData(carLenghList);

            List<CarInfoActivity.VehicleInfoTypeBean> carModelList=new ArrayList<>();
            if(data.getModel_number()!=null){
                for (String s : data.getModel_number()) {
                    carModelList.add(new CarInfoActivity.VehicleInfoTypeBean(s,false));
                }
            }
            carModeAdapter.setNewData(carModelList);

        }
    }

    @Override
    public void setBannerList(boolean result, List<BannerBean> data, String msg, Object object) {
    }

    @Override
    public void setCustomerServicePhone(boolean result, String data, String tip, Object object) {

    }

    @Override
    public void setBondPrice(boolean result, double data, String tip, Object object) {

    }

    @Override
    public void setServiceCharge(boolean result, CostProportionBean data, String tip, Object object) {

    }

    @Override
    public void setOssUrl(boolean result, OssBean data, String tip, Object object) {

    }

    @Override
    public void setBannerDetails(boolean result, BannerBean data, String tip, Object object) {

    }

    @Override
    public void setRegionList(boolean result, List<RegionListBean> data, String tip, Object object) {

    }

    @Override
    public void setArticle(boolean result, ArticleBean data, String tip, Object object) {

    }

    @Override
    public void uploadFileResult(boolean result, String url, String attachment, Object object) {
        // The object argument is treated as the uri of the picked image, the same key uploadFile
        // used in the shared map.
        Uri uri = (Uri) object;
        PictureBean pictureBean;
        // Reusing the stored bean keeps the name and local path set in uploadFile; a new bean is
        // made only if the uri is missing from the map.
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
            pictureBean =  ImageUploadManager.getInstance().getPictureMap().get(uri);
        }else {
            pictureBean =new PictureBean();
        }


        pictureBean.setImage_path(url);
        pictureBean.setImage_uri(uri);
        // A failed state means a later pick of the same uri uploads again, because uploadFile
        // reuses only entries marked successful.
        pictureBean.setState(result?Constants.UPLOAD_IMAGE_SUCCESS:Constants.UPLOAD_IMAGE_FAIL);

        ImageUploadManager.getInstance().getPictureMap().put(uri,pictureBean);


        // The attachment decides which field gets the url: "1000" sets the licence url and "1001"
        // sets the vehicle photo url.
        if (TextUtils.equals(attachment, SELECT_PICTURE_LICENSE_CODE + "")) {
            stDriverLicense = url;
        }
        if (TextUtils.equals(attachment, SELECT_PICTURE_ICON_CODE + "")) {
            stDrivingIcon = url;
        }

    }

    @Override
    public void submitFeedbackResult(boolean result, Object data, String tip, Object object) {
    }
}
