package com.renneTo.carlogbook.base.model

/**
 * 数据传输对象的基本类。
 */
open class BaseDto {
}
