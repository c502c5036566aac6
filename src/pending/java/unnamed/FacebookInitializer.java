/*
 * Holds two unrelated callbacks. onCompleted forwards its boolean unchanged to FacebookSdk.c.
 * processRegistrar returns the registrar's own component list without filtering it.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;

public final class FacebookInitializer implements ComponentRegistrarProcessor, FeatureManager.Callback {

    @Override
    public void onCompleted(boolean z) {
        FacebookSdk.c(z);
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
