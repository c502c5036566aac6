/*
 * Chat input contract: a readiness check, a label, and submitting any number of items.
 */
package unnamed;

public interface ChatInputView {
	boolean isReady();

	void setLabel(String label);

	void submitItems(ChatInputItem... items);
}
