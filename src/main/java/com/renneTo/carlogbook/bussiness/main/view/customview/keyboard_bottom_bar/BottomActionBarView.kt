/*
 * Wraps the Compose bottom action bar in a FrameLayout: init inflates the layout, finds its
 * ComposeView and sets content, and each rightButtonText assignment sets it again.
 */
package com.renneTo.carlogbook.bussiness.main.view.customview.keyboard_bottom_bar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.renneTo.carlogbook.R
import androidx.compose.ui.platform.ViewCompositionStrategy

class BottomActionBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val composeView: ComposeView

    // 右侧文字
    var rightButtonText: String = "确认"
        set(value) {
            field = value
            // The callbacks are read during composition and not observed as state, so later
            // changes to them apply only after the next setContent.
            composeView.setContent { BottomActionBarContent(value, onLeftClick ?: {}, onRightClick ?: {}) }
        }

    var onLeftClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null

    init {
        // 加载布局
        inflate(context, R.layout.view_bottom_action_bar, this)
        // Throws if the inflated layout lacks compose_container.
        composeView = findViewById<ComposeView>(R.id.compose_container)!!
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

        // 清除内边距
        setClipToPadding(false)
        setPadding(0, 0, 0, 0)

        composeView.setContent {
            BottomActionBarContent(rightButtonText, onLeftClick ?: {}, onRightClick ?: {})
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After reattach the view stays blank until rightButtonText is assigned again, since
        // init's setContent runs once.
        composeView.setContent { }
    }
}
