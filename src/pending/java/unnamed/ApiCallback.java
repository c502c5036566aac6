/*
 * Callback pair reporting an item's response, or its failure with details.
 */
package unnamed;

public interface ApiCallback<T> {
	public void onResponse(PrioritizedItem<T> prioritizedItem);

	public void onFailure(PrioritizedItem<T> prioritizedItem, Failure failure);
}
