package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/** Holder of a generated component whose type the caller casts to. */
public interface GeneratedComponent extends GeneratedComponentManager<Object> {
}
