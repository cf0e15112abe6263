/*
 * Receives WeChat's callback through both onCreate and onNewIntent. The SDK then calls onResp,
 * which maps the pay result to a PayResultType, posts it, and closes the activity.
 */
package com.renneTo.carlogbook.wxapi

import android.content.Intent
import android.os.Bundle
import app.ui.activity.InjectableActivity
import app.user.session.UserManager
import com.renneTo.carlogbook.base.enums.PayResultType
import com.renneTo.carlogbook.base.model.PayResultDto
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * WeChat starts this activity with a payment's result. The result is posted to
 * UserManager.mutableEvent for the screen that started the payment, and the activity closes.
 */
@AndroidEntryPoint
class WXPayEntryActivity : InjectableActivity(), IWXAPIEventHandler {

    lateinit var userManager: UserManager

    private val api by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The SDK reads the launching intent and calls onReq or onResp on this activity.
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored so that getIntent returns it from now on.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests from WeChat need no action here.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only pay responses are posted; any other type just closes the activity.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only OK and user cancel are told apart. Any other code, such as a general error,
            // becomes FAIL.
            val type = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> PayResultType.SUCCESS
                BaseResp.ErrCode.ERR_USER_CANCEL -> PayResultType.CANCEL
                else -> PayResultType.FAIL
            }
            // The raw errStr and errCode go along with the type, so the receiver can show the
            // SDK's reason.
            userManager.mutableEvent.value = PayResultDto(type, resp.errStr, resp.errCode)
        }
        // The activity closes after every response, posted or not.
        finish()
    }
}
