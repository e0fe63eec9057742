package androidx.databinding;

/**
 * Generated code of the data-binding compiler, written here as source: the component interface
 * that a real build generates into the app. The app's binding adapters are all static, so it
 * declares no getter.
 */
public interface DataBindingComponent {
}
