package androidx.databinding;

/**
 * The app's binding component, which data binding generates for every app. The app's binding
 * adapters are all static functions (ui/BindingAdapter.kt), so the component provides no instance
 * adapters.
 */
public interface DataBindingComponent {
}
