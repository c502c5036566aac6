/*
 * Builds a language identifier factory from two components fetched from the Firebase component
 * container; INSTANCE is the shared instance to register.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Component factory that creates the language identifier from its dependencies.
 */
public final class LanguageIdRegistrar implements ComponentFactory {

    public static final LanguageIdRegistrar INSTANCE = new LanguageIdRegistrar();

    @Override
    public final Object create(ComponentContainer container) {
        // Each call creates a new factory from the container's current components.
        return new com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl.Factory(container.get(LanguageIdComponent.class),
                container.get(ProviderHolder.class));
    }
}
