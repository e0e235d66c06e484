/*
 * Lets the user edit a shipment's goods details (type, packing, count, weight, volume, remark and
 * photos) and hands the result back as a GoodsInfoBean posted on EventBus before the screen
 * closes. On start it loads goods types and then, once that succeeds, packing options through
 * OrderPresenter, preselecting entries that match the GoodsInfoBean passed in the "data" extra.
 * Picked photos are uploaded through a second presenter, CommonPresenter. Their progress lives in
 * the singleton ImageUploadManager picture map keyed by local Uri, which onActivityResult,
 * uploadFileResult, checkImageUploadComplete, submit and onDestroy all read and write. Pressing OK
 * validates the form and either submits at once or waits for pending uploads, letting
 * uploadFileResult submit when they finish.
 */
package com.talsara.logistics.view.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.talsara.logistics.bean.AddedServiceBean;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.CouponBean;
import com.talsara.logistics.bean.GoodsInfoBean;
import com.talsara.logistics.bean.GoodsPackingBean;
import com.talsara.logistics.bean.GoodsTypeBean;
import com.talsara.logistics.bean.OrderBean;
import com.talsara.logistics.bean.OrderLogisticsSpeedBean;
import com.talsara.logistics.bean.OrderSearchBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.PictureBean;
import com.talsara.logistics.bean.PremiumBean;
import com.talsara.logistics.bean.PriceForecastBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.common.Constants;
import com.talsara.logistics.common.ImageUploadManager;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.OrderContact;
import com.talsara.logistics.contract.presenter.CommonPresenter;
import com.talsara.logistics.contract.presenter.OrderPresenter;
import com.talsara.logistics.databinding.ActivityGoodsInfoBinding;
import com.talsara.logistics.imagepicker.ImagePicker;
import com.talsara.logistics.imagepicker.data.MediaFile;
import com.talsara.logistics.processor.http.response.BaseListResponse;
import com.talsara.logistics.utils.ImagePickerImageLoader;
import com.talsara.logistics.view.Navigator;
import com.talsara.logistics.view.activity.base.BaseMvpActivity;
import com.talsara.logistics.view.activity.common.GalleryImageActivity;
import com.talsara.logistics.view.widget.AddPictureWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改货物信息
*/
public class EditGoodsInfoActivity extends BaseMvpActivity<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>>
        implements OrderContact.IOrderView, CommonContact.CommonView {
    /**
     * Request code handed to the image picker in openGallery and matched in onActivityResult to
     * recognise its result.
     */
    public static final int SELECT_PICTURE_CODE=0x1021;
    ActivityGoodsInfoBinding binding;
    /**
     * Goods info received from the launching screen; stays null when the activity starts without
     * extras, and then the form opens empty.
     */
    private GoodsInfoBean goodsData;
    BaseQuickAdapter<GoodsTypeBean, BaseViewHolder> goodsInfoAdapter;
    BaseQuickAdapter<GoodsPackingBean, BaseViewHolder> goodsPackingAdapter;

    /**
     * Separate presenter used only for file uploads; its results arrive in uploadFileResult
     * through the CommonView interface.
     */
    private CommonPresenter<CommonContact.CommonView> commonViewCommonPresenter;
    /**
     * Set when OK is pressed while some pictures are still uploading; uploadFileResult then
     * submits the form or gives up, and clears it either way.
     */
    private boolean isSubmitState=false;

    /**
     * Also creates and attaches the upload presenter here, so it exists before onCreate runs init;
     * it is detached again in onDestroy.
     */
    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        commonViewCommonPresenter=new CommonPresenter<>();
        commonViewCommonPresenter.attach(this);
        return new OrderPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_goods_info);
        initTitleBar(" ",getString(R.string.goods_info),null, this);
        if (getIntent().getExtras() != null){
            goodsData=getIntent().getExtras().getParcelable("data");
        }
        init();
        setListener();
    }

    /**
     * The picture map outlives this activity, so any upload still marked as loading is switched to
     * failed. A later checkImageUploadComplete then retries it instead of waiting on a callback
     * that will not arrive here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        commonViewCommonPresenter.detach();
        for (Uri uri:ImageUploadManager.getInstance().getPictureMap().keySet()){
            if (ImageUploadManager.getInstance().getPictureMap().get(uri)!=null){
                PictureBean pictureBean = ImageUploadManager.getInstance().getPictureMap().get(uri);
                if (pictureBean.getState()==Constants.UPLOAD_IMAGE_LODING){
                    pictureBean.setState(Constants.UPLOAD_IMAGE_FAIL);
                }
            }
        }
    }

    private void init() {
        initRecyclerView();
        // Only goods types are requested here; packing options are requested from setGoodsTypeList
        // after types succeed, so the two lists load in that order.
        mPresenter.getGoodsType(mNetRequestPd);
        setViewData();
    }

    /**
     * Fills the inputs from the passed-in goods info; goods type and packing are preselected
     * later, when their lists arrive from the server.
     */
    private void setViewData() {
        if (goodsData!=null){
            binding.etGoodsNum.setData(goodsData.getGoods_num());
            binding.etGoodsWeight.setData(goodsData.getGoods_weight());
            binding.etGoodsVolume.setData(goodsData.getGoods_volume());
            binding.etRemark.setText(goodsData.getRemark());
            binding.addPicture.setPictures(goodsData.getPictureBeans());
        }
    }

    /**
     * Position of the chosen goods type in goodsInfoAdapter, or -1 while none is chosen; submit
     * reads the adapter item at this position.
     */
    private int selectGoodsTypeIndex=-1;


    private void setListener() {
        binding.tvContraband.setOnClickListener(v->{
            Navigator.showArticleActivity(EditGoodsInfoActivity.this,"3");
        });

        binding.addPicture.setListener(new AddPictureWidget.OnAddPictureListener() {
            @Override
            public void onAddPicture() {
                openGallery();
            }

            @Override
            public void onImageClick(int index,List<Uri> imageLocalUrl, List<PictureBean> pictureBeans) {
                GalleryImageActivity.startActivityByPictureBean(EditGoodsInfoActivity.this,pictureBeans,index+1);
            }
        });
        // Checks run in a fixed order and only the first failing one shows a toast, so type,
        // packing, count, weight and volume must all be set; a zero value counts as not filled in.
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectGoodsTypeIndex == -1) {
                    showToast("请您选择物品类型");
                } else if (!isPackingSelectData()) {
                    showToast("请您选择物品包装");
                } else if (binding.etGoodsNum.getData() == 0) {
                    showToast("请填写物品数量");
                } else if (binding.etGoodsWeight.getData() == 0) {
                    showToast("请填写物品重量");
                } else if (binding.etGoodsVolume.getData() == 0) {
                    showToast("请填写物品体积");
                } else if (checkImageUploadComplete()){
                    isSubmitState=false;
                    submit();
                }else {
                    // Pictures are still pending, so the progress dialog stays up and
                    // uploadFileResult finishes the submit when the last upload result comes in.
                    isSubmitState=true;
                    mNetRequestPd.show();
                }

            }
        });
    }

    private void initRecyclerView() {
        // Labels flow left to right and wrap onto new lines, so tags of different widths pack into
        // rows.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerGoodsTypeLabel.setLayoutManager(manager);
        goodsInfoAdapter = new BaseQuickAdapter<GoodsTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {
            @Override
            protected void convert(final BaseViewHolder helper, GoodsTypeBean item) {
                TextView tvText = helper.getView(R.id.tv_text);
                tvText.setText(item.getName());
                // Goods type is single choice: only the label at selectGoodsTypeIndex gets the
                // blue style and every other label is drawn gray.
                if (selectGoodsTypeIndex == helper.getLayoutPosition()) {
                    tvText.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    tvText.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    tvText.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    tvText.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole list is refreshed because the previously selected label must
                        // also be redrawn gray.
                        selectGoodsTypeIndex = helper.getLayoutPosition();
                        goodsInfoAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        binding.recyclerGoodsTypeLabel.setAdapter(goodsInfoAdapter);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerGoodsPackingLabel.setLayoutManager(layoutManager);
        goodsPackingAdapter = new BaseQuickAdapter<GoodsPackingBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {
            @Override
            protected void convert(final BaseViewHolder helper, final GoodsPackingBean item) {
                TextView tvText = helper.getView(R.id.tv_text);
                tvText.setText(item.getName());
                // Packing is multiple choice: the selection flag lives on each bean, so toggling
                // one label only needs that single item redrawn.
                if (item.isSelect()) {
                    tvText.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_blue));
                    tvText.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.blue_text_color_shallow2));
                } else {
                    tvText.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_pay_label_gray));
                    tvText.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.gray_text_color));
                }
                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setSelect(!item.isSelect());
                        goodsPackingAdapter.notifyItemChanged(helper.getLayoutPosition());
                    }
                });
            }
        };
        binding.recyclerGoodsPackingLabel.setAdapter(goodsPackingAdapter);
    }

    /**
     * Returns true as soon as one packing bean is selected; returns false when the adapter is null
     * or its list is empty.
     */
    public boolean isPackingSelectData() {
        if (goodsPackingAdapter != null) {
            List<GoodsPackingBean> data = goodsPackingAdapter.getData();
            for (GoodsPackingBean bean : data) {
                if (bean.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the selected packing beans in adapter order; the same bean objects are put in the
     * list, and it is empty when nothing is selected.
     */
    public List<GoodsPackingBean> getPackingSelectData() {
        List<GoodsPackingBean> list = new ArrayList<>();
        if (goodsPackingAdapter != null) {
            List<GoodsPackingBean> data = goodsPackingAdapter.getData();
            for (GoodsPackingBean bean : data) {
                if (bean.isSelect()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * On failure nothing is loaded and packing options are never requested. On success, the
     * passed-in goods type is found by id, e.g. type id 5 at position 2 sets selectGoodsTypeIndex
     * to 2, before the list is shown.
     */
    @Override
    public void setGoodsTypeList(boolean isSuccess, List<GoodsTypeBean> list, String errInfo, Object tag) {
        if (isSuccess) {
            mPresenter.getGoodsPackings(mNetRequestPd);
            if (goodsData!=null){
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId()==goodsData.getGoods_type()){
                        selectGoodsTypeIndex=i;
                        break;
                    }
                }
            }
            goodsInfoAdapter.setNewData(list);
        }
    }

    @Override
    public void setGoodsPackingList(boolean isSuccess, List<GoodsPackingBean> list, String errInfo, Object tag) {
        if (isSuccess) {
            // Marks each loaded packing option whose id appears in the passed-in pack_type list,
            // so earlier choices show as selected; the beans are changed before setNewData so the
            // first draw already shows them.
            if (goodsData!=null&&goodsData.getPack_type()!=null){
                if (list!=null){
                    for (int i = 0; i < list.size(); i++) {
                        for (GoodsPackingBean bean:goodsData.getPack_type()){
                            if (list.get(i).getId()==bean.getId()){
                                list.get(i).setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
            goodsPackingAdapter.setNewData(list);
        }
    }


    private void openGallery() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        ImagePickerImageLoader loader=new ImagePickerImageLoader();
        // The picker allows at most three images per pick, with the camera available and videos
        // hidden; camera shots are saved under the app's private files directory.
        imagePicker.setTitle("相册")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(3)
                .setSingleType(false)
                .setSavePath(getFilesDir().getPath() + "/" + Environment.DIRECTORY_PICTURES)
                .setImageLoader(loader)
                .start(this, SELECT_PICTURE_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            // The picked items come back as a parcelable list under the "selectItems" extra.
            List<MediaFile> mediaFiles = data.getParcelableArrayListExtra("selectItems");
            if (requestCode == SELECT_PICTURE_CODE) {
                if (mediaFiles!=null&&mediaFiles.size()>0){
                    List<PictureBean> pictureBeans=new ArrayList<>();
                    for (int i = 0; i < mediaFiles.size(); i++) {
                        Uri localUrl = mediaFiles.get(i).getUri();
                        // Each picture gets a random UUID as its upload name.
                        String imageName=""+UUID.randomUUID();
                        String localPath = mediaFiles.get(i).getPath();
                        PictureBean bean=new PictureBean();
                        bean.setImage_name(imageName);
                        bean.setImage_uri(localUrl);
                        bean.setLocal_path(localPath);
                        bean.setState(Constants.UPLOAD_IMAGE_LODING);
                        pictureBeans.add(bean);
                        // A Uri already in the shared map is not uploaded again; its existing
                        // entry keeps the state it has.
                        if (ImageUploadManager.getInstance().getPictureMap().containsKey(localUrl)){
                            PictureBean pictureBean=ImageUploadManager.getInstance().getPictureMap().get(localUrl);
                        }else {
                            ImageUploadManager.getInstance().getPictureMap().put(localUrl,bean);
                            // New pictures enter the map as loading before the upload starts, so
                            // checkImageUploadComplete treats them as pending until
                            // uploadFileResult updates them.
                            commonViewCommonPresenter.uploadFile(null,localUrl,imageName,localPath);
                        }
                    }
                    // The widget receives a bean for every picked image, including ones whose
                    // upload was skipped because they were already in the map.
                    binding.addPicture.setPictures(pictureBeans);
                }
            }
        }

    }

    @Override
    public void uploadFileResult(boolean isSuccess, String data, String msg, Object tag) {
        // The tag is treated as the local Uri that keys the picture map; a result for an unknown
        // Uri still gets a fresh entry with that Uri.
        Uri localUrl= (Uri) tag;
        PictureBean bean;
        if (ImageUploadManager.getInstance().getPictureMap().containsKey(localUrl)) {
            bean = ImageUploadManager.getInstance().getPictureMap().get(localUrl);
        }else {
            bean=new PictureBean();
        }
        bean.setImage_path(data);
        bean.setImage_uri(localUrl);
        bean.setState(isSuccess?Constants.UPLOAD_IMAGE_SUCCESS:Constants.UPLOAD_IMAGE_FAIL);
        ImageUploadManager.getInstance().getPictureMap().put(localUrl,bean);
        // Once the user has pressed OK while uploads were pending, each upload result checks
        // again. If every picture is now in state 1, the dialog closes and the form submits once.
        // The flag is cleared after submitting, so a late callback cannot submit a second time.
        // A failed upload stops the waiting until OK is pressed again.
        if (isSubmitState&&!isSuccess){
            mNetRequestPd.dismiss();
            isSubmitState=false;
        }else if (isSubmitState&&checkImageUploadComplete()){
            mNetRequestPd.dismiss();
            submit();
            isSubmitState=false;
        }
    }
    /**
     * Depends on the checks in the OK handler: selectGoodsTypeIndex must point at a loaded goods
     * type, or getItem has nothing valid to return.
     */
    private void submit() {
        GoodsInfoBean goodsInfoBean = new GoodsInfoBean();
        goodsInfoBean.setGoods_type(goodsInfoAdapter.getItem(selectGoodsTypeIndex).getId());
        goodsInfoBean.setPack_type(getPackingSelectData());
        goodsInfoBean.setGoods_num(binding.etGoodsNum.getData());
        goodsInfoBean.setGoods_weight(binding.etGoodsWeight.getData());
        goodsInfoBean.setGoods_volume(binding.etGoodsVolume.getData());
        goodsInfoBean.setGoodsTypeText(goodsInfoAdapter.getItem(selectGoodsTypeIndex).getName());
        List<PictureBean> pictures=new ArrayList<>();
        // Pictures are taken from the map by the widget's local Uris, and any Uri missing from the
        // map is left out of the result.
        if (binding.addPicture.getImageLocalUrls()!=null&&binding.addPicture.getImageLocalUrls().size()!=0){
            for (Uri uri:binding.addPicture.getImageLocalUrls()){
                if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)){
                    pictures.add(ImageUploadManager.getInstance().getPictureMap().get(uri));
                }
            }
            goodsInfoBean.setPictureBeans(pictures);
        }else {
            // Without local Uris the widget's own beans are used, which covers the case where only
            // pictures from the passed-in goods info are shown.
            goodsInfoBean.setPictureBeans(binding.addPicture.getPictureBeans());
        }
        goodsInfoBean.setRemark(binding.etRemark.getText().toString());
        goodsInfoBean.setEdit(true);
        // The bean is flagged as edited and posted on the default EventBus, and the screen closes
        // straight away.
        EventBus.getDefault().post(goodsInfoBean);
        finish();

    }

    /**
     * Returns true only when every local picture found in the map has finished uploading
     * successfully. Uris missing from the map are skipped, and an empty list counts as complete.
     */
    private boolean checkImageUploadComplete(){
        boolean isImageUploadComplete=true;
        List<Uri> imageLocalUrls = binding.addPicture.getImageLocalUrls();
        for (Uri uri:imageLocalUrls){
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)){
                PictureBean pictureBean=ImageUploadManager.getInstance().getPictureMap().get(uri);
                if (pictureBean.getState()!=Constants.UPLOAD_IMAGE_SUCCESS){
                    isImageUploadComplete=false;
                }
                // A failed picture is put back to loading and uploaded again under a new random
                // name, so this check also drives retries.
                if (pictureBean.getState()==Constants.UPLOAD_IMAGE_FAIL){
                    pictureBean.setState(Constants.UPLOAD_IMAGE_LODING);
                    commonViewCommonPresenter.uploadFile(null,pictureBean.getImage_uri(),""+UUID.randomUUID(),pictureBean.getLocal_path());
                }

            }
        }
        return isImageUploadComplete;
    }


    /**
     * The remaining view callbacks from this point on are required by the presenter interfaces but
     * are not used by this screen, so their bodies are empty.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void invoiceApplyResult(boolean isSuccess, Object data, String errInfo, Object tag) {

    }

    @Override
    public void setAddedServiceList(boolean isSuccess, List<AddedServiceBean> list, String errInfo, Object tag) {

    }

    @Override
    public void actionEditOrderResult(boolean isSuccess, Object data, String errInfo, Object tag) {

    }

    @Override
    public void actionPriceForecastResult(boolean isSuccess, PriceForecastBean data, String errInfo, Object tag) {

    }

    @Override
    public void actionSubmitOrderResult(boolean isSuccess, Object data, String errInfo, Object tag) {

    }

    @Override
    public void setRegionList(boolean isSuccess, List<RegionListBean> list, String errInfo, Object tag) {

    }

    @Override
    public void setCouponList(boolean isSuccess, BaseListResponse<CouponBean> response, String errInfo, Object tag) {

    }

    @Override
    public void setCouponNum(boolean isSuccess, int num, String errInfo, Object tag) {

    }

    @Override
    public void setOrderList(boolean isSuccess, BaseListResponse<OrderBean> data, String msg, Object tag) {

    }

    @Override
    public void setOrderDetails(boolean isSuccess, OrderBean data, String msg, Object tag) {

    }

    @Override
    public void setLookingGoods(boolean isSuccess, List<OrderBean> data, String msg, Object tag) {

    }

    @Override
    public void setLookingGoodsDetails(boolean isSuccess, OrderBean data, String msg, Object tag) {

    }

    @Override
    public void setLookingGoodsSearch(boolean isSuccess, OrderSearchBean data, String msg, Object tag) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean isSuccess, OrderLogisticsSpeedBean data, String msg, Object tag) {

    }

    @Override
    public void setBannerList(boolean isSuccess, List<BannerBean> list, String msg, Object tag) {

    }

    @Override
    public void setBannerDetails(boolean isSuccess, BannerBean data, String msg, Object tag) {

    }

    @Override
    public void setArticle(boolean isSuccess, ArticleBean bean, String msg, Object tag) {

    }

    @Override
    public void setGoodsPremium(boolean isSuccess, PremiumBean premiumBean, String errInfo, Object tag) {

    }

    @Override
    public void setBondPrice(boolean isSuccess, double price, String msg, Object tag) {

    }

    @Override
    public void setOssUrl(boolean isSuccess, OssBean ossBean, String errInfo, Object tag) {

    }

    @Override
    public void setServiceCharge(boolean isSuccess, CostProportionBean bean, String errInfo, Object tag) {

    }

    @Override
    public void submitFeedbackResult(boolean isSuccess, Object data, String errInfo, Object tag) {

    }

    @Override
    public void setCustomerServicePhone(boolean isSuccess, String data, String msg, Object tag) {

    }

    @Override
    public void submitLocationResult(boolean isSuccess, Object data, String msg, Object tag) {

    }
}
