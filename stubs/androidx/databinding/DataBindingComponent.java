// Stand-in for the AndroidX data binding runtime (androidx.databinding), which is not served here:
// only the members this app's generated-style binding classes call.
package androidx.databinding;

public interface DataBindingComponent {
}
