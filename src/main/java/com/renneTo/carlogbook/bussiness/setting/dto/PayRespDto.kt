/*
 * Holds payment parameters Gson reads from JSON; each annotated field accepts its lowercase key or
 * a camel-case alternate, and only the lowercase key is written.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.google.gson.annotations.SerializedName
import com.renneTo.carlogbook.base.model.BaseDto

data class PayRespDto(
    @SerializedName(value = "appid", alternate = ["appId"])
    var appid: String? = null,
    @SerializedName(value = "noncestr", alternate = ["nonceStr"])
    var noncestr: String? = null,
    @SerializedName(value = "package", alternate = ["packageX"])
    var packageX: String? = null,
    @SerializedName(value = "partnerid", alternate = ["partnerId"])
    var partnerid: String? = null,
    @SerializedName(value = "prepayid", alternate = ["prepayId"])
    var prepayid: String? = null,
    @SerializedName(value = "timestamp", alternate = ["timeStamp"])
    var timestamp: String? = null,
    var sign: String? = null
) : BaseDto()
