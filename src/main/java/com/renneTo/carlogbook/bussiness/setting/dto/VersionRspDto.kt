/*
 * Version reply holding minimum and newest version, download url and update text, all nullable
 * strings; as a plain class it gets no data-class equality.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BaseDto

class VersionRspDto(
    var min_version: String? = null,
    var new_version: String? = null,
    var download_url: String? = null,
    var update_explain: String? = null
) : BaseDto()
