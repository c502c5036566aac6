/*
 * Builds a HostViewModel on demand: invoke reads the host's scope, requires it to be non-null,
 * then passes it with the stored args and a DelegatingSupplier over the same host.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactory2 implements Function0 {
    public final ViewModelHost host;
    public final FactoryArgs args;

    public ViewModelFactory2(ViewModelHost viewModelHost, FactoryArgs factoryArgs) {
        this.host = viewModelHost;
        this.args = factoryArgs;
    }

    @Override
    public final Object invoke() {
        Object obj = HostViewModel.KEY;
        ViewModelHost viewModelHost = this.host;
        HostScope scope = viewModelHost.getScope();
        // Throws NullPointerException when the host has no scope, before the view model is built.
        Objects.requireNonNull(scope);
        // Each call builds a fresh view model, since nothing here caches the result.
        return new HostViewModel(scope, this.args, new DelegatingSupplier(viewModelHost, 1));
    }
}
