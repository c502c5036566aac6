/*
 * Immutable holder that exposes one Provider through a public final field.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
