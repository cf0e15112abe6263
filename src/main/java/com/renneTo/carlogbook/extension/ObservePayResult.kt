/*
 * Subscribes a lifecycle owner to UserManager's payment-result events and shows a tip for each
 * result. The optional success callback runs only after a successful payment.
 */
package com.renneTo.carlogbook.extension

import androidx.lifecycle.LifecycleOwner
import com.renneTo.carlogbook.base.enums.PayResultType
import com.renneTo.carlogbook.base.model.PayResultDto
import com.renneTo.carlogbook.utils.SmartTipUtils
import app.user.session.UserManager

 fun LifecycleOwner.observePayResult(userManager: UserManager, onSuccess: (() -> Unit)? = null) {
    userManager
        .mutableEvent
        .observe(this) { payResult ->
            handlePayResult(this, onSuccess, payResult)
        }
}

 private fun handlePayResult(lifecycleOwner: LifecycleOwner, function: (() -> Unit)?, payResult: PayResultDto) {
    when (payResult.resultType) {
        PayResultType.SUCCESS -> {
            SmartTipUtils.show(lifecycleOwner, "支付成功！" )
            function?.invoke()
         }
        PayResultType.FAIL -> {
            SmartTipUtils.show(lifecycleOwner, "支付失败：" + payResult.message)
         }
        PayResultType.CANCEL -> {
            SmartTipUtils.show(lifecycleOwner, "支付取消")
         }
        // A null result type is shown as an abnormal outcome, together with the message carried in
        // the result.
        null -> {
         SmartTipUtils.show(lifecycleOwner, "支付异常：" + payResult.message)
        }
    }
}
