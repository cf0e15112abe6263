package com.renneTo.carlogbook.bussiness.setting.enums

/**
 * 卡片切换动画模式
 */
enum class CardAnimationMode {
    /**
     * 无动画,直接切换
     */
    NONE,

    /**
     * 淡入淡出动画
     */
    FADE,

    /**
     * 滑动动画
     */
    SLIDE
}
