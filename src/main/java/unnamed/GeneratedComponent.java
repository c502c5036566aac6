package unnamed;

/** Holder of a generated component whose type the caller casts to. */
public interface GeneratedComponent extends GeneratedComponentProvider<Object> {
}
