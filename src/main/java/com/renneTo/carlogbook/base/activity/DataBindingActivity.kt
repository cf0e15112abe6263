/*
 * Ties a data-binding layout and a ViewModel to one activity and routes the ViewModel's UI events
 * back to it. onCreate runs a fixed order: initParam, then layout inflation and ViewModel
 * creation, then UI event observers, then initView, initData and initViewObservable, and last the
 * ViewModel's own initData. The ViewModel comes from initViewModel when a subclass supplies one;
 * otherwise it is built through ViewModelProvider from the second generic type argument of the
 * direct superclass. Events from the ViewModel's uc holder pass through the companion forward
 * methods, which log and then call showDialog, showToast, startActivity, startContainerActivity,
 * finish or the back dispatcher. The dialog field is shared by showDialog, dismissDialog and
 * onDestroy.
 */
package com.renneTo.carlogbook.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.compat.util.AppBridge
import com.blankj.utilcode.util.LogUtils
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.vm.BaseViewModel
import com.renneTo.carlogbook.utils.SmartTipUtils
import drive.session.DebugLog as DriveTripLogger
import drive.DriveManagerHelper
import logout.ActivityUtils2
import java.lang.reflect.ParameterizedType

/**
 * V is the generated binding class and VM the ViewModel class. Their order matters:
 * initViewDataBinding reads the ViewModel class reflectively as type argument index 1.
 */
abstract class DataBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseInjectActivity() {
    /**
     * Assigned only when useDataBinding returns true; otherwise it stays uninitialized and reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V // 通过xml生产的视图对象

    /**
     * Assigned in initViewDataBinding during onCreate, so any access before onCreate reaches that
     * step throws.
     */
    lateinit var viewModel: VM //viewModel

    private var dialog: AlertDialog? = null

    /**
     * Stays 0 when useDataBinding returns false, and initViewDataBinding treats 0 as "no variable
     * to set".
     */
    private var viewModelId // xml 需要设置viewModel的id --> variable id
            = 0

    /**
     * 初始化Content View
     *
     * @return 布局id
     */
    @Suppress("UNCHECKED_CAST")
    abstract fun initContentView(savedInstanceState: Bundle?): Int

    /**
     * Re-pushes the current ViewModel into the layout variable so bindings re-evaluate. It returns
     * silently if onCreate has not yet assigned viewModel.
     */
    fun refreshLayout() {
        if (this::viewModel.isInitialized) {
            binding.setVariable(viewModelId, viewModel)
        }
    }

    /**
     * 快速编译通过 --> 设置xml布局 绑定 viewModel 的 id
     *
     * @return 绑定的id
     */
    abstract fun initVariableId(): Int

    /**
     * Override to hand over a ready ViewModel; returning null makes initViewDataBinding fall back
     * to reflection.
     */
    open fun initViewModel(): VM? {
        return null
    }

    /**
     * 初始化DataBinding和ViewModel
     *
     * @param savedInstanceState
     */
    private fun initViewDataBinding(savedInstanceState: Bundle?) {
        if (useDataBinding()) {
            // Inflates the layout id from initContentView and installs it as the content view in
            // one step; this runs after initParam, so the subclass can choose the layout from
            // intent data.
            binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
            // Read only here, so viewModelId keeps its 0 default whenever data binding is turned
            // off.
            viewModelId = initVariableId();
        }

        //判断viewModel是否另有创建提供
        viewModel = initViewModel() ?: run {
            //1.没有通过自定义 --> 尝试通过泛型参数的类型创建 viewModel
            //2.都没有的话，直接创建 BaseViewModel
            var modelClass: Class<BaseViewModel>
            // genericSuperclass is the direct superclass only. For class MainActivity :
            // DataBindingActivity<ActivityMainBinding, MainViewModel>() index 1 is MainViewModel.
            // A subclass of a non-generic intermediate class gets a plain Class here and falls to
            // BaseViewModel. The direct superclass must pass a concrete class, not a type
            // variable, for the cast to succeed.
            val type = javaClass.genericSuperclass
            modelClass = if (type is ParameterizedType) {
                type.actualTypeArguments[1] as Class<BaseViewModel>
            } else {
                BaseViewModel::class.java
            }
            // The provider is scoped to this activity, so a recreated activity gets the same
            // instance back from the store.
            createViewModel(this, modelClass as Class<VM>)
        }
        // Guards the binding access: with data binding off, the id is 0 and binding was never
        // assigned.
        if (viewModelId != 0) {
            //xml调用viewModel引用必须使用 @{viewModel . xxx},需要通过variable进行设置
            binding.setVariable(viewModelId, viewModel) //关联ViewModel <--
        }
        // From here the ViewModel receives this activity's lifecycle callbacks, which requires
        // BaseViewModel to be a LifecycleObserver.
        lifecycle.addObserver(viewModel) //将viewModel添加到观察者中，viewModel生命周期可以随着View变化而变化
    }

