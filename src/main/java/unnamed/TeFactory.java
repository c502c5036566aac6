/*
 * Builds a LocaleSource from the context held by the preference manager.
 */
package unnamed;

public final class TeFactory {
  public static LocaleSource create(PreferenceManager preferenceManager) {
    return new LocaleSource(preferenceManager.getContext());
  }
}
