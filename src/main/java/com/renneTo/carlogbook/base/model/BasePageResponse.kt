package com.renneTo.carlogbook.base.model

/**
 * Paged response body: one page of rows and the paging counters, as the server sends them.
 */
open class BasePageResponse<T> : IPageResponse<T> {
    override var totalPage: Int = 0
    override var total: Int = 0
    override var pageNum: Int = 0
    override var data: List<T>? = null
}
