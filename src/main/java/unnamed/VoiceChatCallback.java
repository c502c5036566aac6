/*
 * Callback contract that takes any number of untyped arguments in one call.
 */
package unnamed;

public interface VoiceChatCallback {
    void call(Object... os);
}
