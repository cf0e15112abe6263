package com.renneTo.carlogbook.base.model

/**
 * Paged result; data may be null.
 */
interface IPageResponse<T> {
    val totalPage : Int
    val total : Int
    val pageNum : Int
    val data :  List<T>?
}
