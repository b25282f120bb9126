/* Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry here serves. */
package androidx.databinding;

/**
 * Supplies binding adapters that need an instance; the app's bindings use only static ones.
 */
public interface DataBindingComponent {
}
