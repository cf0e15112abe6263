package model

/**
 * GPS精度信息数据类
 * @property percent 精度百分比
 * @property level 精度等级描述
 * @property accuracy 精度值
 */
data class GpsAccuracyInfo(
    val percent: Int,
    val level: String,
    val accuracy: Float
)
