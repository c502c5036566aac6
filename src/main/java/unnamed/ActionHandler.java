/*
 * Contract for an action performed on a given TabChoiceBaseFragment.
 */
package unnamed;

public interface ActionHandler {
    void handle(TabChoiceBaseFragment tab);
}
