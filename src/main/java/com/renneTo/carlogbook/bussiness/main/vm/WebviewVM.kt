/*
 * Declares a Hilt-injected ViewModel that only forwards the Application to BaseViewModel.
 */
package com.renneTo.carlogbook.bussiness.main.vm

import android.app.Application
import com.renneTo.carlogbook.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebviewVM @Inject constructor(application: Application) : BaseViewModel(application)
