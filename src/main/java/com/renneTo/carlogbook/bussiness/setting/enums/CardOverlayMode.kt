package com.renneTo.carlogbook.bussiness.setting.enums

/**
 * 卡片蒙层模式
 */
enum class CardOverlayMode {
    /**
     * 预加载模式
     */
    PRELOAD,

    /**
     * 完整模式
     */
    FULL
}
