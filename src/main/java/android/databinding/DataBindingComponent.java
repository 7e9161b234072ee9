package android.databinding;

/**
 * The app binds no custom adapters, so the component the data-binding compiler would generate is empty.
 */
public interface DataBindingComponent {
}
