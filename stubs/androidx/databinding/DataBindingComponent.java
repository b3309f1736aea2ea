// Stand-in for androidx.databinding:databinding-runtime (not served here): the component
// interface that a compiler would extend with binding-adapter getters; this app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
