/*
 * Lets code that Hilt cannot inject fetch the DriveSessionManager binding from the singleton
 * component through EntryPoints.
 */
package com.renneTo.carlogbook.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import drive.session.DriveSessionManager

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DriveSessionEntryPoint {
    fun driveSessionManager(): DriveSessionManager
}
