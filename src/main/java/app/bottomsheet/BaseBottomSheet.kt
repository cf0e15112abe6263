/*
 * Base fragment that fixes a lifecycle order for data-bound sheets and leaves hooks for
 * subclasses. onCreate runs onPrepare then initParam, and onCreateView inflates the layout from
 * getLayoutId and keeps the binding. onViewCreated resolves the view model, binds it, routes its
 * dialog, toast and finish events to DialogEventHandler, then runs the view and data hooks in a
 * set order. onDestroyView cleans up the progress dialog and the binding.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.dispatch.FunctionObserver
import com.renneTo.carlogbook.BR
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.activity.BaseInjectActivity
import com.renneTo.carlogbook.base.vm.BaseViewModel
import com.renneTo.carlogbook.utils.SmartTipUtils
import androidx.appcompat.app.AlertDialog
import drive.DriveManagerHelper
import drive.session.DebugLog as DriveTripLogger
import logout.ActivityUtils2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseBottomSheet<V : ViewDataBinding?, VM : BaseViewModel> : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: V? = null
    var viewModel: VM? = null
    /**
     * Written by DialogEventHandler when a show-dialog event arrives; kept as a field so a later
     * event or onDestroyView can dismiss it.
     */
    @JvmField
    var progressDialog: AlertDialog? = null

    @LayoutRes
    abstract fun getLayoutId(inflater: LayoutInflater?): Int

    /**
     * Return a non-null instance to skip the reflective lookup in onViewCreated.
     */
    open fun provideViewModel(): VM? {
        return null
    }

    open fun onPrepare() {}
    open fun onInitViews() {}
    open fun onDataReady() {}
    open fun setupContent() {}
    open fun initParam() {}
    open fun initView() {}
    open fun initData() {}
    open fun initViewObservable() {}

    fun showToast(text: String) {
        DriveTripLogger.logDebug("BottomSheet " + javaClass.simpleName + ".showToast text=" + text)
        DriveManagerHelper.logEvent("bottom_sheet_toast", "show", "dialog=" + javaClass.simpleName + " text=" + text)
        SmartTipUtils.show(this, text)
    }

    /**
     * Final so subclasses set up through onPrepare and initParam, which run in that order after
     * the super call.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DriveTripLogger.logDebug("BottomSheet " + javaClass.simpleName + ".onCreate savedState=" + (savedInstanceState != null))
        DriveManagerHelper.logEvent("bottom_sheet_lifecycle", "onCreate", "dialog=" + javaClass.simpleName + " savedState=" + (savedInstanceState != null))
        onPrepare()
        initParam()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DriveTripLogger.logDebug("BottomSheet " + javaClass.simpleName + ".onCreateView")
        DriveManagerHelper.logEvent("bottom_sheet_lifecycle", "onCreateView", "dialog=" + javaClass.simpleName)
        // The layout is not attached to container here; the fragment manager adds the returned
        // root itself.
        val binding: V? = DataBindingUtil.inflate(
            inflater,
            getLayoutId(inflater),
            container,
            false as Boolean
        )
        this@BaseBottomSheet.binding = binding
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        DriveTripLogger.logDebug("BottomSheet " + javaClass.simpleName + ".onDestroyView begin")
        DriveManagerHelper.logEvent("bottom_sheet_lifecycle", "onDestroyView", "dialog=" + javaClass.simpleName)
        super.onDestroyView()
        // Observers registered against the view lifecycle owner in onViewCreated are removed here.
        val baseViewModel = viewModel
        if (baseViewModel != null) {
            val uc = baseViewModel.uc
            if (uc != null) {
                uc.showDialogEvent.removeObservers(getViewLifecycleOwner())
                uc.showToastEvent.removeObservers(getViewLifecycleOwner())
                uc.dismissDialogEvent.removeObservers(getViewLifecycleOwner())
            }
        }
        // A progress dialog is dismissed only while it is showing.
        var dialog: AlertDialog? = this.progressDialog
        if (dialog != null) {
            if (!dialog.isShowing()) dialog = null
            if (dialog != null) dialog.dismiss()
        }
        binding?.unbind()
        this.binding = null as V
        DriveTripLogger.logDebug("BottomSheet " + javaClass.simpleName + ".onDestroyView end")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DriveTripLogger.logDebug("BottomSheet " + javaClass.simpleName + ".onViewCreated savedState=" + (savedInstanceState != null))
        DriveManagerHelper.logEvent("bottom_sheet_lifecycle", "onViewCreated", "dialog=" + javaClass.simpleName + " savedState=" + (savedInstanceState != null))
        // Without a provided view model, the second type argument of the subclass picks the class.
        this.viewModel = (provideViewModel() as VM?)
            ?: run {
                // Example: for class FooSheet : BaseBottomSheet<FooBinding, FooViewModel>(), index
                // 1 yields FooViewModel; a class extending FooSheet has a plain Class as
                // superclass, so type is null and BaseViewModel is used.
                val superType = javaClass.genericSuperclass
                val type: Type? = if (superType is ParameterizedType) {
                    superType.getActualTypeArguments()[1]
                } else {
                    null as Type?
                }
                // A type that is still a type variable or parameterized type is not a Class and
                // also falls back to BaseViewModel.
                val vmClass: Class<BaseViewModel> = if (type is Class<*>) {
                    type as Class<BaseViewModel>
                } else {
                    BaseViewModel::class.java
                }
                // Scoped to this fragment, so a recreated view gets the same instance back.
                ViewModelProvider(this).get(vmClass) as VM
            }
        // 6 is the data-binding variable id of the view model.
        DriveTripLogger.logDebug("BottomSheet " + javaClass.simpleName + ".bindingReady viewModel=" + (viewModel?.javaClass?.simpleName ?: "") + " viewModelId=6")
        run {
            val dataBinding = this.binding
            if (dataBinding != null) {
                dataBinding.setVariable(BR.viewModel, viewModel)
                dataBinding.setLifecycleOwner(getViewLifecycleOwner())
            }
            // The view model follows the fragment lifecycle, not the view lifecycle.
            viewModel?.let { vm -> lifecycle.addObserver(vm) }
        }
        // Each event gets its own handler; the last argument selects the action in
        // DialogEventHandler: 0 show dialog, 1 dismiss dialog, 2 toast, 3 dismiss sheet.
        viewModel?.uc?.run {
            showDialogEvent.observe(getViewLifecycleOwner(), FunctionObserver(5, DialogEventHandler(this, this@BaseBottomSheet, 0)))
            dismissDialogEvent.observe(getViewLifecycleOwner(), FunctionObserver(5, DialogEventHandler(this, this@BaseBottomSheet, 1)))
            showToastEvent.observe(getViewLifecycleOwner(), FunctionObserver(5, DialogEventHandler(this, this@BaseBottomSheet, 2)))
            finishEvent.observe(getViewLifecycleOwner(), FunctionObserver(5, DialogEventHandler(this, this@BaseBottomSheet, 3)))
        }
        if (requireActivity() is BaseInjectActivity) {
            // userManager is injected by Hilt when the fragment attaches, so it is ready here.
            ActivityUtils2.attach(requireActivity(), userManager)
        }
        onInitViews()
        initView()
        // One listener serves both optional arrow views; a layout without them yields null and the
        // block is skipped.
        val dismissClick = View.OnClickListener { dismiss() }
        view.findViewById<View>(R.id.fl_top_arrow)?.run {
            setClickable(true)
            setOnClickListener(dismissClick)
        }
        view.findViewById<View>(R.id.v_top_arrow)?.run {
            setClickable(true)
            setOnClickListener(dismissClick)
        }
        // Hooks run after the events are observed, and the view model's initData runs last, so
        // events it emits while loading reach the handlers.
        setupContent()
        initData()
        onDataReady()
        initViewObservable()
        viewModel?.initData()
    }
}
