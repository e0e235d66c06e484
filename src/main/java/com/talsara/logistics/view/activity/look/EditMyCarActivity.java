/*
 * Lets a driver fill in a vehicle form and submit it through the vehicle presenter. The form has a
 * plate number, one vehicle type, one length, one to three models and two photos. On create, three
 * flexbox-laid label lists are built, and a vehicle info request fills them through
 * setVehicleInfoList. Each photo goes from the picker to onActivityResult and then uploadFile,
 * which reuses a cached remote path from the shared ImageUploadManager map keyed by Uri or starts
 * an upload whose answer arrives in uploadFileResult. The submit handler checks the fields in
 * order and stops at the first missing one; a successful save returns RESULT_OK and closes the
 * screen.
 */
package com.talsara.logistics.view.activity.look;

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
 * Acts as view for two presenters: the vehicle presenter held by the base class as mPresenter, and
 * a CommonPresenter owned here for uploads; most CommonView callbacks are left empty.
 */
public class EditMyCarActivity extends BaseMvpActivity<VehicleContact.IVehicleView, VehiclePresenter<VehicleContact.IVehicleView>> implements VehicleContact.IVehicleView, CommonContact.CommonView {

    ActivityAddMyCarBinding binding;

    /**
     * The type and length lists are single-select through the two position fields below, while the
     * model list is multi-select through each item's isSelect flag.
     */
    BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder> carTypeAdapter;
    BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder> carLengthAdapter;
    BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder> carModeAdapter;

    /**
     * -1 means nothing is chosen; otherwise it is the layout position of the highlighted item,
     * used at submit time as an index into that adapter's data.
     */
    private int carTypePosition = -1;
    private int carLengthPosition = -1;
    /**
     * Remote image paths for the license and the vehicle photo; they stay null until an upload
     * result or a cached upload supplies them, and submit will not proceed without both.
     */
    private String stDriverLicense, stDrivingIcon;
    /**
     * These request codes route a picked image to its field in onActivityResult, and, as decimal
     * text, are matched against msg in uploadFileResult.
     */
    private final int SELECT_PICTURE_LICENSE_CODE = 1000;
    private final int SELECT_PICTURE_ICON_CODE = 1001;
    /**
     * Created and attached in createPresenter rather than by the base class, so this activity
     * detaches it itself in onDestroy.
     */
    private CommonPresenter<CommonContact.CommonView> commonPresenter;

    @Override
    protected void getData() {

    }

    @Override
    public VehiclePresenter<VehicleContact.IVehicleView> createPresenter() {
        commonPresenter = new CommonPresenter<>();
        commonPresenter.attach(this);
        return new VehiclePresenter<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against createPresenter not having run, in which case there is nothing to detach.
        if (null != commonPresenter) {
            commonPresenter.detach();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initRecyclerView and setListener, which both reach views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_my_car);
        initTitleBar(" ", getString(R.string.edit_car), null, this);
        initRecyclerView();
        setListener();
    }

