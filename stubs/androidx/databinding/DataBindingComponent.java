// Stand-in for the androidx data binding runtime: DataBindingComponent.
package androidx.databinding;

public interface DataBindingComponent {
}
