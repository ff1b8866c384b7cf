// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served):
// the bindings of this app take none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
