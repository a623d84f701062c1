// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingComponent; the app declares no binding adapters that need an instance, so it is empty.
package androidx.databinding;

/** Passed through to the binding classes; carries no members because no adapter needs one. */
public interface DataBindingComponent {
}
