package unnamed;

/** Creates a component on first use. */
public interface ComponentSupplier {
  Object get();
}
