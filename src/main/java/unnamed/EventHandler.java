/*
 * Callback interface whose single method receives a TogetherFragment event.
 */
package unnamed;

public abstract interface EventHandler {

	void onEvent(TogetherFragment toolbarEvent);
}
