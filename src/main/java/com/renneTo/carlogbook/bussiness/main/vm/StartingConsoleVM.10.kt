package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.base.vm.LoadingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.SingleLiveEvent
import app.location.LocationCallback

@HiltViewModel
class StartingConsoleVM @Inject constructor() : LoadingViewModel(), LocationCallback {

    /**
     * TIMEOUT and ERROR are separate terminal outcomes, distinct from LOCATING.
     */
    enum class LocationReadyState {
        LOCATING,
        READY,
        TIMEOUT,
        ERROR
    }

    /**
     * The defaults describe a quiet status: no message, not highlighted, INFO severity.
     */
    data class HomeLocationStatusViewState(
        val message: String? = null,
        val highlighted: Boolean = false,
        val severity: HomeLocationStatusSeverity = HomeLocationStatusSeverity.INFO
    )

    /**
     * All but the last field are var, so replacing one orphans observers registered on the old
     * event instance.
     */
    class UIChangeLiveData {
        var showBillRecordDialogSingleLiveEvent = SingleLiveEvent()
        var toSettingPageSingleLiveEvent = SingleLiveEvent()
        var toDashboardPageSingleLiveEvent = SingleLiveEvent()
        var requestHomeLocationPermissionSingleLiveEvent = SingleLiveEvent()
        var toDashboardForUnfinishedTripSingleLiveEvent = SingleLiveEvent()
        var noMemberDialogSingleLiveEvent = SingleLiveEvent()
        var membershipExpiredDialogSingleLiveEvent = SingleLiveEvent()
        var finishUnfinishedTripFirstDialogSingleLiveEvent = SingleLiveEvent()
        var showCostSettingRequiredDialogSingleLiveEvent = SingleLiveEvent()
        val showUserCostSettingSingleLiveEvent = SingleLiveEvent()
    }
}
