/*
 * Returns the shared InstanceProvider.INSTANCE instead of creating a provider.
 */
package unnamed;

public final class InstanceProviders {
  public static InstanceProvider getDefaultInstance() {
    return InstanceProvider.INSTANCE;
  }
}
