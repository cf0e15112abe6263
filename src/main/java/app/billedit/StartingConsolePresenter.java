/*
 * Presenter for the starting console activity that reports the fixed item view type 2 to whatever
 * reads it from the base presenter.
 */
package app.billedit;

public final class StartingConsolePresenter extends callback.BasePresenter {

    public StartingConsolePresenter(com.renneTo.carlogbook.bussiness.main.view.activity.StartingConsoleActivity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
