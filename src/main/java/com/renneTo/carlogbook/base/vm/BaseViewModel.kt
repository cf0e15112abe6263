/*
 * Base Android view model that turns UI requests into one-shot LiveData events and runs RxJava
 * network calls under a tag per caller. autoSubscribe works out the tag from the call stack. It
 * refuses a call while the same tag is in flight or inside its debounce window. Otherwise it
 * subscribes on the IO scheduler, delivers on the main thread and wraps the caller's BaseObserver
 * so each terminal callback clears the in-flight flag. The three tag-keyed maps and
 * compositeDisposable are state shared across calls, and onCleared disposes the tracked
 * subscriptions. The navigation, toast and dialog helpers only post values into uc for an
 * observing view to act on.
 */
package com.renneTo.carlogbook.base.vm

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.base.model.BaseResponseDto

import app.dialog.DialogManager
import io.reactivex.rxjava3.functions.Consumer
import drive.session.DebugLog as DriveTripLogger

import event.SingleLiveEvent

import observer.BaseObserver

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel(
    application: Application,
) : AndroidViewModel(application), Consumer<Disposable>, DefaultLifecycleObserver, LoadingAutoCleaner {


    /**
     * 从调用栈中找到第一个外部调用者，生成请求标识
     */
    private fun generateCallerTag(extraKey: String = ""): String {
        // Frames from this class, LoadingViewModel and their nested or anonymous classes (names
        // starting with "Outer$") are skipped, so the tag names the code that called autoSubscribe
        // rather than the base plumbing.
        val ignoreClasses = setOf(BaseViewModel::class.java.name, LoadingViewModel::class.java.name)

        val stack = Thread.currentThread().stackTrace

        // Runtime frames (java., kotlin., dalvik.) are skipped too, which drops the getStackTrace
        // frames themselves; if no frame is left, the first frame of a fresh trace is used.
        val caller = stack.firstOrNull { !ignoreClasses.contains(it.className)
                && ignoreClasses.none { className -> it.className.startsWith("$className$") }
                && !it.className.startsWith("java.")
                && !it.className.startsWith("kotlin.")
                && !it.className.startsWith("dalvik.") } ?: Thread.currentThread().stackTrace.first()

        // Example: a call from method loadList of class com.app.HomeViewModel gives
        // "com.app.HomeViewModel:loadList#", so all autoSubscribe calls from that one method share
        // a tag, whatever observable they pass.
        return "${caller.className}:${caller.methodName}#$extraKey"
    }

    private fun isRequestInProgress(tag: String): Boolean {
        // A tag that is not in the map counts as not in progress.
        return requestInProgressMap[tag] == true
    }

    private fun setRequestInProgress(tag: String, inProgress: Boolean) {
        requestInProgressMap[tag] = inProgress
    }


    // UI Changed live data consumption
    val uc = UIChangeLiveData()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Lets the view model be passed wherever an RxJava Consumer<Disposable> is expected, so
     * disposables handed to it join compositeDisposable and are disposed in onCleared.
     */
    override fun accept(disposable: Disposable) {
        addSubscribe(disposable)
    }

    fun addSubscribe(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    // 核心：存储每个请求的唯一标识 -> 正在运行的Disposable
    private val disposableMap = mutableMapOf<String, Disposable>()
    // 核心：存储每个请求的唯一标识 -> 上一次请求时间（毫秒）(用于时间防抖)
    private val lastRequestTimeMap = mutableMapOf<String, Long>()
    // 存储每个请求的「Loading状态」 -> 是否正在加载中（用于防重复）
    private val requestInProgressMap = mutableMapOf<String, Boolean>()

    /**
     * 自动生成Tag的请求订阅方法（无需手动传tag）
     */
    fun <T> autoSubscribe(
        observable: Observable<BaseResponseDto<T>>,    // 原ApiCall调用（核心参数）
        observer: BaseObserver<T>,              // 你的回调Observer
        debounceMillis: Long = 0L               // 可选：时间防抖间隔（毫秒，0=关闭）
    ) {
        val requestTag = this.generateCallerTag()
        val currentTimestamp = System.currentTimeMillis()

        // A rejected call returns without touching the observer at all, so the caller gets no
        // start, success or error callback for it.
        if (isRequestInProgress(requestTag)) {
            DriveTripLogger.logDebug(
                "BaseViewModel.autoSubscribe skipped reason=in_progress viewModel=${javaClass.simpleName} tag=$requestTag"
            )
            LogUtils.d("autoSubscribe", "已有请求进行中，防抖中止，tag=$requestTag")
            return
        }

        // With no earlier request the stored time is 0, so the first call always passes. Example:
        // debounceMillis 500, last accepted at 1000, now 1300 gives interval 300 and the call is
        // dropped; at 1600 the interval is 600 and it goes through.
        val lastRequestTime = lastRequestTimeMap[requestTag] ?: 0L
        if (debounceMillis > 0) {
            val interval = currentTimestamp - lastRequestTime
            if (interval < debounceMillis) {
                DriveTripLogger.logDebug(
                    "BaseViewModel.autoSubscribe skipped reason=time_debounce viewModel=${javaClass.simpleName} tag=$requestTag elapsedMs=$interval debounceMs=$debounceMillis"
                )
                LogUtils.d("autoSubscribe", "时间防抖生效，丢弃重复请求 tag=$requestTag")
                return
            }
        }

        // The timestamp and flag are set only once the call is accepted, so rejected calls do not
        // extend the debounce window.
        lastRequestTimeMap[requestTag] = currentTimestamp
        setRequestInProgress(requestTag, true)
        DriveTripLogger.logDebug(
            "BaseViewModel.autoSubscribe start viewModel=${javaClass.simpleName} tag=$requestTag debounceMs=$debounceMillis"
        )

        // The old disposable is removed from the composite before it is disposed, so the composite
        // does not keep a reference to it.
        disposableMap[requestTag]?.let {
            DriveTripLogger.logDebug(
                "BaseViewModel.autoSubscribe disposePrevious viewModel=${javaClass.simpleName} tag=$requestTag"
            )
            // 1. 从CompositeDisposable中剔除旧请求
            compositeDisposable.remove(it)
            // 2. 中断旧请求，释放无效资源
            it.dispose()
        }

        // Each terminal callback first clears the in-progress flag for this tag, then logs, then
        // forwards to the caller's observer, so a later autoSubscribe from the same method is
        // accepted again.
        val innerObserver = object : BaseObserver<T>() {
            override fun onStart() {
                super.onStart()
                DriveTripLogger.logDebug(
                    "BaseViewModel.autoSubscribe observerStart viewModel=${this@BaseViewModel.javaClass.simpleName} tag=$requestTag"
                )
                // onStart is forwarded as onStartCustom on the caller's observer, not as onStart.
                observer.onStartCustom()
            }

            /**
             * 对应「业务成功」：通知外部Observer
             */
            override fun onSuccess(data: BaseResponseDto<T>) {
                setRequestInProgress(requestTag, false)
                DriveTripLogger.logDebug(
                    "BaseViewModel.autoSubscribe success viewModel=${this@BaseViewModel.javaClass.simpleName} tag=$requestTag code=${data.code} msg=${data.msg.orEmpty()}"
                )
                observer.onSuccess(data)
            }

            /**
             * 对应「业务失败」：通知外部Observer
             */
            override fun onFailed(body: BaseResponseDto<T>) {
                setRequestInProgress(requestTag, false)
                DriveTripLogger.logDebug(
                    "BaseViewModel.autoSubscribe failed viewModel=${this@BaseViewModel.javaClass.simpleName} tag=$requestTag code=${body.code} msg=${body.msg.orEmpty()}"
                )
                observer.onFailed(body)
            }

            /**
             * 对应「请求异常」：通知外部Observer
             */
            override fun onError(throwable: Throwable) {
                setRequestInProgress(requestTag, false)
                DriveTripLogger.logDebug(
                    "BaseViewModel.autoSubscribe error viewModel=${this@BaseViewModel.javaClass.simpleName} tag=$requestTag error=${throwable.javaClass.simpleName}:${throwable.message.orEmpty()}"
                )
                observer.onError(throwable)
            }

            /**
             * 对应「请求完成」：通知外部Observer
             */
            override fun onComplete() {
                setRequestInProgress(requestTag, false)
                DriveTripLogger.logDebug(
                    "BaseViewModel.autoSubscribe complete viewModel=${this@BaseViewModel.javaClass.simpleName} tag=$requestTag"
                )
                observer.onComplete()
            }
        }

        val scheduler: Scheduler = AndroidSchedulers.mainThread()
            ?: throw NullPointerException("scheduler == null")

        // take(1) keeps only the first response and then completes. The work runs on the IO
        // scheduler, while callbacks, including the flag resets, arrive on the main thread. The
        // disposable is stored both under the tag, for replacement, and in compositeDisposable,
        // for onCleared.
        val disposable = observable.take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(scheduler)
            .subscribeWith(innerObserver)
            .also { disposableMap[requestTag] = it }

        addSubscribe(disposable)
    }

    /**
     * These no-op overrides are required because LoadingAutoCleaner redeclares onDestroy as
     * abstract; subclasses override the ones they need.
     */
    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * on ui change events of view
     */
    class UIChangeLiveData : SingleLiveEvent<Any?>() {
        /**
         * Each UI action has its own SingleLiveEvent for the view to observe. Dialogs and toasts
         * carry a String, navigation events carry a key map, and the events without a payload are
         * fired with call().
         */
        val showDialogEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
        val showToastEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
        val dismissDialogEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
        val startActivityEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
        val startActivityForResultEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
        val startContainerActivityEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
        val finishEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
        val onBackPressedEvent: SingleLiveEvent<Any?> = SingleLiveEvent()

        /**
         * Only delegates to SingleLiveEvent.observe.
         */
        override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
            super.observe(owner, observer)
        }
    }

    fun showDialog() {
        // Uses the default "please wait" title.
        showDialog("请稍后...")
    }

    fun showDialog(title: String) {
        DriveTripLogger.logDebug("BaseViewModel.showDialog viewModel=${javaClass.simpleName} title=$title")
        // postValue can be called from any thread and delivers on the main thread; several posts
        // before delivery leave only the last value.
        uc.showDialogEvent.postValue(title)
    }

    open fun initData() {
    }

    fun showToast(content: String?) {
        DriveTripLogger.logDebug("BaseViewModel.showToast viewModel=${javaClass.simpleName} text=${content.orEmpty()}")
        uc.showToastEvent.postValue(content)
    }

    fun dismissDialog() {
        DriveTripLogger.logDebug("BaseViewModel.dismissDialog viewModel=${javaClass.simpleName}")
        uc.dismissDialogEvent.call()
    }

    /**
     * 跳转页面
     *
     * @param clz    目标页面
     * @param bundle 跳转界面所携带的信息
     */
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        DriveTripLogger.logDebug(
            "BaseViewModel.startActivity viewModel=${javaClass.simpleName} target=${clz.simpleName} hasBundle=${bundle != null}"
        )
        // The map carries the target class under CLASS and, only when one is given, the bundle
        // under BUNDLE; the observing view reads these keys.
        val map: MutableMap<String, Any> = HashMap()
        map[ParameterField.CLASS] = clz
        if (bundle != null) {
            map[ParameterField.BUNDLE] = bundle
        }
        uc.startActivityEvent.postValue(map)
    }

    /**
     * 跳转页面并等待返回结果
     *
     * @param clz         目标页面
     * @param bundle      跳转界面所携带的信息
     * @param requestCode 请求码
     */
    fun startActivityForResult(clz: Class<*>, bundle: Bundle?, requestCode: Int) {
        DriveTripLogger.logDebug(
            "BaseViewModel.startActivityForResult viewModel=${javaClass.simpleName} target=${clz.simpleName} requestCode=$requestCode hasBundle=${bundle != null}"
        )
        val map: MutableMap<String, Any> = HashMap()
        map[ParameterField.CLASS] = clz
        // Unlike startActivity, BUNDLE is always present here, as an empty Bundle when null is
        // passed.
        map[ParameterField.BUNDLE] = bundle ?: Bundle()
        map[ParameterField.REQUEST_CODE] = requestCode
        uc.startActivityForResultEvent.postValue(map)
    }

    /**
     * 跳转页面
     *
     * @param canonicalName 规范名
     * @param bundle        跳转界面所携带的信息
     */
    fun startContainerActivity(canonicalName: String, bundle: Bundle? = null) {
        DriveTripLogger.logDebug(
            "BaseViewModel.startContainerActivity viewModel=${javaClass.simpleName} canonicalName=$canonicalName hasBundle=${bundle != null}"
        )
        val map: MutableMap<String, Any> = HashMap()
        // The target is named by a string instead of a Class object.
        map[ParameterField.CANONICAL_NAME] = canonicalName
        if (bundle != null) {
            map[ParameterField.BUNDLE] = bundle
        }
        uc.startContainerActivityEvent.postValue(map)
    }

    fun finish() {
        DriveTripLogger.logDebug("BaseViewModel.finish viewModel=${javaClass.simpleName}")
        //关闭界面
        uc.finishEvent.call()
    }

    fun onBackPressed() {
        DriveTripLogger.logDebug("BaseViewModel.onBackPressed viewModel=${javaClass.simpleName}")
        //关闭界面
        uc.onBackPressedEvent.call()
    }

    /**
     * clear() disposes every subscription added through addSubscribe or accept, including
     * in-flight autoSubscribe calls, whose observers then get no more callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        DriveTripLogger.logDebug(
            "BaseViewModel.onCleared viewModel=${javaClass.simpleName} activeDisposableCount=${compositeDisposable.size()} trackedTags=${disposableMap.size}"
        )
        DialogManager.clearAll()
        compositeDisposable.clear()
        disposableMap.clear()
    }

    /**
     * Keys of the maps posted by the navigation helpers; the observing view has to read them with
     * these same constants.
     */
    object ParameterField {
        const val CLASS: String = "CLASS"
        const val CANONICAL_NAME: String = "CANONICAL_NAME"
        const val REQUEST_CODE: String = "requestCode"
        const val BUNDLE: String = "BUNDLE"
        const val INTENT_KEY: String = "INTENT_KEY"
    }
}
