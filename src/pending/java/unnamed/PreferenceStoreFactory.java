/*
 * Factory whose static create builds a new PreferenceStore around the given PreferenceManager on
 * every call.
 */
package unnamed;

public final class PreferenceStoreFactory implements ProviderFactory {

    public static PreferenceStore create(PreferenceManager preferenceManager) {
        return new PreferenceStore(preferenceManager);
    }

}
