/*
 * Abstract accessors for a value with a priority, an order and a state.
 */
package unnamed;

public abstract class PrioritizedItem<T> {

	public abstract RequestPriority getPriority();

	public abstract Integer getOrder();

	public abstract RequestState getState();

	public abstract T getValue();
}