    //图片选择方法
    private void openGallery(int requestCode) {
        // The request code given to start comes back in onActivityResult and decides which image
        // view and path field the picked photo fills.
        ImagePicker.getInstance()
                .setTitle("相册")
                //设置是否显示拍照按钮
                .showCamera(true)
                //设置是否显示图片
                .showImage(true)
                //设置是否显示视频
                .showVideo(false)
                //设置最大选取数量，支持图片或视频，设置为1即单选模式
                .setMaxCount(1)
                //设置是否是单一类型，即图片或视频只能单选一种
                .setSingleType(false)
                //设置图片或视频保存路径
                .setSavePath(getFilesDir().getPath() + "/" + Environment.DIRECTORY_PICTURES)
                //设置自定义的ImageLoader，可根据项目中的图片加载库自行扩展
                .setImageLoader(new ImagePickerImageLoader())
                //开启图片选择器
                .start(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful picks are handled; a cancelled picker leaves the image and its path
        // field unchanged.
        if (resultCode == RESULT_OK) {
            ArrayList<MediaFile> selectItems =
                    data.getParcelableArrayListExtra("selectItems");
            // Only the first item is used, which matches the picker's max count of 1; other
            // request codes and empty selections are ignored.
            if ((requestCode == SELECT_PICTURE_LICENSE_CODE || requestCode == SELECT_PICTURE_ICON_CODE) && selectItems != null
                    && selectItems.size() > 0) {
                MediaFile mediaFile = selectItems.get(0);
                uploadFile(mediaFile, requestCode);
            }

        }
    }

    private void uploadFile(MediaFile mediaFile, int requestCode) {
        // The preview is shown from the local Uri straight away, before any upload has finished.
        Uri uri = mediaFile.getUri();
        if (requestCode == SELECT_PICTURE_LICENSE_CODE) {
            ImageLoadUtils.Load(GymooApplication.getContext(), uri, binding.ivDriverLicense);
        }
        if (requestCode == SELECT_PICTURE_ICON_CODE) {
            ImageLoadUtils.Load(GymooApplication.getContext(), uri, binding.ivDriverIcon);
        }

        // A random UUID string becomes the upload's image name, so two uploads of the same file
        // get different names.
        String name = UUID.randomUUID() + "";
        String path = mediaFile.getPath();
        PictureBean mPictureBean = new PictureBean();
        mPictureBean.setImage_name(name);
        mPictureBean.setImage_uri(uri);
        mPictureBean.setLocal_path(path);
        // The new bean starts in the loading state and is stored only if a fresh upload is needed;
        // uploadFileResult later finds it by the same Uri and fills in the path and final state.
        mPictureBean.setState(Constants.UPLOAD_IMAGE_LODING);
        // A uri already in the map has its stored path reused when its state is 1 (uploaded). At
        // state 0 (pending) or 2 (failed), a new upload starts for this field.
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)
                && ImageUploadManager.getInstance().getPictureMap().get(uri).getState() == Constants.UPLOAD_IMAGE_SUCCESS) {
            // On a cache hit the field takes the stored remote path at once and no upload request
            // is sent, so uploadFileResult is not called for this pick.
            PictureBean pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
            if (requestCode == SELECT_PICTURE_LICENSE_CODE) {
                stDriverLicense = pictureBean.getImage_path();
            }
            if (requestCode == SELECT_PICTURE_ICON_CODE) {
                stDrivingIcon = pictureBean.getImage_path();
            }
        } else {
            ImageUploadManager.getInstance().getPictureMap().put(uri, mPictureBean);
            // The request code travels with the upload, and uploadFileResult matches it, as msg
            // text, to pick which field to fill.
            commonPresenter.uploadFile(null, uri, name, path, requestCode);
        }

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
                String vehicleNo = binding.etInputVehicleNumber.getText().toString();
                if (checkNull(vehicleNo, "请输入车牌号"))
                    return;

                // checkNull is called with null here only to show its message; the explicit return
                // ends the handler, so the user sees one message at a time.
                if (carTypePosition == -1) {
                    checkNull(null, "请选择车辆类型");
                    return;
                }


                if (carLengthPosition == -1) {
                    checkNull(null, "请选择车长");
                    return;
                }

                if (checkNull(stDriverLicense, "请上传行驶证"))
                    return;


                if (checkNull(stDrivingIcon, "请上传车辆照片"))
                    return;


                // Models are collected from each item's isSelect flag, in list order, because the
                // model list has no position field.
                List<String> models = new ArrayList<>();
                for (CarInfoActivity.VehicleInfoTypeBean vehicleInfoTypeBean : carModeAdapter.getData()) {
                    if (vehicleInfoTypeBean.isSelect) {
                        models.add(vehicleInfoTypeBean.getStName());
                    }
                }

                // At least one model is required here; the upper limit of three is enforced when
                // items are tapped.
                if (models.size() == 0) {
                    showToast("请选择车辆类型");
                    return;
                }

                // The stored positions index the adapters' current data, and the request carries
                // the label text rather than the position.
                String stVehicleType = carTypeAdapter.getData().get(carTypePosition).stName;
                String stVehicleLength = carLengthAdapter.getData().get(carLengthPosition).stName;

