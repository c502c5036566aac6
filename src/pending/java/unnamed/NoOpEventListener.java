/*
 * Implements EventCallback without adding or overriding any member.
 */
package unnamed;

public final class NoOpEventListener implements EventCallback {
}
