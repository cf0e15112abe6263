/*
 * Lifecycle observer contract that forces implementers to provide onDestroy themselves.
 */
package com.renneTo.carlogbook.base.vm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface LoadingAutoCleaner : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner)
}
