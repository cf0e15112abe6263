/*
 * Builds the loading view from its binding when the fragment creates its view, and copies content
 * into the text.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.renneTo.carlogbook.databinding.CommonDialogLoadingBinding

/**
 * The shared loading dialog: a progress bar above the [content] text.
 */
class LoadingDialogFragment : DialogFragment() {
    /**
     * Read only in onCreateView, so set it before the view is built; later changes do not update
     * the text already shown.
     */
    var content: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CommonDialogLoadingBinding.inflate(inflater, container, false)
        binding.dialogLoadingText.text = content
        return binding.root
    }
}
