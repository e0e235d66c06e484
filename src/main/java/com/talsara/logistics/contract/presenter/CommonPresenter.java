/*
 * Runs the app's shared lookups and submissions through CommonModel and hands each outcome to the
 * CommonContact.CommonView that getView obtains. Each public request follows the same path. It may
 * first register a progress dialog with setPd, then asks the model for a stream, passes it through
 * the base presenter's composeFunction, and subscribes an observer. The observer's success and
 * error callbacks call a view setter with (status, data, message, extra). Every callback that
 * reaches the view first checks that a view is still attached, so a late response is dropped.
 * getServiceCharge also writes its result into static fields of GymooApplication.
 */
package com.talsara.logistics.contract.presenter;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.talsara.logistics.application.GymooApplication;
import com.talsara.logistics.bean.ArticleBean;
import com.talsara.logistics.bean.BannerBean;
import com.talsara.logistics.bean.CostProportionBean;
import com.talsara.logistics.bean.OssBean;
import com.talsara.logistics.bean.RegionListBean;
import com.talsara.logistics.contract.CommonContact;
import com.talsara.logistics.contract.model.CommonModel;
import com.talsara.logistics.processor.http.response.FileResponse;
import com.talsara.logistics.processor.http.response.rxjava.BaseObserverEntityNormalHttp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * V is the view type held by BasePresenter, but getView casts it to CommonContact.CommonView, so
 * any view attached to this presenter must implement that interface.
 */
public class CommonPresenter<V> extends BasePresenter<V> {

    /**
     * Each presenter instance creates its own CommonModel, which builds every request stream used
     * below.
     */
    CommonContact.ICommonModel model = new CommonModel();

