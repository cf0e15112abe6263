/*
 * Turns a server-signed pay order into a WeChat PayReq and reports whether handing it over
 * started.
 */
package com.renneTo.carlogbook.bussiness.setting.util

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.bussiness.setting.dto.PayRespDto
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatApiUtil {

    /**
     * Hands the server-signed order to WeChat. A missing order field gives INVALID_PARAMETERS and
     * nothing is sent.
     */
    fun sendPayment(application: Application, response: PayRespDto?, appId: String): WeChatPaymentLaunchResult {
        // A null response leaves every order field null, and the check below catches that.
        val req = PayReq().apply {
            this.appId = appId
            partnerId = response?.partnerid
            prepayId = response?.prepayid
            packageValue = response?.packageX
            nonceStr = response?.noncestr
            timeStamp = response?.timestamp
            sign = response?.sign
        }
        // A null or blank field counts as missing, e.g. an empty sign. The appId itself is not
        // checked.
        if (listOf(req.partnerId, req.prepayId, req.packageValue, req.nonceStr, req.timeStamp, req.sign).any { it.isNullOrBlank() }) {
            return WeChatPaymentLaunchResult.INVALID_PARAMETERS
        }
        return try {
            val api = WXAPIFactory.createWXAPI(application, appId, true)
            api.registerApp(appId)
            // sendReq returning false gives SEND_REJECTED, which is kept apart from FAILED, the
            // result of a thrown exception.
            if (api.sendReq(req)) WeChatPaymentLaunchResult.SENT else WeChatPaymentLaunchResult.SEND_REJECTED
        } catch (e: Exception) {
            LogUtils.e("WeChatApiUtil", "sendPayment failed", e)
            WeChatPaymentLaunchResult.FAILED
        }
    }
}
