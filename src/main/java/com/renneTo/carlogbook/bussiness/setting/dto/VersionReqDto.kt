/*
 * Version request whose type defaults to "android" unless a caller passes another value.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BaseDto

data class VersionReqDto(
    var type: String? = "android"
) : BaseDto()
