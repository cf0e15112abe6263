package com.renneTo.carlogbook.base.model

/**
 * 基础返回类，用于封装API响应的基本结构。
 * @param T 返回数据的类型。
 * @property code 状态码，0表示成功，其他值表示失败。
 * @property msg 消息描述。
 * @property data 返回的数据对象，可能为null。
 */
data class BaseResponseDto<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null
) : BaseDto() {
    /**
     * 判断请求是否成功。
     * @return Boolean 如果code为0，则返回true，表示成功；否则返回false。
     */
    val isSuccess get() = code == 0
}
