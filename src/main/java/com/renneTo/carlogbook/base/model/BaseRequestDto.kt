package com.renneTo.carlogbook.base.model

/**
 * 基础请求数据对象。
 */
open class BaseRequestDto {
}
