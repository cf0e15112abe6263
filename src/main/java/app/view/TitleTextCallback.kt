package app.view

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.renneTo.carlogbook.view.CommonTitleBar

/**
 * Shows the field's current text as the title bar's title each time the field changes.
 */
class TitleTextCallback(
    private val titleBar: CommonTitleBar,
    private val field: ObservableField<String>,
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        titleBar.setCenterText(field.get())
    }
}
