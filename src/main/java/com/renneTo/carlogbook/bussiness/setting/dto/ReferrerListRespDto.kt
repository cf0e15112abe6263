/*
 * Pages ReferrerListDto entries by inheriting BasePageResponse with that element type, adding no
 * members.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BasePageResponse

class ReferrerListRespDto : BasePageResponse<ReferrerListDto>()
