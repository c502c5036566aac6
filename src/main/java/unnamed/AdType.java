/*
 * Two ad kinds; ordinals follow declaration order, with OFFERWALL first.
 */
package unnamed;

public enum AdType {
    OFFERWALL,
    CAROUSEL
}
