package com.renneTo.carlogbook.bussiness.main.debug

/**
 * 调试路线的场景
 */
enum class DebugRouteReplayScenario(val title: String) {
    /**
     * 一公里城市样本
     */
    ONE_KM_CITY("1km 城市路线"),
    /**
     * 5 km 综合样本
     */
    FIVE_KM_MIXED("5km 综合路线"),
    /**
     * 拥堵/低速样本
     */
    TRAFFIC_JAM("拥堵低速路线"),
    /** GPS 跳点样本 */
    GPS_JUMP("GPS 跳点路线"),
    /** 断点恢复样本 */
    BREAKPOINT_RECOVERY("断点恢复路线"),
    /**
     * 强断点恢复样本
     */
    FORCED_BREAKPOINT_RECOVERY("强断点恢复路线"),
    /**
     * 全场景回归样本
     */
    FULL_COVERAGE("全场景回归路线")
}
