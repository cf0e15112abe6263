package app.db.write

import androidx.compose.runtime.l2_2
import androidx.compose.ui.layout.z_2
import androidx.lifecycle.l_2
import androidx.room.AmbiguousColumnResolver
import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renneTo.carlogbook.bussiness.main.view.customview.CommonNeumorphicBoxKt
import com.renneTo.carlogbook.bussiness.main.view.customview.SlideToUnlockViewComposeKt
import com.renneTo.carlogbook.bussiness.main.vm.DashboardVM
import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity
import com.renneTo.carlogbook.bussiness.setting.view.activity.OpenSourceSpecificationActivity
import com.renneTo.carlogbook.bussiness.setting.view.customview.member_card.LifeMemberCardSwitcherKt
import app.serial.descriptors.a_2
import app.serial.descriptors.g_2
import gc.h1_2
import gc.s0
import gc.w0_2
import drive.session.DriveTripLogger
import permission.ForegroundLocationState
import state.UiState
import app.ui2.AnimatedToggleState
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlinx.coroutines.future.FutureKt
import u1.q1_2
import graphics.drawscope.e_2
import app.unit.density.b_2

/**
 * 单参数函数适配器：按 kind 把调用转发给对应的目标函数。
 *
 * @param target 创建时捕获的对象，作为转发调用的第一个参数。
 * @param kind 选择转发哪一个调用。
 */
class DelegatingLambda (
    @JvmField val target: Any?,
    @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * The expected type of p1 depends on kind. A mismatch throws ClassCastException at the cast,
     * before anything is forwarded.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val switcherState = target as l2_2
                val coordinates = p1 as z_2
                LifeMemberCardSwitcherKt.onSwitcherPositioned(switcherState, coordinates)
            }
            1 -> {
                val selectedColumns = target as Ref.ObjectRef<IntArray?>
                val columnNamesFromStatement: List<String> = p1 as List<String>
                AmbiguousColumnResolver.c(selectedColumns, columnNamesFromStatement)
            }
            2 -> {
                val callable = target as Callable<Any>
                val connection = p1 as SQLiteConnection
                CoroutinesRoom.Companion.a(
                    callable,
                    connection
                )
            }
            3 -> {
                val roomConnectionManager = target as RoomConnectionManager
                val db = p1 as SupportSQLiteDatabase
                RoomConnectionManager.a(roomConnectionManager, db)
            }
            4 -> {
                val roomDatabase = target as RoomDatabase
                val configuration = p1 as DatabaseConfiguration
                RoomDatabase.c(roomDatabase, configuration)
            }
            5 -> {
                // This cast checks only the Function0 shape; the block's return type is not
                // checked.
                val block = target as () -> Any?
                val connection = p1 as SQLiteConnection
                RoomDatabase.a(block, connection)
            }
            6 -> {
                val query = target as RoomSQLiteQuery
                val stmt = p1 as SQLiteStatement
                RoomSQLiteQuery.c(query, stmt)
            }
            7 -> {
                val locale = target as Locale
                val db = p1 as SupportSQLiteDatabase
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.l(locale, db)
            }
            8 -> {
                val vm = target as DashboardVM
                val value = p1 as BigDecimal
                DashboardVM.onValueChanged(vm, value)
            }
            9 -> {
                val kt = target as g_2
                val index = p1 as Int
                kt.e[index] + ": " + kt.f[index].a()
            }
            10 -> {
                val kt = target as s0
                val builder = p1 as a_2
                // annotations 列表不能为 null
                kt.b as List<*>
                Unit
            }
            11 -> {
                val kt = target as w0_2
                val index = p1 as Int
                kt.e[index] + ": " + kt.g(index).a()
            }
            12 -> {
                val kt = target as h1_2
                val builder = p1 as a_2
                // The three entries are always added in the fixed order first, second, third.
                a_2.b(builder, "first", kt.a.a())
                a_2.b(builder, "second", kt.b.a())
                a_2.b(builder, "third", kt.c.a())
                Unit
            }
            13 -> {
                val typeReference = target as TypeReference
                // Only null is accepted as p1. Any other value throws ClassCastException before
                // TypeReference.a is called.
                if (p1 != null) {
                    throw ClassCastException()
                }
                TypeReference.a(typeReference)
            }
            14 -> {
                val kt = target as CompletableFuture<*>
                // p1 may be null and is passed on as is.
                val th = p1 as Throwable?
                FutureKt.a(kt, th)
            }
            15 -> {
                val scope1 = target as q1_2
                val scope = p1 as e_2
                CommonNeumorphicBoxKt.drawTopGradientBorderOnDraw(scope1, scope)
            }
            16 -> {
                val animState = target as AnimatedToggleState
                val density = p1 as b_2
                SlideToUnlockViewComposeKt.stateOffsetX(
                    animState,
                    density
                )
            }
            17 -> {
                val owner = target as l_2
                val permissionState = p1 as ForegroundLocationState
                // Both flags are logged, then owner receives only isAnyGranted. The branch returns
                // Unit whatever owner returns.
                DriveTripLogger.daDebug("PermissionManager.initialHomeLocation result coarse=${permissionState.coarseGranted} fine=${permissionState.fineGranted}")
                owner.invoke(permissionState.isAnyGranted)
                Unit
            }
            18 -> {
                val kt = target as AllProductListActivity
                val state = p1 as UiState<*>
                AllProductListActivity.onProductListStateChanged(kt, state)
            }
            else -> {
                // Any kind outside 0 to 18 ends here, so target must then be an
                // OpenSourceSpecificationActivity and p1 a List.
                val t1 = target as OpenSourceSpecificationActivity
                val list = p1 as List<*>
                OpenSourceSpecificationActivity.onOpenSourceListLoaded(t1, list)
            }
        }
    }
}
