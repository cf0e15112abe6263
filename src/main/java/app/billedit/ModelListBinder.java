package app.billedit;

/**
 * Adds nothing to ItemBindingAdapter. The list, variable id and view model pass straight through.
 */
public final class ModelListBinder extends app.adapter.ItemBindingAdapter {

    public ModelListBinder(java.util.List list, int presenterVariableId, com.renneTo.carlogbook.base.vm.BaseViewModel vm) {
        super(list, presenterVariableId, vm);
    }
}
