package unnamed;

/**
 * Easing curves. LINEAR keeps constant velocity.
 */
public enum EasingType {

  EXPONENTIAL,

  /** This type is a constant velocity interpolation. */
  LINEAR
}
