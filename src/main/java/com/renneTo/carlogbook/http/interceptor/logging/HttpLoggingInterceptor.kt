/*
 * The class holds only a nested Level enum with four logging levels.
 */
package com.renneTo.carlogbook.http.interceptor.logging

/**
 * 网络请求日志拦截器
 */
class HttpLoggingInterceptor {

    /** 日志级别 */
    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }
}
