package unnamed;

/** A feature's base type; ProfileFeature extends it and names no member of it. */
public interface BaseFeature {
}