                VechicleBean vechicleBean = new VechicleBean();
                vechicleBean.setVehicle_no(vehicleNo);
                vechicleBean.setVehicle_type(stVehicleType);
                vechicleBean.setVehicle_length(stVehicleLength);
                vechicleBean.setModel(models);
                vechicleBean.setDriving_license(stDriverLicense);
                vechicleBean.setDriving_icon(stDrivingIcon);
                // The outcome arrives in addMyVehicleResult.
                mPresenter.addMyVehicle(mNetRequestPd, vechicleBean);
            }
        });

    }

    private void initRecyclerView() {
        //车型
        FlexboxLayoutManager carTypeLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewCarType.setLayoutManager(carTypeLayoutManager);

        carTypeAdapter = new BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {

            @Override
            protected void convert(BaseViewHolder helper, CarInfoActivity.VehicleInfoTypeBean item) {

                TextView view = helper.getView(R.id.tv_text);
                view.setText(item.stName);
                // Highlighting compares the row's layout position with carTypePosition, so only
                // one item can look selected at a time.
                if (helper.getLayoutPosition() == carTypePosition) {
                    view.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    view.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    view.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    view.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the tapped position and redrawing the whole list moves the
                        // highlight. For example, tapping item 2 while item 0 is selected sets
                        // carTypePosition to 2 and rebinds both items.
                        carTypePosition = helper.getLayoutPosition();
                        carTypeAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        binding.recyclerViewCarType.setAdapter(carTypeAdapter);


        //车长
        FlexboxLayoutManager carLengthLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewLength.setLayoutManager(carLengthLayoutManager);

        carLengthAdapter = new BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {

            @Override
            protected void convert(BaseViewHolder helper, CarInfoActivity.VehicleInfoTypeBean item) {

                TextView view = helper.getView(R.id.tv_text);
                view.setText(item.stName);
                // Same single-select scheme as the type list, driven by carLengthPosition.
                if (helper.getLayoutPosition() == carLengthPosition) {
                    view.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    view.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    view.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    view.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carLengthPosition = helper.getLayoutPosition();
                        carLengthAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        binding.recyclerViewLength.setAdapter(carLengthAdapter);

        //车型
        FlexboxLayoutManager carModelLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewModel.setLayoutManager(carModelLayoutManager);

        carModeAdapter = new BaseQuickAdapter<CarInfoActivity.VehicleInfoTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {

            @Override
            protected void convert(BaseViewHolder helper, CarInfoActivity.VehicleInfoTypeBean item) {

                TextView view = helper.getView(R.id.tv_text);
                view.setText(item.stName);
                // Unlike the other two lists, selection lives on the item itself, so several items
                // can be highlighted at once.
                if (item.isSelect) {
                    view.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    view.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    view.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    view.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //        最多选择三项
                        int select = 0;
                        // Counts the currently selected models before anything changes.
                        for (CarInfoActivity.VehicleInfoTypeBean vehicleInfoTypeBean : carModeAdapter.getData()) {
                            if (vehicleInfoTypeBean.isSelect) {
                                select += 1;
                            }
                        }

                        // Only adding a fourth model is blocked. With three selected, tapping an
                        // unselected item shows the toast, while tapping a selected one passes
                        // this check and deselects it, leaving two.
                        if (!item.isSelect && select >= 3) {
                            showToast("车型最多选择三项");
                            return;
                        }

                        // Toggles the flag, then redraws all rows so every label's colours match
                        // its flag.
                        item.setSelect(!item.isSelect);
                        carModeAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recyclerViewModel.setAdapter(carModeAdapter);

        // Requested last, after all three adapters exist, because setVehicleInfoList writes into
        // them.
        mPresenter.getVehicleInfoList(null);
    }


    @Override
    public void setRegionList(boolean result, List<RegionListBean> regionLists, String msg, Object requestCode) {

    }

    @Override
    public void setCustomerServicePhone(boolean result, String Phone, String msg, Object requestCode) {

    }

    @Override
    public void setArticle(boolean result, ArticleBean articleBean, String msg, Object requestCode) {

    }

    @Override
    public void setServiceCharge(boolean result, CostProportionBean bean, String msg, Object requestCode) {

    }

    @Override
    public void setBannerDetails(boolean result, BannerBean bannerBean, String msg, Object requestCode) {

    }

    @Override
    public void setBondPrice(boolean result, double itemPrice, String msg, Object requestCode) {

    }

    @Override
    public void setBannerList(boolean result, List<BannerBean> bannerLists, String msg, Object requestCode) {

    }

    @Override
    public void setVehicleInfoList(boolean result, VehicleInfoBean vehicleInfoBean, String msg, Object requestCode) {
        // On failure or a null body, the lists are left as they were.
        if (result) {
            if (vehicleInfoBean == null)
                return;
            // Each list is rebuilt from the response with every item unselected; a missing array
            // gives an empty list rather than an error.
            List<CarInfoActivity.VehicleInfoTypeBean> typeList = new ArrayList<>();
            if (vehicleInfoBean.getType() != null) {
                for (String type : vehicleInfoBean.getType()) {
                    typeList.add(new CarInfoActivity.VehicleInfoTypeBean(type, false));
                }
            }
            // setNewData replaces the adapter's data, so the list shows exactly what this response
            // carries.
            carTypeAdapter.setNewData(typeList);

            List<CarInfoActivity.VehicleInfoTypeBean> lengthList = new ArrayList<>();
            if (vehicleInfoBean.getLength() != null) {
                for (String length : vehicleInfoBean.getLength()) {
                    lengthList.add(new CarInfoActivity.VehicleInfoTypeBean(length, false));
                }
            }
            carLengthAdapter.setNewData(lengthList);

            List<CarInfoActivity.VehicleInfoTypeBean> modeList = new ArrayList<>();
            if (vehicleInfoBean.getModel_number() != null) {
                for (String model_number : vehicleInfoBean.getModel_number()) {
                    modeList.add(new CarInfoActivity.VehicleInfoTypeBean(model_number, false));
                }
            }
            carModeAdapter.setNewData(modeList);
        }
    }

    @Override
    public void submitFeedbackResult(boolean result, Object feedbackBean, String msg, Object requestCode) {

    }


    @Override
    public void setOssUrl(boolean result, OssBean feedbackBean, String msg, Object requestCode) {

    }

    @Override
    public void addMyVehicleResult(boolean result, Object feedbackBean, String msg, Object requestCode) {
        // Only success is acted on: the caller gets RESULT_OK and this screen closes, while on
        // failure the form stays open with its input.
        if (result) {
            showToast("新增成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void deleteMyVehicleResult(boolean result, Object feedbackBean, String msg, Object requestCode) {

    }

    @Override
    public void setMyVehicleList(boolean result, BaseListResponse<VechicleBean> responses, String msg, Object requestCode) {

    }


    /**
     * Called by the common presenter when an upload ends; the last argument is cast back to the
     * Uri that keyed the map entry in uploadFile.
     */
    @Override
    public void uploadFileResult(boolean result, String url, String msg, Object imageUri) {
        //保存图片信息
        Uri uri = (Uri) imageUri;
        PictureBean pictureBean;
        // Reuses the bean that uploadFile put in the map when present, keeping its name and local
        // path; otherwise a bare bean is made.
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
            pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
        } else {
            pictureBean = new PictureBean();
        }
        pictureBean.setImage_path(url);
        pictureBean.setImage_uri(uri);
        // Marking success lets a later pick of the same Uri reuse this path in uploadFile, while
        // the failed state makes that pick upload again.
        pictureBean.setState(result ? Constants.UPLOAD_IMAGE_SUCCESS : Constants.UPLOAD_IMAGE_FAIL);
        ImageUploadManager.getInstance().getPictureMap().put(uri, pictureBean);

        // msg carries the request code as text, for example "1000" for the license; the matching
        // field is set to url whatever result is.
        if (TextUtils.equals(msg, SELECT_PICTURE_LICENSE_CODE + "")) {
            stDriverLicense = url;
        }

        if (TextUtils.equals(msg, SELECT_PICTURE_ICON_CODE + "")) {
            stDrivingIcon = url;
        }

    }
}
