/*
 * Holds a StateRegistry and restore bookkeeping for a SavedStateRegistryOwner, and hooks it onto
 * the owner's lifecycle once. attach must run while the lifecycle is still INITIALIZED, and only
 * once. It invokes onAttach before adding the lifecycle observer.
 */
package app.restore

import android.os.Bundle
import androidx.activity.ConfirmClickActions
import androidx.compose.material3.internal.c_2
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistryOwner
import java.util.LinkedHashMap

/**
 * 管理 StateRegistry 挂接与恢复状态的容器。
 *
 * @property owner 提供生命周期的宿主。
 * @property onAttach 挂接时调用的回调。
 */
class SavedStateAttacher(
    val owner: SavedStateRegistryOwner,
    val onAttach: ConfirmClickActions,
) {

    val registry: StateRegistry = StateRegistry()

    val providers = LinkedHashMap<Any?, Any?>()
    var attached = false
    var savedState: Bundle? = null
    var restoreAllowed = true
    var restored = false

    fun attach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) {
            "SavedStateRegistry was already attached."
        }
        onAttach.invoke()
        owner.lifecycle.addObserver(c_2(this, 2))
        // The flag is set last, so if onAttach throws, attached stays false.
        attached = true
    }
}
