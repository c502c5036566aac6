/*
 * Looks up a feature label among the registered FeatureRegistry entries and reports whether any
 * entry carrying that label is supported.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public final class FeatureSupportChecker {

  public static boolean isFeatureSupported(String feature) {
    // read for the side effect of loading the known features
    FeatureRegistry.Feature featureFlags = KnownFeatures.feature;
    // Iterated through an unmodifiable view, so the loop cannot alter the registry set.
    Collection flags = Collections.unmodifiableSet(FeatureRegistry.features);
    HashSet varflags = new HashSet<>();
    for (Object flag : flags) {
      SupportedValue supportedFlag = (SupportedValue) flag;

      if (supportedFlag.getLabel().equals(feature)) {
        varflags.add(supportedFlag);
      }
    }
    // Example: two entries labelled with the feature, one of them supported, give true. No entry
    // with that label reports an unknown feature and returns false.
    if (!varflags.isEmpty()) {
      for (Object element : varflags) {
        SupportedValue supportedFlag = (SupportedValue) element;
        if (supportedFlag.isSupported()) {
          return true;
        }
      }
      return false;
    } else {
      IllegalStateReporter.report("Unknown feature ".concat(feature));
      return false;
    }
  }
}
