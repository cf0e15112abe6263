/*
 * Builds each thread by passing the runnable to DashboardVM.newDriveLocationThread and returning
 * the thread it gives back.
 */
package com.renneTo.carlogbook.bussiness.main.vm;

import java.util.concurrent.ThreadFactory;

public final class DashboardThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return DashboardVM.newDriveLocationThread(runnable);
    }
}
