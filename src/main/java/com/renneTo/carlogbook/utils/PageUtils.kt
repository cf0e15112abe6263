/*
 * Reads paging fields from an IPageResponse to decide whether it is the first page, whether the
 * data is empty and whether more pages follow. A null response counts as the first page and as
 * empty data, but as false for the other checks.
 */
package com.renneTo.carlogbook.utils

import com.renneTo.carlogbook.base.model.IPageResponse

object PageUtils {

    /**
     * 判断是否初始页
     */
    fun <T> isFirstPage(result: IPageResponse<T>?): Boolean {
        return (result?.pageNum ?: 1) == 1
    }

    /**
     * 是否全部数据为空
     */
    fun <T> isAllEmpty(result: IPageResponse<T>?): Boolean {
        return result != null && result.total == 0
    }

    /**
     * 是否有更多数据
     */
    fun <T> hasMore(result: IPageResponse<T>?): Boolean {
        // Example: pageNum 2 of totalPage 3 has more, while pageNum 3 of 3, or pageNum 0, does
        // not.
        return result != null && result.pageNum >= 1 && result.pageNum < result.totalPage
    }

    /**
     * 是否单页数据
     */
    fun <T> isSinglePage(result: IPageResponse<T>?): Boolean {
        return result != null && result.totalPage == 1
    }

    /**
     * Unlike isAllEmpty, this checks only the current page's data list, and a null list counts as
     * empty.
     */
    fun <T> isEmpty(result: IPageResponse<T>?): Boolean {
        val data: Collection<T>? = result?.data
        return data == null || data.isEmpty()
    }
}
