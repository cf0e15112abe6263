/*
 * Invokes the OUT save handler, then, holding the manager's state lock, updates its flags only
 * while this job is still the active one; a successful save may trigger a restart of driving.
 */
package drive.session

import com.renneTo.carlogbook.bussiness.main.db.entity.UserEventEntity
import drive.session.DebugLog as DriveTripLogger
import kotlinx.coroutines.Job

/** 保存 OUT 事件的协程体。 */
class SaveOutCoroutine(private val manager: DriveSessionManager, private val outEvent: UserEventEntity) {

        /** 执行本协程的 Job，由调用方在启动之后赋值，运行时才读取。 */
        lateinit var job: Job

        suspend fun run() {
            var error: Throwable? = null
            var shouldContinueDriving = false
            try {
                DriveTripLogger.logEvent("DriveSessionManager.saveOut before", outEvent)
                // A null handler is skipped, which leaves error null and counts as success.
                manager.saveOutHandler?.invoke(outEvent)
            } catch (t: Throwable) {
                error = t
            }
            if (error == null) {
                synchronized(manager.stateLock) {
                    // This identity check drops the result of a job that has since been replaced,
                    // so a stale save cannot mark OUT as saved.
                    if (manager.activeJob === job) {
                        manager.hasSavedOut = true
                        shouldContinueDriving = manager.driving
                    }
                }
                DriveTripLogger.logEvent("DriveSessionManager.saveOut success", outEvent)
            }
            if (error != null) {
                DriveTripLogger.logActive("OUT 保存失败：${error.message}")
            }
            // This runs after both success and failure, so the saving flag is cleared either way.
            synchronized(manager.stateLock) {
                if (manager.activeJob === job) {
                    manager.savingOut = false
                    manager.activeJob = null
                }
            }
            if (shouldContinueDriving) {
                // 保存 OUT 期间已重新判定为行车状态，则重新开车。
                manager.restartDrive(alreadyStopping = true)
            }
        }
    }
