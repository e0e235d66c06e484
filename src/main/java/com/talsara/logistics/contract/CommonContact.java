package com.talsara.logistics.contract;

import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.RegionListBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class CommonContact {

    /**
     * setBondPrice delivers a primitive double, so a failed call must still pass some number.
     * setRegionList and setBannerList get plain Lists, not paged responses.
     */
    public interface CommonView {
        // 获取客服电话
        void setCustomerServicePhone(boolean success, String phone, String msg, Object object);
        // 获取oss地址
        void setOssUrl(boolean success, OssBean data, String msg, Object object);
        //上传文件
        void uploadFileResult(boolean success, String url, String msg, Object object);
        //提交反馈
        void submitFeedbackResult(boolean success, Object data, String msg, Object object);
        // 获取公共文章详情
        void setArticle(boolean success, ArticleBean data, String msg, Object object);
        // 获取省市县联动列表
        void setRegionList(boolean success, List<RegionListBean> data, String msg, Object object);
        // 获取行业保证保价比例
        void setBondPrice(boolean success, double price, String msg, Object object);
        // 获取轮播图信息
        void setBannerList(boolean success, List<BannerBean> data, String msg, Object object);
        // 获取轮播图详情
        void setBannerDetails(boolean success, BannerBean data, String msg, Object object);
        // 获取抽成比例
        void setServiceCharge(boolean success, CostProportionBean data, String msg, Object object);
    }

    /**
     * Every method returns a raw Observable. getBondPrice takes an int deliveryType while
     * getServiceCharge takes a String deliveryType. uploadFile takes a java.io.File, and its
     * callback reports a String url.
     * submitFeedback sends its images as a list of strings.
     */
    public interface ICommonModel {
        // 获取客服电话
        Observable getCustomerServicePhone();
        // 获取oss地址
        Observable getOssUrl();
        //上传文件
        Observable uploadFile(File file);
        //提交反馈
        Observable submitFeedback(int type, String description,
                                  List<String> imageUrl);
        // 获取公共文章详情
        Observable getArticle(String type);
        // 获取省市县联动列表
        Observable getRegionList();
        // 获取行业保证保价比例
        Observable getBondPrice(int deliveryType);
        // 获取轮播图信息
        Observable getBannerList();
        // 获取轮播图详情
        Observable getBannerDetails(String bannerId);
        // 获取抽成比例
        Observable getServiceCharge(String deliveryType);
    }
}
