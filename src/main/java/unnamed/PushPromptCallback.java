/*
 * Callback interface whose only method receives a PushNotificationPromptView.
 */
package unnamed;

import com.norlanor.components.encourage.push.banner.PushNotificationPromptView;

public interface PushPromptCallback {
    void show(PushNotificationPromptView promptView);
}
