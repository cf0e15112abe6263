package androidx.databinding;

/**
 * The module's binding component: this app has no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
