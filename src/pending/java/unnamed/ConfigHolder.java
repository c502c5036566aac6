/*
 * Configuration holder whose instances start with a default dispatcher spec, the default policy
 * and no listener. DEFAULTS is one shared ConfigDefaults instance built through its int
 * constructor.
 */
package unnamed;

public final class ConfigHolder
{
    public static final ConfigDefaults DEFAULTS = new ConfigDefaults(0);

    public static final class ConfigDefaults {
        public ConfigDefaults() {
        }

        public ConfigDefaults(final int i) {
            this();
        }
    }

    public interface ConfigListener {}

    public final DispatcherSpec dispatcher = AnchoredDraggableFactory.createDefaultSpec();

    public final Policies.Policy policy = Policies.DEFAULT;

    public ConfigListener listener;

    public ConfigHolder() {}

    public ConfigHolder(int i) {}
}
