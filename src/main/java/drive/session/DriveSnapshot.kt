/*
 * Holds a driving session's checkpoint state after it is read back: user, driving flag, start time
 * and locations, distances split by road type, uncharged distance, emaSpeed, accuracy and per-km
 * costs. describe turns it into a single line of key=value text.
 */
package drive.session

import android.location.Location
import com.renneTo.carlogbook.bussiness.main.enmus.RoadType
import java.math.BigDecimal

/**
 * 检查点读取后的领域对象。
 *
 * 检查点里 Location 相关的一组字段在读取阶段已组装成 Location。
 *
 * @property driveStartLocation 行程起点
 * @property lastLocation 上一个定位点
 */
data class DriveSnapshot(
    val userId: String?,
    val driving: Boolean,
    val hasSavedOutEvent: Boolean,
    val driveStartTime: Long,
    val driveStartLocation: Location?,
    val lastLocation: Location?,
    val lastLocationTime: BigDecimal,
    val totalDistance: BigDecimal,
    val totalTime: BigDecimal,
    val highwayDistance: BigDecimal,
    val cityDistance: BigDecimal,
    val currentRoadType: RoadType,
    val unchargedDistance: BigDecimal,
    val emaSpeed: BigDecimal,
    val accuracy: BigDecimal?,
    val highwayCostPerKm: BigDecimal?,
    val cityCostPerKm: BigDecimal?
) {
    /**
     * 返回快照摘要文本。
     */
    fun describe(): String {
        // A null userId prints as empty, while null accuracy or costs print as "null". The
        // locations appear only as presence flags, never coordinates. Some keys differ from field
        // names, such as isDriving, hasSavedOut, city and cityCost.
        return "userId=${userId.orEmpty()} isDriving=$driving hasSavedOut=$hasSavedOutEvent startTime=$driveStartTime hasStartLocation=${driveStartLocation != null} hasLastLocation=${lastLocation != null} lastLocationTime=$lastLocationTime totalDistance=$totalDistance totalTime=$totalTime city=$cityDistance highway=$highwayDistance road=$currentRoadType uncharged=$unchargedDistance emaSpeed=$emaSpeed accuracy=$accuracy cityCost=$cityCostPerKm highwayCost=$highwayCostPerKm"
    }
}
