/*
 * Keeps the four views that each log row rebinds, stored in the row's tag by the adapter.
 */
package app.setting.bridge

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView

data class LogUploadViewHolder(
    val checkBox: AppCompatCheckBox,
    val titleView: AppCompatTextView,
    val fileNameView: AppCompatTextView,
    val metaView: AppCompatTextView
)
