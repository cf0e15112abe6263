/*
 * Updates the activity's SMS button every second with the whole seconds left, then restores its
 * label and makes it clickable once the countdown ends.
 */
package app.login.bridge

import android.os.CountDownTimer

import com.renneTo.carlogbook.bussiness.login.view.LoginActivity

import java.util.Locale

class LoginCountdownTimer(
    val activity: LoginActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59800 ms shows 59.
        activity.binding.tvGetSms.text = String.format(
            Locale.CHINA,
            "%d秒",
            millisUntilFinished / 1000
        )
    }

    override fun onFinish() {
        activity.binding.tvGetSms.text = "重新获取"
        activity.binding.tvGetSms.isClickable = true
    }
}
