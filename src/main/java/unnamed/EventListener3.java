/*
 * Callback interface that receives an AllCardMultiFragment as the source of an event.
 */
package unnamed;

public interface EventListener3 {
    void onEvent(AllCardMultiFragment source);
}
