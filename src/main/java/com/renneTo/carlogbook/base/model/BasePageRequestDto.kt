/*
 * Paging parameters: pageNum defaults to 0 and pageSize to 20.
 */
package com.renneTo.carlogbook.base.model

data class BasePageRequestDto(
    var pageNum: Int = 0, var pageSize: Int = 20
): BaseRequestDto()
