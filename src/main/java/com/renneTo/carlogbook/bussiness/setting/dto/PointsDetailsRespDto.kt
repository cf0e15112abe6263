/*
 * Pages of PointsDetailsDto records, adding nothing to BasePageResponse.
 */
package com.renneTo.carlogbook.bussiness.setting.dto

import com.renneTo.carlogbook.base.model.BasePageResponse

class PointsDetailsRespDto : BasePageResponse<PointsDetailsDto>() {
}
