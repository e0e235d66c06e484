/*
 * Watches every response passing through the OkHttp chain. When the server answers 401, it opens
 * the login screen from the topmost tracked activity, then passes the response on unchanged. The
 * two private helpers rebuild request bodies: one re-sends a form or multipart body with an
 * accessToken field added, and the other builds a multipart form from a map.
 */
package com.talsara.logistics.processor.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talsara.logistics.application.ActivityStackManager;
import com.talsara.logistics.utils.L;
import com.talsara.logistics.view.activity.user.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        L.d("response.code=" + response.code());
        // A 401 is neither retried nor swallowed, so the caller still receives the unauthorized
        // response. The login screen starts only when at least one activity is tracked.
        if (response.code() == 401) {
            // 未授权时跳转到登录页
            if(ActivityStackManager.getInstance().getActivitySize()>0){
                Activity activity=ActivityStackManager.getInstance().getTopActivity();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }
        return response;
    }

    private Response reloadToken(Chain chain, Request request, String newToken) throws IOException {
        RequestBody newFormBody;
        if (request.body() instanceof FormBody) {
            FormBody.Builder builder = new FormBody.Builder();
            FormBody newBody = (FormBody) request.body();
            for (int i = 0; i < newBody.size(); i++) {
                // Copying stops at the first field named accessToken, so that field and every
                // field after it are left out. For example, fields a, accessToken, b become a
                // followed by the new accessToken.
                if (TextUtils.equals(newBody.encodedName(i), "accessToken")) {
                    break;
                }
                L.d(newBody.encodedName(i));
                L.d(newBody.encodedValue(i));
                builder.addEncoded(newBody.encodedName(i), newBody.encodedValue(i));
            }
            // The token is URL-encoded here because addEncoded expects values that are already
            // form-encoded.
            builder.addEncoded("accessToken", URLEncoder.encode(newToken));
            newFormBody = builder.build();
        } else if (request.body() instanceof MultipartBody) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            List<MultipartBody.Part> parts = ((MultipartBody) request.body()).parts();
            builder.setType(MultipartBody.FORM);
            for (MultipartBody.Part part : parts) {
                builder.addPart(part);
            }
            // All existing parts are kept as they are, and one more accessToken part is added
            // after them.
            builder.addFormDataPart("accessToken", URLEncoder.encode(newToken));
            newFormBody = builder.build();
        } else {
            newFormBody = null;
        }

        // The rebuilt request keeps the original URL and headers but is sent as a POST with the
        // new body.
        return chain.proceed(chain.request().newBuilder().post(newFormBody).build());
    }

    private RequestBody appendBody(Map<String, Object> body) {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (body == null || body.isEmpty()) return multipartBody.build();

        for (Map.Entry entry : body.entrySet()) {
            // Entries whose value is null produce no part.
            if (entry.getValue() != null) {
                if (entry.getValue() instanceof File) {
                    File file = (File) entry.getValue();
                    // A File value becomes a file part named by the map key, carrying the file's
                    // own name and a multipart/form-data content type.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    multipartBody.addFormDataPart((String) entry.getKey(), file.getName(), requestBody);
                } else {
                    // Any other value is sent as a plain form-data part holding its toString()
                    // text, with no content type.
                    multipartBody.addPart(Headers.of(new String[]{"Content-Disposition", "form-data; name=\"" + (String) entry.getKey() + "\""}), RequestBody.create((MediaType) null, entry.getValue().toString()));
                }
            }
        }

        return multipartBody.build();
    }
}
