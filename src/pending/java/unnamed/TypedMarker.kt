/*
 * A Marker subtype with no members of its own, annotated with ExperimentalFeatureApi.
 */
package unnamed

@ExperimentalFeatureApi
public interface TypedMarker : Marker
