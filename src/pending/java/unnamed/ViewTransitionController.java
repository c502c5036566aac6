/*
 * Holds the transition lists and host for a ConstraintLayout view. registerTransition adds an
 * observer entry to ConstraintLayout's shared values under the transition's view id, creating that
 * id's set on first use.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ViewTransitionController {
    public final String tag = "ViewTransitionController";
    public ArrayList<ViewTransition.Transition> activeTransitions;
    public final ArrayList<ViewTransition.Transition> pendingTransitions = new ArrayList<>();
    public final ArrayList<ViewTransition> transitions = new ArrayList<>();
    public HashSet<View> views;
    public final ViewTransitionHost host;

    public ViewTransitionController(ViewTransitionHost viewTransitionHost) {
        this.host = viewTransitionHost;
    }

    public static void registerTransition(ViewTransition viewTransition) {
        ObserverRegistry observerRegistryGetSharedValues = ConstraintLayout.getSharedValues();
        int i = viewTransition.viewId;
        ComposeUtils2 observer = new ComposeUtils2();
        HashMap<Integer, HashSet<WeakReference<Object>>> observers = observerRegistryGetSharedValues.observers;
        HashSet<WeakReference<Object>> hashSetNatural = observers.get(i);
        if (hashSetNatural == null) {
            hashSetNatural = new HashSet<>();
            observers.put(i, hashSetNatural);
        }
        // The WeakReference does not keep the observer alive. WeakReference does not override
        // equals, so every call adds a separate entry even for the same view id.
        hashSetNatural.add(new WeakReference<>(observer));
    }
}
