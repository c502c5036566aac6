/*
 * Contract for objects that hand out their HeldProvider when asked.
 */
package unnamed;

public interface ProviderHolder3 {
    HeldProvider getProvider();
}
