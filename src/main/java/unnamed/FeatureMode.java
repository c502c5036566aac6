/*
 * Three-way mode value with automatic, enabled and disabled choices.
 */
package unnamed;

public enum FeatureMode {
    AUTOMATIC, ENABLED, DISABLED
}
