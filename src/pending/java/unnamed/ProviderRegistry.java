package unnamed;

import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ProviderRegistry {

    public final HashMap providers;

    /**
     * The map is filled once, here, from the given set: each provider under its entry's type. An
     * empty set leaves it empty.
     */
    public ProviderRegistry(Set<ProviderEntry> set) {
        HashMap hashMap = new HashMap();
        this.providers = hashMap;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            ProviderEntry providerEntry = (ProviderEntry) iterator.next();
            hashMap.put(providerEntry.type, providerEntry.provider);
        }
    }

    public static final class ProviderEntry {
        /**
         * Type whose provider this entry holds; the registry map's key for it.
         */
        public final Class type;

        /**
         * Provider held by this entry and copied into the registry map.
         */
        public final Provider provider;

        public ProviderEntry(Class type, Provider provider) {
            this.type = type;
            this.provider = provider;
        }
    }
}
