/*
 * Base fragment that inflates a data-binding layout, creates the view model whose class is the
 * subclass's second type argument, and binds it to the layout's viewModel variable. onCreateView
 * creates the binding. onViewCreated then obtains the view model, wires its uc events to
 * UiEventObserver, calls onBindingReady and finally initData. onDestroyView removes the dialog and
 * toast observers, closes an open progressDialog, unbinds and clears the binding. onCreate,
 * onCreateView and onViewCreated are final, so subclasses extend behavior only through
 * getLayoutId, onBindingReady and onDestroyView.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.compat.util.AppBridge
import com.renneTo.carlogbook.BR
import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.base.activity.BaseInjectActivity
import com.renneTo.carlogbook.base.vm.BaseViewModel
import drive.DriveManagerHelper
import drive.session.DebugLog as AppLog
import edgetoedge.EdgeToEdgeInsets
import logout.ActivityUtils2
import java.lang.reflect.ParameterizedType

abstract class DataBindingFragment2<V : ViewDataBinding, VM : BaseViewModel> : UserSessionFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: V? = null
    /**
     * Set in onViewCreated and not cleared in onDestroyView. ViewModelProvider hands back the same
     * instance when the view is recreated.
     */
    var viewModel: VM? = null
    var viewModelId = 0
    /**
     * No code here assigns it. onDestroyView dismisses it if it is showing.
     */
    var progressDialog: AlertDialog? = null

    /**
     * 加载视图布局文件layoutId
     */
    @LayoutRes
    abstract fun getLayoutId(inflater: LayoutInflater?): Int

    /**
     * dataBinding bind 完成
     */
    open fun onBindingReady() {}
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLog.logDebug("DataBindingFragment " + javaClass.simpleName + ".onCreate savedState=" + (savedInstanceState != null))
        DriveManagerHelper.logEvent(
            "fragment_lifecycle",
            "onCreate",
            "fragment=" + javaClass.simpleName + " savedState=" + (savedInstanceState != null)
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppLog.logDebug("DataBindingFragment " + javaClass.simpleName + ".onCreateView")
        DriveManagerHelper.logEvent("fragment_lifecycle", "onCreateView", "fragment=" + javaClass.simpleName)
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater), container, false)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        AppLog.logDebug("DataBindingFragment " + javaClass.simpleName + ".onDestroyView begin")
        DriveManagerHelper.logEvent("fragment_lifecycle", "onDestroyView", "fragment=" + javaClass.simpleName)
        super.onDestroyView()
        // Creates the shared AppBridge only if none exists yet.
        if (AppBridge.instance == null) {
            AppBridge.instance = AppBridge(13)
        }
        viewModel?.uc?. also { uc ->
            uc.showDialogEvent.removeObservers(viewLifecycleOwner)
            uc.showToastEvent.removeObservers(viewLifecycleOwner)
            uc.dismissDialogEvent.removeObservers(viewLifecycleOwner)
        }
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        // Unbinding and nulling the binding stops it from holding the destroyed view hierarchy.
        binding?.unbind()
        binding = null
        AppLog.logDebug("DataBindingFragment " + javaClass.simpleName + ".onDestroyView end")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.logDebug("DataBindingFragment " + javaClass.simpleName + ".onViewCreated savedState=" + (savedInstanceState != null))
        DriveManagerHelper.logEvent(
            "fragment_lifecycle",
            "onViewCreated",
            "fragment=" + javaClass.simpleName + " savedState=" + (savedInstanceState != null)
        )
        // System Insets
        view.findViewById<View>(R.id.root_container)?. let {
            ViewCompat.setOnApplyWindowInsetsListener(it, EdgeToEdgeInsets(false, true))
        }

        // data binding variable id of the view model
        viewModelId = BR.viewModel
        // genericSuperclass is only the direct superclass. For class Foo :
        // DataBindingFragment2<FooBinding, FooVm>, argument [1] is FooVm. A subclass of Foo sees a
        // non-parameterized Foo, so it falls back to BaseViewModel.
        val type = javaClass.genericSuperclass
        val modelClass: Class<VM> = if (type is ParameterizedType) {
            type.actualTypeArguments[1] as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
        // Scoped to this fragment, so repeated onViewCreated calls and configuration changes reuse
        // the existing instance.
        viewModel = ViewModelProvider(this).get(modelClass)
        // Uses BR.viewModel, so the layout must declare a variable named viewModel for the binding
        // to receive it.
        binding?.setVariable(viewModelId, viewModel)
        //让ViewModel拥有View的生命周期感应
        viewModel?.let {
            // Observes the fragment lifecycle, not the view lifecycle.
            lifecycle.addObserver(it)
        }
        AppLog.logDebug("DataBindingFragment " + javaClass.simpleName + ".bindingReady viewModel=" + (viewModel?.javaClass?.simpleName ?: ""))
        //关于UI的操作都在这里
        viewModel?.uc?.also { uc ->
            uc.run {
                // The last argument picks the UiEventObserver branch for each event.
                showDialogEvent.observe(viewLifecycleOwner, UiEventObserver(uc, this@DataBindingFragment2, 0))
                // Indices 0 through 7 each select a different UiEventObserver branch.
                showToastEvent.observe(viewLifecycleOwner, UiEventObserver(uc, this@DataBindingFragment2, 1))
                dismissDialogEvent.observe(viewLifecycleOwner, UiEventObserver(uc, this@DataBindingFragment2, 2))
                startActivityEvent.observe(viewLifecycleOwner, UiEventObserver(uc, this@DataBindingFragment2, 3))
                startActivityForResultEvent.observe(viewLifecycleOwner, UiEventObserver(uc, this@DataBindingFragment2, 4))
                startContainerActivityEvent.observe(viewLifecycleOwner, UiEventObserver(uc, this@DataBindingFragment2, 5))
                finishEvent.observe(viewLifecycleOwner, UiEventObserver(uc, this@DataBindingFragment2, 6))
                onBackPressedEvent.observe(viewLifecycleOwner, UiEventObserver(uc, this@DataBindingFragment2, 7))
            }
        }
        if (requireActivity() is BaseInjectActivity) {
            // Runs only when the host is a BaseInjectActivity. It passes userManager, which this
            // class inherits.
            ActivityUtils2.attach(requireActivity(), userManager)
        }
        // The subclass hook runs before initData, so its setup is in place before data loading
        // starts.
        onBindingReady()
        viewModel?.initData()
    }
}
