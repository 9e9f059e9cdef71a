package androidx.databinding;

/**
 * The app's binding component, which the data-binding build makes for each app. The app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
