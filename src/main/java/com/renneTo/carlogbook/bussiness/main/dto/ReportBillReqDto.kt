/*
 * Wraps a list of BillReportDto entries into one BaseDto request object.
 */
package com.renneTo.carlogbook.bussiness.main.dto

import com.renneTo.carlogbook.base.model.BaseDto

data class ReportBillReqDto(
    val data:List<BillReportDto>,
): BaseDto()
