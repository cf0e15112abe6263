/*
 * Decides, once remote user info is in hand, whether a new trip may start, an unfinished local
 * trip resumes, or the attempt stops. Each decision reads and changes state on the
 * StartingConsoleVM host. Every blocked path logs its reason, ends the trip log and returns.
 * Allowed paths either hand off to one of the host's set-off methods or restore travel state and
 * fire its binding command.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import com.renneTo.carlogbook.bussiness.user.dto.UserInfoDto
import drive.session.DebugLog as DriveTripLogger

/**
 * Preflight checks run with the fetched user info: either continues a local unfinished trip
 * or verifies membership and location before setting off.
 */
class GetUserInfoOnConsume internal constructor(
    private val host: StartingConsoleVM,
    private val remoteUser: UserInfoDto,
    private val onlyContinueUnfinishedTrip: Boolean,
    private val allowPendingStartWithoutLocation: Boolean
) {

    /**
     * Checks run in a fixed order. A trip user id must exist first. After that, an existing local
     * unfinished trip skips the membership and location checks, so a lapsed membership never
     * prevents resuming a trip.
     */
    suspend operator fun invoke() {
        val localUser = host.userRepository.getCurrentUser()
        val localUserId = localUser?.userId
        val tripUserId = host.resolveTripUserId(localUserId, remoteUser)
        // A null or blank id stops the attempt before membership is evaluated, and shows a toast
        // in addition to ending the trip log.
        if (tripUserId.isNullOrBlank()) {
            DriveTripLogger.logDebug("StartingConsoleVM.getUserInfo blocked reason=no_trip_user_id")
            DriveTripLogger.endTrip("出车前置校验失败 reason=no_trip_user_id")
            host.showToast("用户信息获取失败，请重新登录后再试")
            return
        }
        // Computed once and used by both the new-trip and resume branches; null means nothing
        // blocks.
        val membershipBlockReason = host.getMembershipBlockReason(remoteUser)
        DriveTripLogger.logDebug(
            "StartingConsoleVM.getUserInfo resolved tripUserId=$tripUserId " +
                    "localUserId=${localUserId.orEmpty()} remoteId=${remoteUser.id.orEmpty()} " +
                    "remoteUserId=${remoteUser.userId.orEmpty()} " +
                    "membershipBlockReason=${membershipBlockReason.orEmpty()} ${host.buildHomeStateSummary()}"
        )
        if (!host.hasLocalUnfinishedTrip(tripUserId)) {
            // With resume-only mode and nothing to resume, the attempt ends after logging, with no
            // toast or dialog.
            if (onlyContinueUnfinishedTrip) {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.getUserInfo blocked reason=location_denied_no_unfinished_trip " +
                            "userId=$tripUserId"
                )
                DriveTripLogger.endTrip("出车前置校验失败 reason=location_denied_no_unfinished_trip")
                return
            }
            // "not_vip" is matched before the generic non-null check, so non-members get the
            // no-member dialog. Any other reason falls to the next check and opens the expiry
            // dialog.
            if (membershipBlockReason == "not_vip") {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.getUserInfo blocked reason=not_vip userId=${remoteUser.userId}"
                )
                DriveTripLogger.endTrip("出车前置校验失败 reason=not_vip")
                host.customUc.noMemberDialogSingleLiveEvent.call()
                return
            }
            if (membershipBlockReason != null) {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.getUserInfo blocked reason=$membershipBlockReason " +
                            "expireTime=${remoteUser.memberExpireTime}"
                )
                DriveTripLogger.endTrip("出车前置校验失败 reason=$membershipBlockReason")
                host.customUc.membershipExpiredDialogSingleLiveEvent.call()
                return
            }
            // Without a current location, the flag decides between starting a pending trip at once
            // and waiting for a fresh fix that then sets off.
            if (host.currentLocation == null) {
                DriveTripLogger.logDebug(
                    "StartingConsoleVM.getUserInfo no_current_location " +
                            "allowPendingStartWithoutLocation=$allowPendingStartWithoutLocation"
                )
                if (allowPendingStartWithoutLocation) {
                    host.startPendingTripWithoutLocation(tripUserId)
                    return
                }
                host.waitForFreshLocationThenSetOff(
                    tripUserId,
                    "preflight_no_current_location",
                    "正在获取最新定位，获取成功后将自动出车"
                )
                return
            }
            // Reached only when no block reason exists and a current location is available.
            host.setOffImmediately(tripUserId)
            return
        }
        DriveTripLogger.logDebug(
            "StartingConsoleVM.getUserInfo unfinished trip userId=$tripUserId " +
                    "membershipBlockReason=${membershipBlockReason ?: ""}"
        )
        // Resume path: the flag and the start time text come from the local trip record. The state
        // is set whatever the membership result is.
        host.hasUnfinishedLocalTrip = true
        host.setTravelState(host.getLocalTripStartTimeText(tripUserId), true)
        // Only an unblocked membership fires the binding command. Otherwise a status line and a
        // dialog ask the user to finish the open trip first.
        if (membershipBlockReason == null) {
            host.startOrContinueTravelBindingCommand.fire()
        } else {
            host.setTodayTravelStatus(
                "会员已过期，请先完成未收车行程",
                "membership_expired_unfinished_trip"
            )
            host.customUc.finishUnfinishedTripFirstDialogSingleLiveEvent.call()
        }
    }

}
