/*
 * Interface for objects that expose the HostView they own.
 */
package unnamed;

public interface HostViewOwner {
    HostView getView();
}
