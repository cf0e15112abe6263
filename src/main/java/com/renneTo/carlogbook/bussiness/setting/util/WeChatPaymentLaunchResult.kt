package com.renneTo.carlogbook.bussiness.setting.util

/**
 * How handing a payment order to WeChat went; the payment result itself comes later through
 * WXPayEntryActivity.
 */
enum class WeChatPaymentLaunchResult {
    SENT, INVALID_PARAMETERS, SEND_REJECTED, FAILED
}
