// Stand-in for the AndroidX data-binding runtime: DataBindingComponent (generated into real apps).
package androidx.databinding;

public interface DataBindingComponent {
}
