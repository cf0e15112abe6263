/*
 * Starts the product list activity from the given context, using an explicit intent with no
 * extras.
 */
package app.setting.bridge

import android.content.Context
import android.content.Intent

import com.renneTo.carlogbook.bussiness.setting.view.activity.AllProductListActivity

object AllProductListNavigator {
    fun startAllProductList(context: Context) {
        context.startActivity(Intent(context, AllProductListActivity::class.java))
    }
}
