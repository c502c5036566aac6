package unnamed;

/**
 * Marker interface; it adds no members beyond Extendable.
 */
public interface ActionProvider extends Extendable {}