    open fun initParam() {}
    open fun initData() {}
    open fun initView() {}
    open fun initViewObservable() {}

    /**
     * 是否使用DataBinding
     */
    open fun useDataBinding(): Boolean {
        return true
    }

    /**
     * The order is load-bearing. Parameters are read before the layout and ViewModel exist. The
     * ViewModel must exist before observers are registered. Observers exist before any subclass
     * init step can post an event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DriveTripLogger.logDebug("DataBindingActivity ${javaClass.simpleName}.onCreate begin")
        initParam()
        DriveTripLogger.logDebug("DataBindingActivity ${javaClass.simpleName}.initParam done")
        initViewDataBinding(savedInstanceState)
        DriveTripLogger.logDebug(
            "DataBindingActivity ${javaClass.simpleName}.bindingReady " +
                "viewModel=${viewModel.javaClass.simpleName} viewModelId=$viewModelId"
        )
        // LiveData observers bound to this owner deliver only once the activity is at least
        // STARTED, so events posted during the init steps below are held until then.
        registerUiChangeLiveDataCallBack()
        DriveTripLogger.logDebug("DataBindingActivity ${javaClass.simpleName}.registerUiCallback done")
        initView()
        DriveTripLogger.logDebug("DataBindingActivity ${javaClass.simpleName}.initView done")
        initData()
        DriveTripLogger.logDebug("DataBindingActivity ${javaClass.simpleName}.initData done")
        initViewObservable()
        DriveTripLogger.logDebug("DataBindingActivity ${javaClass.simpleName}.initViewObservable done")
        // Runs last, after initViewObservable has attached the subclass's observers, so the
        // ViewModel's first loads are observed.
        viewModel.initData()
        DriveTripLogger.logDebug("DataBindingActivity ${javaClass.simpleName}.viewModelInitData done")
    }

    override fun onDestroy() {
        DriveTripLogger.logDebug(
            "DataBindingActivity ${javaClass.simpleName}.onDestroy begin " +
                "bindingReady=${this::binding.isInitialized} viewModelReady=${this::viewModel.isInitialized}"
        )
        // Runs before the cleanup below, so the lifecycle is already DESTROYED when the observers
        // are removed.
        super.onDestroy()
        // 确保 AppBridge 单例已创建
        if (AppBridge.instance == null) {
            AppBridge.instance = AppBridge(13)
        }
        // Only three of the seven event streams are removed explicitly; LiveData also drops
        // observers on its own when their owner reaches DESTROYED.
        viewModel.uc.showDialogEvent.removeObservers(this)
        viewModel.uc.showToastEvent.removeObservers(this)
        viewModel.uc.dismissDialogEvent.removeObservers(this)
        // A dialog still showing when its activity is destroyed leaks its window, so a visible one
        // is closed here.
        dialog?.takeIf { it.isShowing }?.dismiss()
        // Checked because binding is never assigned when useDataBinding returns false.
        if (this::binding.isInitialized) {
            binding.unbind() //移除所有通知属性改变更新ui,反之则是notifyChange()来进行通知binding更新
        }
        DriveTripLogger.logDebug("DataBindingActivity ${javaClass.simpleName}.onDestroy end")
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    fun registerUiChangeLiveDataCallBack() {
        val uiChange = viewModel.uc

        //加载对话框显示
        uiChange.showDialogEvent.observe(this) {
            // The cast lets null through, but forwardShowDialogEvent then fails on its !! for a
            // null title.
            str -> forwardShowDialogEvent(uiChange, this, str as String?) }

        //提示信息
        uiChange.showToastEvent.observe(this) {
            text -> forwardShowToastEvent(uiChange, this, text as String?) }

        //关闭对话框
        uiChange.dismissDialogEvent.observe(this) {
            forwardDismissDialogEvent(uiChange, this, it) }

        uiChange.startActivityEvent.observe(this) {
            // Unchecked cast; forwardStartActivityEvent then reads the CLASS and BUNDLE keys with
            // safe casts.
            map -> forwardStartActivityEvent(uiChange, this, map as Map<String, Any>) }

        uiChange.startContainerActivityEvent.observe(this) {
            map -> forwardStartContainerActivityEvent(uiChange, this, map as Map<String, Any>) }

        uiChange.finishEvent.observe(this) {
            forwardFinishEvent(uiChange, this, it) }

        uiChange.onBackPressedEvent.observe(this) {
            forwardOnBackPressedEvent(uiChange, this, it) }

        // Runs after all observers are registered, passing userManager from the base class.
        ActivityUtils2.attach(this, userManager)
    }

    /**
     * 创建ViewModel
     */
    fun <T : ViewModel> createViewModel(activity: FragmentActivity, cls: Class<T>): T {
        // The default factory is used, so cls needs a constructor that factory can call. A second
        // request for the same class returns the stored instance.
        return ViewModelProvider(activity).get(
            cls
        )
    }

