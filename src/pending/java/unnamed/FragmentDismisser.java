/*
 * Stores a host object and forwards each dismiss call to a method on its d field.
 */
package unnamed;

public final class FragmentDismisser {
    public final androidx.fragment.app.e.a fragmentHost;

    public FragmentDismisser(androidx.fragment.app.e.a host) {
        this.fragmentHost = host;
    }

    public final void dismiss() {
        androidx.fragment.app.e.a host = this.fragmentHost;
        host.d.O();
    }
}
