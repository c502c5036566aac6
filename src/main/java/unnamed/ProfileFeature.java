/*
 * Empty interface that adds nothing beyond BaseFeature.
 */
package unnamed;

public interface ProfileFeature extends BaseFeature {
}
