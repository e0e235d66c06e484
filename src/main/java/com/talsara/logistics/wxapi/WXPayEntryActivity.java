/*
 * Receives WeChat's payment callback intent and passes it to the SDK through handleIntent, which
 * calls back onResp or onReq. Pay responses are posted on the default EventBus as an EBPayState
 * carrying errCode. Each path ends by finishing the activity, which sets no content view.
 */
package com.talsara.logistics.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talsara.logistics.bean.eventbus.EBPayState;
import com.talsara.logistics.common.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页：微信把支付结果发到这里，转成 EBPayState(errCode) 交给 PayActivity，
 * 然后关闭。errCode 0 成功，-2 用户取消，其他为失败。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api is created here and reused in onNewIntent, which the system only calls on an
        // instance that has already been created.
        api = WXAPIFactory.createWXAPI(this, Constants.WE_CHAT_APP_ID);
        try {
            // 不是微信发来的 Intent 时没有回调，直接关闭
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type post nothing and only close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EBPayState(resp.errCode));
        }
        finish();
    }
}
