/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is not served here, and for the
 * WeChat app behind it, which is a billing service: only the members the app calls. Every payment
 * it is sent ends unpaid, cancelled by the user: the result goes back to the app's
 * <package>.wxapi.WXPayEntryActivity in an Intent, as WeChat delivers it, and handleIntent there
 * hands it to the activity's IWXAPIEventHandler.onResp.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String KEY_COMMAND_TYPE = "_wxapi_command_type";
    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String KEY_ERR_STR = "_wxapi_baseresp_errstr";
    private static final String KEY_PREPAY_ID = "_wxapi_payresp_prepayid";

    private WXAPIFactory() {}

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || registeredAppId == null) {
                    return false;
                }
                Intent result = new Intent()
                        .setComponent(new ComponentName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra(KEY_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX)
                        .putExtra(KEY_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(KEY_PREPAY_ID, ((PayReq) req).prepayId);
                app.startActivity(result);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(KEY_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(KEY_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra(KEY_ERR_STR);
                resp.prepayId = intent.getStringExtra(KEY_PREPAY_ID);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
