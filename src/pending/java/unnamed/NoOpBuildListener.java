/*
 * ConfigListener implementation that adds no members of its own.
 */
package unnamed;

public final class NoOpBuildListener implements ConfigHolder.ConfigListener {}