    /**
     * 进度条
     *
     * @param title
     */
    fun showDialog(title: String) {
        // When the activity is below STARTED, the request is dropped, not queued. A later
        // dismissDialog then finds nothing showing.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            DriveTripLogger.logDebug(
                "DataBindingActivity ${javaClass.simpleName}.showDialog skipped " +
                    "reason=lifecycle state=${lifecycle.currentState}"
            )
            LogUtils.w("Dialog 展示被取消：生命周期状态不合适")
            return
        }
        DriveManagerHelper.logEvent(
            "activity_dialog",
            "show",
            "activity=${javaClass.simpleName} title=$title state=${lifecycle.currentState}"
        )
        // Inflated with a null root because AlertDialog supplies its own container.
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null)
        // Closes any earlier dialog before the field is overwritten; otherwise it would stay on
        // screen with nothing left to dismiss it.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this).apply {
            setTitle(title)
            setView(inflate)
            // Back press cannot close it, so it only goes away through dismissDialog, a later
            // showDialog or onDestroy.
            setCancelable(false)
        }.create()
        dialog?.show()
    }

    /**
     * 关闭等待框
     */
    fun dismissDialog() {
        DriveTripLogger.logDebug(
            "DataBindingActivity ${javaClass.simpleName}.dismissDialog " +
                "showing=${dialog?.isShowing == true}"
        )
        DriveManagerHelper.logEvent(
            "activity_dialog",
            "dismiss",
            "activity=${javaClass.simpleName} showing=${dialog?.isShowing == true}"
        )
        // A no-op when no dialog was ever created or it is already hidden.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    fun startActivity(clz: Class<*>) {
        // Calls the platform startActivity(Intent) directly, so unlike the bundle overload it
        // writes no log entries.
        startActivity(Intent(this, clz))
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    fun startActivity(clz: Class<*>, bundle: Bundle?) {
        DriveTripLogger.logDebug(
            "DataBindingActivity ${javaClass.simpleName}.startActivity " +
                "target=${clz.simpleName} hasBundle=${bundle != null}"
        )
        DriveManagerHelper.logEvent(
            "activity_navigation",
            "startActivity",
            "activity=${javaClass.simpleName} target=${clz.simpleName} hasBundle=${bundle != null}"
        )
        val intent = Intent(this, clz)
        // putExtras merges the bundle's entries into the intent's top-level extras;
        // startContainerActivity nests its bundle under one key instead.
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    /**
     * 跳转容器页面
     *
     * @param canonicalName Fragment 的规范名
     */
    fun startContainerActivity(canonicalName: String) {
        startContainerActivity(canonicalName, null)
    }

    fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        DriveTripLogger.logDebug(
            "DataBindingActivity ${javaClass.simpleName}.startContainerActivity " +
                "canonicalName=$canonicalName hasBundle=${bundle != null}"
        )
        DriveManagerHelper.logEvent(
            "activity_navigation",
            "startContainerActivity",
            "activity=${javaClass.simpleName} canonicalName=$canonicalName hasBundle=${bundle != null}"
        )
        // The Fragment name goes under the "fragment" extra and any bundle under "bundle" as one
        // nested extra.
        val intent = Intent(this, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        bundle?.let { intent.putExtra("bundle", it) }
        startActivity(intent)
    }

    /**
     * 简单提醒
     *
     * @param title
     */
    fun showToast(title: String) {
        DriveTripLogger.logDebug(
            "DataBindingActivity ${javaClass.simpleName}.showToast text=$title"
        )
        DriveManagerHelper.logEvent(
            "activity_toast",
            "show",
            "activity=${javaClass.simpleName} text=$title"
        )
        // Display is left entirely to SmartTipUtils; this method only logs first.
        SmartTipUtils.show(this, title)
    }

    companion object {
        @JvmStatic
        fun showSafelyDialog(host: DialogFragment, fm: FragmentManager, text: String) {
            // Delegates to showDialog on the given DialogFragment host with the given
            // FragmentManager.
            host.showDialog(fm, text)
        }

        @JvmStatic fun forwardShowDialogEvent(
            uiChange: BaseViewModel.UIChangeLiveData,
            activity: DataBindingActivity<*, *>,
            title: String?,
        ) {
            DriveTripLogger.logDebug(
                "DataBindingActivity ${uiChange.javaClass.simpleName}.ui showDialog title=$title"
            )
            DriveManagerHelper.logEvent(
                "activity_ui",
                "showDialogEvent",
                "activity=${BaseViewModel.UIChangeLiveData::class.java.simpleName} title=$title"
            )
            // A null title is logged as "title=null" and then throws NullPointerException here.
            activity.showDialog(title!!)
        }

        @JvmStatic fun forwardShowToastEvent(
            uiChange: BaseViewModel.UIChangeLiveData,
            activity: DataBindingActivity<*, *>,
            text: String?,
        ) {
            DriveTripLogger.logDebug(
                "DataBindingActivity ${uiChange.javaClass.simpleName}.ui showToast " +
                    "text=${text.orEmpty()}"
            )
            DriveManagerHelper.logEvent(
                "activity_ui",
                "showToastEvent",
                "activity=${BaseViewModel.UIChangeLiveData::class.java.simpleName} text=${text.orEmpty()}"
            )
            // The logs use orEmpty so they survive null text, but the !! here still throws for
            // null.
            activity.showToast(text!!)
        }

        @JvmStatic fun forwardDismissDialogEvent(
            uiChange: BaseViewModel.UIChangeLiveData,
            activity: DataBindingActivity<*, *>,
            ignored: Any?,
        ) {
            DriveTripLogger.logDebug(
                "DataBindingActivity ${uiChange.javaClass.simpleName}.ui dismissDialog"
            )
            DriveManagerHelper.logEvent(
                "activity_ui",
                "dismissDialogEvent",
                "activity=${BaseViewModel.UIChangeLiveData::class.java.simpleName}"
            )
            activity.dismissDialog()
        }

        @JvmStatic fun forwardStartActivityEvent(
            uiChange: BaseViewModel.UIChangeLiveData,
            activity: DataBindingActivity<*, *>,
            params: Map<String, Any>,
        ) {
            // Safe casts: a missing or wrongly typed CLASS entry gives null, and the event is
            // logged but starts nothing. For example, {"CLASS": DetailActivity::class.java} calls
            // startActivity(DetailActivity, null).
            val clz = params["CLASS"] as? Class<*>
            val bundle = params["BUNDLE"] as? Bundle
            DriveTripLogger.logDebug(
                "DataBindingActivity ${uiChange.javaClass.simpleName}.ui startActivity " +
                    "target=${clz?.simpleName.orEmpty()} hasBundle=${bundle != null}"
            )
            DriveManagerHelper.logEvent(
                "activity_ui",
                "startActivityEvent",
                "activity=${BaseViewModel.UIChangeLiveData::class.java.simpleName} " +
                    "target=${clz?.simpleName.orEmpty()} hasBundle=${bundle != null}"
            )
            if (clz != null) {
                activity.startActivity(clz, bundle)
            }
        }

        @JvmStatic fun forwardStartContainerActivityEvent(
            uiChange: BaseViewModel.UIChangeLiveData,
            activity: DataBindingActivity<*, *>,
            params: Map<String, Any>,
        ) {
            // Same pattern with CANONICAL_NAME: the event is logged either way, and navigation
            // happens only when the value is a String.
            val canonicalName = params["CANONICAL_NAME"] as? String
            val bundle = params["BUNDLE"] as? Bundle
            DriveTripLogger.logDebug(
                "DataBindingActivity ${uiChange.javaClass.simpleName}.ui startContainerActivity " +
                    "canonicalName=${canonicalName.orEmpty()} hasBundle=${bundle != null}"
            )
            DriveManagerHelper.logEvent(
                "activity_ui",
                "startContainerActivityEvent",
                "activity=${BaseViewModel.UIChangeLiveData::class.java.simpleName} " +
                    "canonicalName=${canonicalName.orEmpty()} hasBundle=${bundle != null}"
            )
            if (canonicalName != null) {
                activity.startContainerActivity(canonicalName, bundle)
            }
        }

        @JvmStatic fun forwardFinishEvent(
            uiChange: BaseViewModel.UIChangeLiveData,
            activity: DataBindingActivity<*, *>,
            ignored: Any?,
        ) {
            DriveTripLogger.logDebug(
                "DataBindingActivity ${uiChange.javaClass.simpleName}.ui finish"
            )
            DriveManagerHelper.logEvent(
                "activity_ui",
                "finishEvent",
                "activity=${BaseViewModel.UIChangeLiveData::class.java.simpleName}"
            )
            // The event payload is ignored; any value closes the activity.
            activity.finish()
        }

        @JvmStatic fun forwardOnBackPressedEvent(
            uiChange: BaseViewModel.UIChangeLiveData,
            activity: DataBindingActivity<*, *>,
            ignored: Any?,
        ) {
            DriveTripLogger.logDebug(
                "DataBindingActivity ${uiChange.javaClass.simpleName}.ui onBackPressed"
            )
            DriveManagerHelper.logEvent(
                "activity_ui",
                "onBackPressedEvent",
                "activity=${BaseViewModel.UIChangeLiveData::class.java.simpleName}"
            )
            // Goes through the dispatcher, so registered back callbacks get the first chance
            // before the default back behaviour.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
