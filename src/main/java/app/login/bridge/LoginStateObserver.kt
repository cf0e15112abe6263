/*
 * Whenever an observed property changes, re-reads the SMS-input event and the agreement flag and
 * passes both to the activity to update the login button.
 */
package app.login.bridge

import androidx.databinding.Observable

import com.renneTo.carlogbook.bussiness.login.view.LoginActivity

class LoginStateObserver(
    val activity: LoginActivity
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // A null value on either flag counts as false.
        val phoneAndSmsInputFinished =
            activity.viewModel.customUc.phoneAndSmsInputFinishedSingleLiveEvent.value == true
        val agreementChecked = activity.viewModel.isAgreementChecked.get() == true
        activity.updateLoginButtonState(
            phoneAndSmsInputFinished,
            agreementChecked
        )
    }
}
