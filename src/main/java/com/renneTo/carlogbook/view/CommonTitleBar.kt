/*
 * Inflates a title bar layout into a RelativeLayout and reads its XML attributes once, during
 * construction, to show a centered title and optional back and menu buttons. Both buttons are
 * drawn with Compose inside ComposeViews. Clicks are passed to the nullable onBackClick and
 * onMenuClick callbacks, which are read at click time, so they can be assigned after construction.
 * The menu button shows menuText when it is non-null, otherwise the icon in menuIconRes when that
 * is non-zero. Only menuText is Compose state, so setMenuText is the change that redraws the
 * button.
 */
package com.renneTo.carlogbook.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.widget.ConstraintLayout
import com.renneTo.carlogbook.R
import androidx.compose.ui.graphics.Color as ComposeColor

class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var backContentSet = false
    private var menuContentSet = false

    private val backButton: ComposeView
    private val menuButton: ComposeView
    private val centerTitle: AppCompatTextView
    /**
     * Nullable and found without !!, so setBgColor does nothing if the layout has no cl_container.
     */
    private val container: ConstraintLayout?
    
    var onBackClick: (() -> Unit)? = null
    var onMenuClick: (() -> Unit)? = null
    
    /**
     * Backed by mutableStateOf, so the menu composable reads it as state and recomposes when
     * setMenuText changes it.
     */
    private var menuText: String? by mutableStateOf(null)
    /**
     * Zero means no icon: with a null menuText and zero here, the menu button is empty.
     */
    private var menuIconRes: Int = 0
    private var menuTextColor: Int = Color.BLACK
    private var menuShadowEnabled: Boolean = true

    init {

        // Lets child views draw past their own bounds and this view's padding.
        clipChildren = false
        clipToPadding = false

        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true)
        // Throws if the inflated layout lacks one of the required ids.
        backButton = findViewById(R.id.cv_back_btn)!!
        menuButton = findViewById(R.id.cv_menu_btn)!!
        centerTitle = findViewById(R.id.tv_center_title)!!
        container = findViewById(R.id.cl_container)

        var title: String? = null

        var showLeft = true
        var showRight = false
        
        if (attrs != null) {
            // When attrs is null or an attribute is missing, the left button stays shown and the
            // right one hidden.
            context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, 0, 0).apply {
                title = getString(R.styleable.CommonTitleBar_titleText)
                showLeft = getBoolean(R.styleable.CommonTitleBar_showLeftButton, true)
                showRight = getBoolean(R.styleable.CommonTitleBar_showRightButton, false)
                menuText = getString(R.styleable.CommonTitleBar_menuText)
                menuIconRes = getResourceId(R.styleable.CommonTitleBar_menuIcon, 0)
                menuTextColor = getColor(R.styleable.CommonTitleBar_menuTextColor, Color.BLACK)
                menuShadowEnabled = getBoolean(R.styleable.CommonTitleBar_menuShadowEnabled, true)
                // Returns the TypedArray to its pool, so it must not be read after this call.
                recycle()
            }
        }

        centerTitle.text = title

        if (showLeft) {
            // Ensures that setContent runs only once per button.
            if (!backContentSet) {
                backButton.setContent {
                    // The callback is looked up when the button is clicked, so a value assigned
                    // after construction still takes effect.
                    IconButton(onClick = { onBackClick?.invoke() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = ComposeColor.Black
                        )
                    }
                }
                backContentSet = true
            }
            backButton.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the title does not shift.
            backButton.visibility = View.INVISIBLE
        }

        if (showRight) {
            if (!menuContentSet) {
                menuButton.setContent {
                    IconButton(onClick = { onMenuClick?.invoke() }) {
                        // A local copy lets the delegated property be smart-cast to non-null.
                        val text = menuText
                        if (text != null) {
                            Text(text = text, color = ComposeColor(menuTextColor))
                        } else if (menuIconRes != 0) {
                            Icon(
                                painter = painterResource(menuIconRes),
                                contentDescription = "Menu",
                                tint = ComposeColor(menuTextColor)
                            )
                        }
                    }
                }
                menuContentSet = true
            }
            menuButton.visibility = View.VISIBLE
        } else {
            menuButton.visibility = View.INVISIBLE
        }
    }

    fun setCenterText(text: String?) {
        centerTitle.text = text
    }

    /**
     * Java callers see this method as updateMenuText.
     */
    @JvmName("updateMenuText")
    fun setMenuText(text: String?) {
        menuText = text
    }

    fun setBgColor(color: Int) {
        this.container?.setBackgroundColor(color)
    }
}
