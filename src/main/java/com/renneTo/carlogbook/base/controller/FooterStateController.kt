/*
 * Declares five footer states, each with a Chinese display label.
 */
package com.renneTo.carlogbook.base.controller

class FooterStateController {
    enum class State(val label: String) {
        NONE("无"), LOADING("加载中"), NO_MORE("没有更多"), EMPTY("空数据"), RETRY("加载失败")
    }
}
