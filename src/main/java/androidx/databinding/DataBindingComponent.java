package androidx.databinding;

/**
 * The component that hands binding adapters their instances. The app's binding adapters are all
 * static, so it has no getters.
 */
public interface DataBindingComponent {
}
