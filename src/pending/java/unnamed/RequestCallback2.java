/*
 * Marker interface that adds no members to BaseController.
 */
package unnamed;

public interface RequestCallback2
extends BaseController {
}
