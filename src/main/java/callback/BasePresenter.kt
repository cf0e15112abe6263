package callback

import com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity

/**
 * Base of the presenters of the home screen: holds the screen and reports its items' view type.
 */
abstract class BasePresenter(val activity: StartingConsoleActivity) {
    abstract fun getItemViewType(): Int
}
