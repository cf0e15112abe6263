package com.renneTo.carlogbook.base.activity

import android.os.Bundle
import com.renneTo.carlogbook.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the fragment whose class name is the "fragment" extra, with the "bundle" extra as its
 * arguments.
 */
@AndroidEntryPoint
class ContainerActivity : HiltContainerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container1)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("fragment")!!)
            fragment.arguments = intent.getBundleExtra("bundle")
            supportFragmentManager.beginTransaction().replace(R.id.root_container, fragment).commit()
        }
    }
}
