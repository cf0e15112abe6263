/*
 * Mutable user and membership data, extending BaseDto, with two derived display strings: an id
 * label and a membership-expiry line whose wording is chosen by getExpireStatus and
 * getRemainingDays.
 */
package com.renneTo.carlogbook.bussiness.user.dto

import androidx.annotation.Keep
import com.renneTo.carlogbook.base.model.BaseDto
import com.renneTo.carlogbook.bussiness.setting.enums.MemberExpireStatus
import com.renneTo.carlogbook.bussiness.setting.util.getExpireStatus
import com.renneTo.carlogbook.extension.getRemainingDays
import java.math.BigDecimal
import kotlin.jvm.JvmField

@Keep
data class UserInfoDto(
    var id: String? = null,
    @JvmField var token: String? = null,
    @JvmField var userId: String? = null,
    var username: String? = null,
    var memberExpireTime: String? = null,
    var amount: BigDecimal? = null,
    var number: String? = null,
    var expireDay: Int? = null,

    var isVip: Boolean? = null,
    var isLifetimeMember: Boolean? = null,
    var memberType: String? = null,
    var memberStartTime: String? = null,
) : BaseDto() {

    /**
     * A null id still gives the prefix, as "INV: ".
     */
    val formatId: String
        get() = "INV: ${id ?: ""}"

    val formatMemberTime: String?
        get() {
            // A null or empty expiry string yields null rather than a message.
            return memberExpireTime?.let {
                if (it.isNotEmpty()) {
                    val status = getExpireStatus(it)
                    // Only the within-7-days status computes remaining days: 3 days gives a
                    // countdown message, while -2 gives an overdue message showing 2 via negation;
                    // any other status shows the plain expiry date.
                    when (status) {
                        MemberExpireStatus.EXPIRES_WITHIN_7_DAYS -> {
                            val days = getRemainingDays(it)
                            if (days >= 0) {
                                "还有${days}天到期: $it"
                            } else {
                                "已过期${-days}天"
                            }
                        }

                        else -> "到期日期: $it"
                    }
                } else null
            }
        }
}
