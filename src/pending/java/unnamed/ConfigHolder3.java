/*
 * Mutable holder for an array of ConfigEntry and two ConfigValue references.
 */
package unnamed;

public final class ConfigHolder3 {
    public ConfigEntry[] entries;
    public ConfigValue first;
    public ConfigValue second;
}
