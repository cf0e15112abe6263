package com.renneTo.carlogbook.bussiness.login.dto

import com.renneTo.carlogbook.base.model.BaseDto

/**
 * @description: 登陆输入类
 */
data class LoginRequestDto(
    var phone: String? = null,
    var code: String? = null
) : BaseDto()
