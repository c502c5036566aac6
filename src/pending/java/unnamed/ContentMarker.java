/*
 * Declares no members of its own and serves as a distinct subtype of BaseContentMarker.
 */
package unnamed;

public interface ContentMarker extends BaseContentMarker {
}
