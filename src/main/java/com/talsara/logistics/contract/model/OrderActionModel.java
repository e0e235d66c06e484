/*
 * Forwards actions on an existing order to the HTTP API from HttpRequestManager: choosing an
 * applying driver, confirming pickup, changing the price or the driver, and cancelling. Delivery
 * confirmation, comments and exception reports work differently. Each builds a JSONObject with the
 * order id as "id", plus text and an image array, and CommonUtils turns it into a request body.
 * The other methods pass their string arguments straight through.
 */
package com.talsara.logistics.contract.model;

import com.talsara.logistics.contract.OrderActionContact;
import com.talsara.logistics.processor.http.HttpRequestManager;
import com.talsara.logistics.utils.CommonUtils;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActionModel implements OrderActionContact.IOrderActionModel {

    @Override
    public Observable getApplyDriverList(String orderId) {
        return HttpRequestManager.getHttpAPI().getApplyDriverList(orderId);
    }

    @Override
    public Observable actionConfirmAcceptOrder(String orderId, String driverId) {
        // The chosen driver's id is sent together with the order id, and this model keeps no
        // record of which driver was picked.
        return HttpRequestManager.getHttpAPI().actionConfirmAcceptOrder(orderId,driverId);
    }

    @Override
    public Observable actionConfirmTake(String orderId) {
        return HttpRequestManager.getHttpAPI().actionConfirmTake(orderId);
    }

    @Override
    public Observable actionUpdateBasePrice(String orderId, String price) {
        // The new price goes out as a string, with no formatting or check done here.
        return HttpRequestManager.getHttpAPI().actionUpdateBasePrice(orderId,price);
    }

    @Override
    public Observable actionUpdateDriver(String orderId, String driverId) {
        return HttpRequestManager.getHttpAPI().actionUpdateDriver(orderId,driverId);
    }

    @Override
    public Observable actionOrderCancel(String orderId) {
        return HttpRequestManager.getHttpAPI().actionOrderCancel(orderId);
    }

    @Override
    public Observable actionConfirmDelivery(String orderId, List<String> signImgs, String signUrl) {
        // The order id goes inside the JSON body as "id". The image list becomes a JSON array and
        // the signature URL a string.
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray(signImgs);
        try {
            object.put("id",orderId);
            object.put("confirm_delivery_image",array);
            object.put("confirm_delivery_sign",signUrl);
        } catch (JSONException e) {
            // If a put fails, the error is only printed, and the partly filled body is still sent.
            e.printStackTrace();
        }
        return HttpRequestManager.getHttpAPI().actionConfirmDelivery(CommonUtils.JsonObjectToRequestBody(object));
    }

    @Override
    public Observable actionComment(String orderId, String score, String comment, List<String> imgs) {
        JSONObject object = new JSONObject();
        // Images go under "imageurl" here, while delivery confirmation uses
        // "confirm_delivery_image".
        JSONArray array = new JSONArray(imgs);
        try {
            object.put("id",orderId);
            // The score argument is sent as the rating under "star".
            object.put("star",score);
            object.put("content",comment);
            object.put("imageurl",array) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return HttpRequestManager.getHttpAPI().actionComment(CommonUtils.JsonObjectToRequestBody(object));
    }

    @Override
    public Observable getOrderComment(String orderId) {
        return HttpRequestManager.getHttpAPI().getOrderComment(orderId);
    }

    @Override
    public Observable actionSubmitOrderException(String orderId, String content, List<String> imgs) {
        // The body has the same layout as a comment without the star: id, content, and the image
        // array under "imageurl".
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray(imgs);
        try {
            object.put("id",orderId);
            object.put("content",content);
            object.put("imageurl",array) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return HttpRequestManager.getHttpAPI().actionSubmitOrderException(CommonUtils.JsonObjectToRequestBody(object));
    }

    @Override
    public Observable getOrderException(String orderId) {
        return HttpRequestManager.getHttpAPI().getOrderException(orderId);
    }

    @Override
    public Observable reOrderMoeny(String orderId, String price) {
        // Delegates to the API method ReOrderMoeny, passing the order id and the price string
        // unchanged.
        return HttpRequestManager.getHttpAPI().ReOrderMoeny(orderId,price);
    }

}
