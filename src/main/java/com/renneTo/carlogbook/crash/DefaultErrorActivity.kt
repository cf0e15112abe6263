package com.renneTo.carlogbook.crash

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.android.material.datepicker.ErrorDetailsClickListener
import com.renneTo.carlogbook.R

/**
 * When a crash happens, user will be redirected to this Activity.
 */
class DefaultErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a theme that defines windowActionBar is kept; any other gets an AppCompat theme
        // before the layout is inflated, and the typed array is recycled.
        val typedArray = this.obtainStyledAttributes(null, R.styleable.AppCompatTheme, 0, 0)
        if (!typedArray.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
            setTheme(R.style.Theme_AppCompat_Light_DarkActionBar)
        }
        typedArray.recycle()
 
        setContentView(R.layout.customactivityoncrash_default_error_activity)
 
        val restartButton: Button = findViewById(R.id.customactivityoncrash_error_activity_restart_button)!!
        // The extra must hold a CaocConfig; if it is missing or of another type, this cast
        // throws.
        val config = intent.getSerializableExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG") as CaocConfig
 
        // The restart label is shown only when a restart activity is configured, and the button
        // then restarts the app instead of closing it.
        if (config.restartActivityClass != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app)
            restartButton.setOnClickListener { CustomActivityOnCrash.restartApplication(this, config) }
        } else {
            restartButton.setOnClickListener { CustomActivityOnCrash.closeApplication(this, config) }
        }
 
        val moreInfoButton: Button = findViewById(R.id.customactivityoncrash_error_activity_more_info_button)!!
        moreInfoButton.setOnClickListener(ErrorDetailsClickListener(this, 3))
 
        //get the drawable resource id passed in the config
        val errorDrawable = config.errorDrawable
        //get the errorImageView from the layout
        val errorImageView: ImageView = window.decorView
                .findViewById(R.id.customactivityoncrash_error_activity_image)!!
        // With no drawable configured, the image from the layout stays.
        if (errorDrawable != null) {
            //set the resource as imageDrawable for the view
            errorImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, errorDrawable.toInt(), theme))
        }
    }
 
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
