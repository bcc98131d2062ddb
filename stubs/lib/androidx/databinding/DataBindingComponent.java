package androidx.databinding;

/**
 * Stand-in for the interface the data-binding compiler generates in an Android build; this app
 * has no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
