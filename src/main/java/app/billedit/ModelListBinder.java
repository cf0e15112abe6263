/*
 * Adapts a list of identifiable models for item binding, passing the list, presenter variable id
 * and view model straight to the base adapter.
 */
package app.billedit;

public final class ModelListBinder<T extends com.renneTo.carlogbook.base.model.Identifiable> extends app.adapter.ItemBindingAdapter<T> {

    public ModelListBinder(java.util.List<T> list, int presenterVariableId, com.renneTo.carlogbook.base.vm.BaseViewModel vm) {
        super(list, presenterVariableId, vm);
    }
}
