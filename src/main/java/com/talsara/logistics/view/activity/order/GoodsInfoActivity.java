/*
 * Collects the goods details of an order (type, packing, count, weight, volume, remark and up to
 * three photos) and hands them back as one GoodsInfoBean posted on EventBus before finishing. An
 * optional "data" extra prefills the form. Type and packing are restored only after their lists
 * arrive, because they are matched by id. The goods-type request is sent from init, and its
 * success triggers the packing request. Picked photos are uploaded through a second presenter, and
 * their progress is kept in ImageUploadManager's shared picture map keyed by Uri. Pressing OK
 * either submits at once or waits in uploadFileResult until every photo has uploaded.
 */
package com.talsara.logistics.view.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
 * Acts as the view for both the order presenter and the common presenter, so responses to goods
 * lists and file uploads both arrive here.
 */
public class GoodsInfoActivity extends BaseMvpActivity<OrderContact.IOrderView, OrderPresenter<OrderContact.IOrderView>>
        implements OrderContact.IOrderView, CommonContact.CommonView {


    /**
     * Set in onCreate before init and setListener run, because both of them read its views.
     */
    ActivityGoodsInfoBinding binding;

    /**
     * Request code passed to the image picker and checked again in onActivityResult to recognise
     * its result.
     */
    public static final int SELECT_PICTURE_CODE = 0x1021;
    /**
     * Read from the "type" extra; 1 hides the tips text and any other value shows it, including
     * the default 0 when there are no extras.
     */
    private int type;
    /**
     * Earlier entry used to prefill the form; stays null when the activity starts without extras
     * or without the "data" key.
     */
    private GoodsInfoBean goodsData;
    BaseQuickAdapter<GoodsTypeBean, BaseViewHolder> goodsInfoAdapter;
    BaseQuickAdapter<GoodsPackingBean, BaseViewHolder> goodsPackingAdapter;
    /**
     * Handles photo uploads and reports back through uploadFileResult; it is attached in
     * createPresenter and detached in onDestroy.
     */
    private CommonPresenter<CommonContact.CommonView> commonViewCommonPresenter;


    @Override
    public OrderPresenter<OrderContact.IOrderView> createPresenter() {
        // The common presenter is created and attached here so it is ready before onCreate calls
        // init.
        commonViewCommonPresenter = new CommonPresenter<>();
        commonViewCommonPresenter.attach(this);
        return new OrderPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_goods_info);
        initTitleBar(" ", getString(R.string.goods_info),
                null, this);

        // Without extras, goodsData stays null and type stays 0, so the form opens empty with the
        // tips visible.
        if(getIntent().getExtras()!=null){
            goodsData = getIntent().getExtras().getParcelable("data");
            type =  getIntent().getExtras().getInt("type");
        }
        init();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picture map belongs to a singleton and outlives this screen, so any upload still
        // marked as loading is set to failed. A later checkImageUploadComplete then treats it as
        // failed and starts a fresh upload.
        commonViewCommonPresenter.detach();

        for (Uri uri :
                ImageUploadManager.getInstance().getPictureMap().keySet()) {
            if (ImageUploadManager.getInstance().getPictureMap().get(uri) != null) {
                PictureBean bean = ImageUploadManager.getInstance().getPictureMap().get(uri);
               if(bean.getState()==Constants.UPLOAD_IMAGE_LODING){
                   bean.setState(Constants.UPLOAD_IMAGE_FAIL);
               }
            }
        }
    }

    /**
     * Position in goodsInfoAdapter of the chosen goods type; -1 means none, and OK refuses to
     * continue while it stays -1.
     */
    private int selectGoodsTypeIndex = -1;
    /**
     * True only while OK has been pressed and photo uploads are still pending; uploadFileResult
     * reads it to decide whether to submit.
     */
    private boolean isSubmitState = false;

    private void init() {
        initRecyclerView();
        // Only the goods types are requested here; setGoodsTypeList requests the packings after
        // the types succeed.
        mPresenter.getGoodsType(mNetRequestPd);
        setViewData();
        if(type == 1){
            binding.tvTips.setVisibility(View.GONE);
        }else{
            binding.tvTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills only the plain inputs and the pictures. The type index and packing flags need the
     * server lists, so those callbacks restore them.
     */
    private void setViewData() {
        if(goodsData!=null){
            binding.etGoodsNum.setData(goodsData.getGoods_num());
            binding.etGoodsWeight.setData(goodsData.getGoods_weight());
            binding.etGoodsVolume.setData(goodsData.getGoods_volume());
            binding.etRemark.setText(goodsData.getRemark());
            binding.addPicture.setPictures(goodsData.getPictureBeans());
        }
    }

    private void setListener() {

        binding.tvContraband.setOnClickListener(v->{
            // Opens the article with id "3" from the contraband link.
            Navigator.showArticleActivity(this, "3");
        });


        binding.addPicture.setListener(new AddPictureWidget.OnAddPictureListener() {
            @Override
            public void onAddPicture() {
                openGallery();
            }

            @Override
            public void onImageClick(int index, List<Uri> uri,List<PictureBean> bean) {
                // Passes the zero-based index plus one, so tapping the first image sends 1.
                GalleryImageActivity.startActivityByUri(GoodsInfoActivity.this, uri, index+1);
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, and the first one that fails shows its toast and
                // stops. A count, weight or volume of 0 counts as not filled in.
                if(selectGoodsTypeIndex==-1){
                    showToast("请您选择物品类型");
                    return;
                }
                if(!isPackingSelectData()){
                    showToast("请您选择物品包装");
                    return;
                }
                if(binding.etGoodsNum.getData() == 0){
                    showToast("请填写物品数量");
                    return;
                }
                if(binding.etGoodsWeight.getData() == 0){
                    showToast("请填写物品重量");
                    return;
                }
                if(binding.etGoodsVolume.getData() == 0){
                    showToast("请填写物品体积");
                    return;
                }

                // checkImageUploadComplete also restarts failed uploads. When it returns false,
                // the progress dialog stays up and uploadFileResult submits once the last upload
                // succeeds.
                if (checkImageUploadComplete()) {
                    isSubmitState = false;
                    submit();
                }else{
                    isSubmitState = true;
                    mNetRequestPd.show();
                }
            }
        });
    }


    private void initRecyclerView() {

        // Wrapping flexbox rows let the labels flow like tags; vertical scrolling is kept on.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;//纵向滑动
            }
        };
        binding.recyclerGoodsTypeLabel.setLayoutManager(flexboxLayoutManager);
        goodsInfoAdapter = new BaseQuickAdapter<GoodsTypeBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsTypeBean item) {

                TextView tvText = helper.getView(R.id.tv_text);

                tvText.setText(item.getName());

                // Goods type is single-choice: a row is highlighted only when its position equals
                // selectGoodsTypeIndex.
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
                        selectGoodsTypeIndex = helper.getLayoutPosition();
                        // The whole list is redrawn because both the newly chosen row and the one
                        // chosen before must change colour.
                        goodsInfoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recyclerGoodsTypeLabel.setAdapter(goodsInfoAdapter);

        FlexboxLayoutManager goodsPackingLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return true;//纵向滑动
            }
        };

        binding.recyclerGoodsPackingLabel.setLayoutManager(goodsPackingLayoutManager);
        goodsPackingAdapter = new BaseQuickAdapter<GoodsPackingBean, BaseViewHolder>(R.layout.vh_goods_info_label_item) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsPackingBean item) {

                TextView tvText = helper.getView(R.id.tv_text);

                tvText.setText(item.getName());

                // Packing is multi-choice, and each bean keeps its own selected flag, so the flag
                // survives rebinding.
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
                        // Only the tapped row changes, so just that row is refreshed.
                        goodsPackingAdapter.notifyItemChanged(helper.getLayoutPosition());
                    }
                });
            }
        };
        binding.recyclerGoodsPackingLabel.setAdapter(goodsPackingAdapter);


    }

    /**
     * Returns true as soon as one packing is selected, and false when the adapter is null or none
     * is selected.
     */
    public boolean isPackingSelectData() {
        if (goodsPackingAdapter != null) {
            for (GoodsPackingBean item :
                    goodsPackingAdapter.getData()) {
                if (item.isSelect()) {
                   return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the selected beans in list order, or an empty list when nothing is selected.
     */
    public List<GoodsPackingBean> getPackingSelectData() {
        List<GoodsPackingBean> dataList = new ArrayList<>();
        if (goodsPackingAdapter != null) {
            for (GoodsPackingBean item :
                    goodsPackingAdapter.getData()) {
                if (item.isSelect()) {
                    dataList.add(item);
                }
            }
        }
        return dataList;
    }

    /**
     * Left empty; loading starts from init instead.
     */
    @Override
    protected void getData() {

    }


    @Override
    public void setGoodsTypeList(boolean success, List<GoodsTypeBean> data, String msg, Object extra) {
        // On failure nothing happens, and the packing request is never sent.
        if (success) {
            mPresenter.getGoodsPackings(mNetRequestPd);
            // Restores the earlier type by id. For example, if goods_type is 5 and the item with
            // id 5 sits at position 2, the index becomes 2. If no id matches, it stays -1.
            if(goodsData!=null){
                for (int i = 0; i < data.size(); i++) {
                    if(data.get(i).getId() == goodsData.getGoods_type()) {
                        selectGoodsTypeIndex = i;
                        break;
                    }
                }
            }
            // The index is set before the data, so the first bind already shows the highlight.
            goodsInfoAdapter.setNewData(data);
        }
    }

    @Override
    public void setGoodsPackingList(boolean success, List<GoodsPackingBean> data, String msg, Object extra) {
        if (success) {
            // Marks each server packing whose id appears in the earlier pack_type list; the inner
            // loop stops at the first match.
            if(goodsData!=null&&goodsData.getPack_type()!=null&&data!=null){
                for (int i = 0; i < data.size(); i++) {
                    for (GoodsPackingBean e :
                            goodsData.getPack_type()) {

                        if(data.get(i).getId() == e.getId()){
                            data.get(i).setSelect(true);
                            break;
                        }
                    }
                }
            }
            goodsPackingAdapter.setNewData(data);
        }
    }

    @Override
    public void actionSubmitOrderResult(boolean success, Object o, String msg, Object extra) {

    }

    @Override
    public void actionEditOrderResult(boolean success, Object o, String msg, Object extra) {

    }

    @Override
    public void actionPriceForecastResult(boolean success, PriceForecastBean data, String msg, Object extra) {

    }

    /**
     * Lets the user pick or shoot up to three images (no video), saving camera shots under the
     * Pictures folder of the app's internal files directory.
     */
    private void openGallery() {
        ImagePicker.getInstance()
                .setTitle("相册")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(3)
                .setSingleType(false)
                .setSavePath(getFilesDir().getPath() + "/" + Environment.DIRECTORY_PICTURES)
                .setImageLoader(new ImagePickerImageLoader())
                .start(this, SELECT_PICTURE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read; a cancelled picker leaves the current pictures
        // unchanged.
        if (resultCode == RESULT_OK) {
            ArrayList<MediaFile> pickerItemsList = data.getParcelableArrayListExtra("selectItems");
            if (requestCode == SELECT_PICTURE_CODE && pickerItemsList != null && pickerItemsList.size() > 0) {
                PictureBean bean;
                List<PictureBean> beanList = new ArrayList<>();
                for (int i = 0; i < pickerItemsList.size(); i++) {
                    Uri uri = pickerItemsList.get(i).getUri();
                    // A random UUID gives every picked image its own upload file name.
                    String fileName = "" + UUID.randomUUID();
                    String localPath = pickerItemsList.get(i).getPath();
                    bean = new PictureBean();
                    bean.setImage_name(fileName);
                    bean.setImage_uri(uri);
                    bean.setLocal_path(localPath);
                    // New beans start as loading, so checkImageUploadComplete reports them as not
                    // done until their result arrives.
                    bean.setState(Constants.UPLOAD_IMAGE_LODING);
                    beanList.add(bean);
                    // A Uri already in the shared map keeps its existing entry and is not uploaded
                    // again. Only new Uris are stored and uploaded. The widget receives the beans
                    // built in this loop either way.
                    if(ImageUploadManager.getInstance().getPictureMap().containsKey(uri)){
                        bean = ImageUploadManager.getInstance().getPictureMap().get(uri);
                    }else{
                        ImageUploadManager.getInstance().getPictureMap().put(uri,bean);
                        commonViewCommonPresenter.uploadFile(null, uri, fileName,localPath);
                    }
                }
                binding.addPicture.setPictures(beanList);
            }
        }
    }

    @Override
    public void uploadFileResult(boolean success, String url, String fileName, Object extra) {

        Uri uri = (Uri) extra;
        PictureBean bean;
        if(ImageUploadManager.getInstance().getPictureMap().containsKey(uri)){
            bean = ImageUploadManager.getInstance().getPictureMap().get(uri);
        }else{
            bean = new PictureBean();
        }

        bean.setImage_path(url);
        bean.setImage_uri(uri);
        bean.setState(success?Constants.UPLOAD_IMAGE_SUCCESS:Constants.UPLOAD_IMAGE_FAIL);
        ImageUploadManager.getInstance().getPictureMap().put(uri,bean);
        // Submits only if the user already pressed OK while uploads were pending. The flag is then
        // cleared, so a later result does not submit twice. A failed upload stops the waiting
        // until OK is pressed again.
        if(isSubmitState){
            // A failed upload ends the waiting and closes the dialog; pressing OK again retries it
            // through checkImageUploadComplete.
            if(!success){
                isSubmitState = false;
                mNetRequestPd.dismiss();
            }else if(checkImageUploadComplete()){
                mNetRequestPd.dismiss();
                submit();
                isSubmitState = false;
            }
        }
    }

    /**
     * Requires a valid selectGoodsTypeIndex, which the OK checks guarantee before this is called.
     * The posted bean goes to whichever EventBus subscriber handles GoodsInfoBean, and this screen
     * then closes.
     */
    private void submit(){
        GoodsInfoBean bean = new GoodsInfoBean();
        bean.setGoods_type(goodsInfoAdapter.getItem(selectGoodsTypeIndex).getId());
        bean.setPack_type(getPackingSelectData());
        bean.setGoods_num(binding.etGoodsNum.getData());
        bean.setGoods_weight(binding.etGoodsWeight.getData());
        bean.setGoods_volume(binding.etGoodsVolume.getData());
        bean.setGoodsTypeText(goodsInfoAdapter.getItem(selectGoodsTypeIndex).getName());
        List<PictureBean> pictureList = new ArrayList<>();
        for (Uri item:
                binding.addPicture.getImageLocalUrls()) {
            // Pictures are taken from the shared map, so the bean carries their upload state and
            // URL. Uris in the widget that are missing from the map are skipped.
            if(ImageUploadManager.getInstance().getPictureMap().containsKey(item)){
                pictureList.add(ImageUploadManager.getInstance().getPictureMap().get(item));
            }
        }
        bean.setPictureBeans(pictureList);
        bean.setRemark(binding.etRemark.getText().toString());
        EventBus.getDefault().post(bean);
        finish();
    }

    /**
     * Returns true only if every widget Uri found in the map has uploaded successfully; Uris not
     * in the map and an empty widget count as complete. As it checks, it switches failed entries
     * back to loading and uploads them again under a new random name. For example, with states
     * success, fail and loading it returns false and restarts the second one.
     */
    private boolean checkImageUploadComplete(){
        boolean isComplete = true;
        for (Uri uri : binding.addPicture.getImageLocalUrls()) {
            if (ImageUploadManager.getInstance().getPictureMap().containsKey(uri)) {
                PictureBean bean = ImageUploadManager.getInstance().getPictureMap().get(uri);
                if(bean.getState()!=Constants.UPLOAD_IMAGE_SUCCESS){
                    isComplete = false;
                }
                // This check comes after the success check, so a restarted upload still makes this
                // call return false.
                if(bean.getState()==Constants.UPLOAD_IMAGE_FAIL){
                    bean.setState(Constants.UPLOAD_IMAGE_LODING);
                    commonViewCommonPresenter.uploadFile(null, bean.getImage_uri(), ""+ UUID.randomUUID(),bean.getLocal_path());
                }
            }
        }
        return isComplete;
    }



    /**
     * This screen makes no order-list, region, banner, coupon or similar requests, so these
     * interface callbacks have empty bodies.
     */
    @Override
    public void setOrderList(boolean success, BaseListResponse<OrderBean> list, String msg, Object extra) {

    }

    @Override
    public void setOrderLogisticsSpeed(boolean success, OrderLogisticsSpeedBean data, String msg, Object extra) {

    }

    @Override
    public void setOrderDetails(boolean success, OrderBean data, String msg, Object extra) {

    }

    @Override
    public void setServiceCharge(boolean success, CostProportionBean data, String msg, Object extra) {

    }

    @Override
    public void setOssUrl(boolean success, OssBean data, String msg, Object extra) {

    }

    @Override
    public void setRegionList(boolean success, List<RegionListBean> data, String msg, Object extra) {

    }

    @Override
    public void setLookingGoods(boolean success, List<OrderBean> data, String msg, Object extra) {

    }

    @Override
    public void setLookingGoodsDetails(boolean success, OrderBean data, String msg, Object extra) {

    }

    @Override
    public void setLookingGoodsSearch(boolean success, OrderSearchBean data, String msg, Object extra) {

    }

    @Override
    public void setBondPrice(boolean success, double data, String msg, Object extra) {

    }

    @Override
    public void setGoodsPremium(boolean success, PremiumBean data, String msg, Object extra) {

    }

    @Override
    public void setAddedServiceList(boolean success, List<AddedServiceBean> data, String msg, Object extra) {

    }

    @Override
    public void submitFeedbackResult(boolean success, Object o, String msg, Object extra) {

    }

    @Override
    public void setCustomerServicePhone(boolean success, String data, String msg, Object extra) {

    }

    @Override
    public void submitLocationResult(boolean success, Object o, String msg, Object extra) {

    }

    @Override
    public void setBannerList(boolean success, List<BannerBean> data, String msg, Object extra) {

    }

    @Override
    public void setBannerDetails(boolean success, BannerBean data, String msg, Object extra) {

    }

    @Override
    public void setArticle(boolean success, ArticleBean data, String msg, Object extra) {

    }

    @Override
    public void invoiceApplyResult(boolean success, Object o, String msg, Object extra) {

    }

    @Override
    public void setCouponNum(boolean success, int data, String msg, Object extra) {

    }

    @Override
    public void setCouponList(boolean success, BaseListResponse<CouponBean> data, String msg, Object extra) {

    }


}
