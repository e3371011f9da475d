// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, served by no registry here).
package androidx.databinding;

/** Supplies instance binding adapters; this project's bindings use static ones and pass null. */
public interface DataBindingComponent {
}
