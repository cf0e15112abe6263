package com.renneTo.carlogbook.base.model

/**
 * Paged result; getData is an untyped List<*> and may be null.
 */
interface IPageResponse<T> {
    fun getTotalPage() : Int
    fun getTotal() : Int
    fun getPageNum() : Int
    fun getData() :  List<*>?
}
