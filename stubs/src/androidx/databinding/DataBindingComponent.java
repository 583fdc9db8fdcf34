// Replacement of AndroidX data binding's DataBindingComponent (generated in real builds): the app has no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
