package unnamed;

/** Provides a generated component. */
public interface GeneratedComponentProvider<T> {
  /**
   * Implementations return the component, typed by T.
   */
  T generatedComponent();
}
