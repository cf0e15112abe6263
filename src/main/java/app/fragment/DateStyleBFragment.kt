/*
 * Second date-style page of the same pager: inflates its own binding, attaches the activity-shared
 * StartingConsoleVM with the view's lifecycle, then has the host's ViewPager2 adopt this page's
 * height. The wiring in onViewCreated depends on the binding assigned in onCreateView, and the
 * resize depends on the activity already containing the pager.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import com.renneTo.carlogbook.R
import com.renneTo.carlogbook.bussiness.main.vm.StartingConsoleVM
import com.renneTo.carlogbook.databinding.FragmentDateStyleBBinding
import com.renneTo.carlogbook.extension.updateViewPager2Height

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DateStyleBFragment : BaseDateStyleBFragment() {

    /**
     * Resolved from the activity's store, so the state is shared with the other pages and the
     * activity.
     */
    val viewModel: StartingConsoleVM by activityViewModels()

    private lateinit var binding: FragmentDateStyleBBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root.
        binding = FragmentDateStyleBBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Ties layout observers to the view lifecycle so they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@DateStyleBFragment.viewModel
        }
        // The pager lives in the host activity; resize it to this page's content
        val viewPager2 = requireActivity().findViewById<ViewPager2>(R.id.vp_date)!!
        // Runs on each view creation, so the pager height tracks this page whenever it is rebuilt.
        viewPager2.updateViewPager2Height(binding.root)
    }
}