    public void getOssUrl() {
        // The observer gets no dialog and setPd is not called, so this request runs without the
        // progress dialog that the dialog-taking methods further down use.
        model.getOssUrl().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<OssBean>(null) {
            @Override
            public void onHandleSuccess(OssBean bean) {
                // obtainView can return null once the view is gone, and this check stops a late
                // response from reaching it.
                if (getView() == null)
                    return;
                getView().setOssUrl(true, bean, null, null);
            }

            // On failure the view gets status false and a null result, as for the article call.
            // The banner list and banner details calls give the view no failure callback.
            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setOssUrl(false, null, message, null);
            }
        });
    }

    /**
     * 获取官方电话
     */
    public void getCustomerServicePhone() {
        model.getCustomerServicePhone().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<String>(null) {
            @Override
            public void onHandleSuccess(String phone) {
                if (getView() == null)
                    return;
                getView().setCustomerServicePhone(true, phone, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                // Unlike getOssUrl, the error message is not passed on; the view only receives
                // status false.
                getView().setCustomerServicePhone(false, null, null, null);
            }
        });
    }

    /**
     * 获取服务费
     *
     * @param delivery_type 配送类型
     */
    public void getServiceCharge(int delivery_type) {
        // The int type is sent to the model as a string, for example 1 becomes "1".
        model.getServiceCharge("" + delivery_type).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<CostProportionBean>(null) {
            @Override
            public void onHandleSuccess(CostProportionBean costProportionBean) {
                if (getView() == null)
                    return;
                // Types 0 and 1 fill two separate static caches on GymooApplication, and any other
                // type is only forwarded. The cache write comes after the view check, so a
                // response that arrives with no view is not cached either.
                if (delivery_type == 0)
                    GymooApplication.costProportionCooplingBean = costProportionBean;
                else if (delivery_type == 1)
                    GymooApplication.costProportionCompleteBean = costProportionBean;
                // delivery_type is echoed as the extra argument on both paths, so the view can
                // tell which type a result belongs to.
                getView().setServiceCharge(true, costProportionBean, null, delivery_type);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setServiceCharge(false, null, null, delivery_type);
            }
        });
    }

    public void getBannerList() {
        // This request also runs without a dialog, and on error it reaches the base handler only.
        model.getBannerList().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<List<BannerBean>>(null) {
            @Override
            public void onHandleSuccess(List<BannerBean> bannerBeanList) {
                if (getView() == null)
                    return;
                getView().setBannerList(true, bannerBeanList, null, null);

            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
            }
        });
    }

    public void getBannerDetails(Dialog pd, String banner_id) {
        // setPd hands the dialog to the base presenter before the request starts, and the same
        // dialog is passed to the observer.
        setPd(pd);
        model.getBannerDetails(banner_id).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<BannerBean>(pd) {
            @Override
            public void onHandleSuccess(BannerBean bannerBean) {
                if (getView() == null)
                    return;
                getView().setBannerDetails(true, bannerBean, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
            }
        });
    }

    public void getArticle(Dialog pd, String type) {
        setPd(pd);
        model.getArticle(type).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<ArticleBean>(pd) {
            @Override
            public void onHandleSuccess(ArticleBean articleBean) {
                if (getView() == null)
                    return;
                getView().setArticle(true, articleBean, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setArticle(false, null, message, null);
            }
        });
    }

    public void submitFeedback(Dialog pd, int type, String content, List<String> image_path_list) {
        setPd(pd);
        model.submitFeedback(type, content, image_path_list).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<Boolean>(pd) {
            @Override
            public void onHandleSuccess(Boolean result) {
                if (getView() == null)
                    return;
                // The server's Boolean becomes the status. A false reply and a failed request
                // therefore both reach the view as false and cannot be told apart there.
                getView().submitFeedbackResult(result, null, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().submitFeedbackResult(false, null, null, null);
            }
        });
    }

    public void getRegionList(Dialog pd) {
        setPd(pd);
        model.getRegionList().compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<List<RegionListBean>>(pd) {
            @Override
            public void onHandleSuccess(List<RegionListBean> regionListBeanList) {
                if (getView() == null)
                    return;
                getView().setRegionList(true, regionListBeanList, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setRegionList(false, null, null, null);
            }
        });
    }

    public void getBondPrice(Dialog pd, int delivery_type) {
        setPd(pd);
        // Unlike getServiceCharge, the delivery type is passed to the model as an int.
        model.getBondPrice(delivery_type).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<String>(pd) {
            @Override
            public void onHandleSuccess(String bond_price_str) {
                if (getView() == null)
                    return;
                // The price arrives as text and is parsed here. If parsing fails, the view gets
                // status false with price 0. For example, "500.00" gives (true, 500.0), while ""
                // or null throws inside parseDouble, is caught, and gives (false, 0).
                double bond_price = 0;
                boolean conversionResult = true;
                try {
                    bond_price = Double.parseDouble(bond_price_str);
                } catch (Exception e) {
                    conversionResult = false;
                }
                getView().setBondPrice(conversionResult, bond_price, null, null);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                getView().setBondPrice(false, 0, null, null);
            }
        });
    }

    /**
     * Convenience overload that tags the upload with code 0, which the view receives as "0".
     */
    public void uploadFile(Dialog pd, Uri localUri, String file_name, String file_path) {
        uploadFile(pd, localUri, file_name, file_path, 0);
    }

    /**
     * 上传文件
     */
    public void uploadFile(Dialog pd, Uri localUri, String file_name, String file_path, final int code) {
        // Only file_path decides which file is sent. The code (for example 3 becomes "3") and
        // localUri are echoed back so the view can match the result to the item that started the
        // upload.
        setPd(pd);
        File file = new File(file_path);
        // The observer receives the presenter's pd field rather than the pd parameter.
        model.uploadFile(file).compose(composeFunction).subscribe(new BaseObserverEntityNormalHttp<FileResponse>(this.pd) {
            @Override
            public void onHandleSuccess(FileResponse fileResponse) {
                if (getView() == null)
                    return;
                // On success the view receives the server-side image path from the FileResponse as
                // its data.
                getView().uploadFileResult(true, fileResponse.getImage_path(), "" + code, localUri);
            }

            @Override
            public void onHandleError(int errorCode, String message) {
                super.onHandleError(errorCode, message);
                if (getView() == null)
                    return;
                // On failure localUri is still returned so the view knows which upload failed, but
                // the code is not.
                getView().uploadFileResult(false, null, null, localUri);
            }
        });
    }

    private File copyFromUri(Uri fileUri, String file_name) {
        File cache_dir = new File(GymooApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "cache");
        if (!cache_dir.exists()) cache_dir.mkdirs();
        String target_file_name = TextUtils.isEmpty(file_name) ? "temp" : file_name;
        File target_file = new File(cache_dir.getAbsolutePath() + File.separator + target_file_name);
        try {
            InputStream fis = GymooApplication.getContext().getContentResolver().openInputStream(fileUri);
            OutputStream fos = new FileOutputStream(target_file);
            byte[] buf = new byte[1024];
            int bytesRead;
            try {
                while ((bytesRead = fis.read(buf)) != -1)
                    fos.write(buf, 0, bytesRead);
            } catch (Exception e) {

            } finally {
                fis.close();
                fos.close();
            }
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        return target_file;
    }

    /**
     * Casts the base presenter's view to CommonView. A view of another type causes a
     * ClassCastException at the first callback that reaches this method.
     */
    private CommonContact.CommonView getView() {
        return (CommonContact.CommonView) obtainView();
    }
}
