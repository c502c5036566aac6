/*
 * Interface for hosts that let menu contributors be added and removed.
 */
package unnamed;

public interface MenuProviderHost {
    void addMenuProvider(MenuContributor provider);

    void removeMenuProvider(MenuContributor provider);

}
