/*
 * Maps each AddressError to a fixed user-facing Chinese message. A null error gives an empty
 * string, so callers can pass a missing error straight through. The when has no else branch, so
 * adding an enum value stops compilation until the new value gets a message.
 */
@file:JvmName("LocationAddressHelperKt")

package com.renneTo.carlogbook.location.geocoding

/**
 * 获取地址错误对应的提示文案
 */
fun getErrorMessage(error: LocationAddressHelper.AddressError?): String {
	return when (error) {
		null -> ""
		LocationAddressHelper.AddressError.GEOCODER_NOT_AVAILABLE -> "设备不支持地址解析服务"
		LocationAddressHelper.AddressError.TIMEOUT -> "获取位置超时，请检查网络"
		LocationAddressHelper.AddressError.NO_RESULT -> "未能获取到当前位置地址"
		LocationAddressHelper.AddressError.INVALID_ARGUMENT -> "定位参数异常，请重新定位"
		LocationAddressHelper.AddressError.UNKNOWN -> "地址获取失败，请稍后重试"
	}
}
