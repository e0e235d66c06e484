/*
 * Forwards shared lookups such as banners, articles, regions, charges and the customer service
 * phone to the HTTP API from HttpRequestManager. Two methods build a body first. Feedback is
 * wrapped in a JSONObject that CommonUtils turns into a request body, and an upload compresses the
 * file and sends it as a multipart form part. Each method returns the API's Observable, except
 * that a missing file gets an error Observable.
 */
package com.talsara.logistics.contract.model;

import com.nanchen.compresshelper.CompressHelper;
import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.CommonUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonModel implements CommonContact.ICommonModel {

    @Override
    public Observable getOssUrl() {
        return HttpRequestManager.getHttpAPI().getOssUrl();
    }

    @Override
    public Observable getCustomerServicePhone() {
        return HttpRequestManager.getHttpAPI().getCustomerServicePhone();
    }

    @Override
    public Observable getServiceCharge(String deliveryType) {
        return HttpRequestManager.getHttpAPI().getServiceCharge(deliveryType);
    }

    @Override
    public Observable getBannerList() {
        return HttpRequestManager.getHttpAPI().getBannerList();
    }

    @Override
    public Observable submitFeedback(int type, String content, List<String> imgUrls) {
        // The image URL list becomes a JSON array under "image_url", next to the numeric type and
        // the text content.
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray(imgUrls);
        try {
            object.put("type",type);
            object.put("content",content);
            object.put("image_url",array) ;
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever keys
            // were put before it.
            e.printStackTrace();
        }
        return HttpRequestManager.getHttpAPI().submitFeedback(CommonUtils.JsonObjectToRequestBody(object));
    }

    @Override
    public Observable getBannerDetails(String bannerId) {
        return HttpRequestManager.getHttpAPI().getBannerDetails(bannerId);
    }

    @Override
    public Observable getArticle(String type) {
        return HttpRequestManager.getHttpAPI().getArticle(type);
    }

    @Override
    public Observable getBondPrice(int deliveryType) {
        return HttpRequestManager.getHttpAPI().getBondPrice(deliveryType);
    }

    @Override
    public Observable getRegionList() {
        return HttpRequestManager.getHttpAPI().getRegionList();
    }

    @Override
    public Observable uploadFile(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Only an existing regular file is compressed and attached. Otherwise a failing
        // Observable is returned, since OkHttp's build() throws for a multipart body with no parts.
        if (file.exists() && file.isFile()){
            // The compressed copy, made with the application context, is what gets uploaded, and
            // its own name becomes the form file name under the field "file".
            File compressFile = CompressHelper.getDefault(GymooApplication.getContext()).compressToFile(file);
            RequestBody requestBody  = RequestBody.create(MediaType.parse("multipart/form-data"),compressFile);
            builder.addFormDataPart("file",compressFile.getName(),requestBody);
        } else {
            return Observable.error(new IllegalArgumentException("Not an existing file: " + file));
        }
        // Building the body checks the parts, and then only its parts list is handed to the API.
        List<MultipartBody.Part> parts = builder.build().parts();
        return HttpRequestManager.getHttpAPI().uploadFile(parts);
    }


}
