// Stand-in for the interface that data binding generates in each app; every binding adapter of this app is static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
