package drive.session

import android.app.Application
import android.location.Location
import androidx.room.Room
import com.renneTo.carlogbook.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The trip engine as SwitchingProvider builds it (scope, snapshot store, context), fed with fixes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveSessionManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /** The checkpoint table of the app's own database (Room's AppDatabase_Impl), in memory. */
    private val dao = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().driveSessionCheckpointDao()
    private val store = DriveSessionSnapshotStore(context, dao)

    private fun engine() = DriveSessionManager(CoroutineScope(Dispatchers.IO), store, context)

    private fun fix(latitude: Double, time: Long, accuracy: Float = 10f) = Location("gps").apply {
        this.latitude = latitude
        longitude = 121.0
        this.accuracy = accuracy
        this.time = time
    }

    /** Ten steps of 0.001° latitude (about 111 m each), one every 10 s. */
    private fun drive(engine: DriveSessionManager) {
        val start = System.currentTimeMillis()
        for (i in 0..10) engine.onLocationUpdate(fix(31.0 + i * 0.001, start + i * 10_000L))
    }

    @Test
    fun fixesAlongARouteGrowDistanceAndTime() {
        val engine = engine()
        engine.updateUserId("7")
        engine.startSession(pendingStartCalibration = false, saveOutNow = false)
        drive(engine)
        assertTrue(engine.driving)
        assertEquals(1109.0, engine.totalDistance.toDouble(), 10.0)
        assertTrue(engine.totalTime.toLong() >= 100_000L)
    }

    @Test
    fun jumpsCoarseAndOutOfOrderFixesAddNoDistance() {
        val engine = engine()
        engine.startSession(pendingStartCalibration = false, saveOutNow = false)
        val start = System.currentTimeMillis()
        engine.onLocationUpdate(fix(31.0, start))
        engine.onLocationUpdate(fix(31.1, start + 10_000L))            // 11 km in 10 s: a jump
        engine.onLocationUpdate(fix(31.001, start + 20_000L, 500f))    // accuracy past 200 m
        engine.onLocationUpdate(fix(31.001, start - 5_000L))           // older than the last fix
        assertEquals(0, engine.totalDistance.signum())
    }

    @Test
    fun anUnfinishedTripIsRestoredFromItsSnapshot() {
        val engine = engine()
        engine.updateUserId("7")
        engine.startSession(pendingStartCalibration = false, saveOutNow = false)
        drive(engine)
        val distance = engine.totalDistance
        // A new engine, as after the process was recreated; the snapshot is written in the background.
        var restarted = engine()
        for (i in 0 until 50) {
            Thread.sleep(100)
            restarted = engine()
            if (runBlocking { restarted.restoreSnapshot("7") } && restarted.totalDistance.compareTo(distance) == 0) break
        }
        assertTrue(restarted.driving)
        assertEquals(0, restarted.totalDistance.compareTo(distance))
    }
}
