/*
 * Supplies the Application for tests that name it in @Config. When a Hilt activity asks it for
 * generatedComponent(), it receives a chain of three dynamic proxies. Each proxy answers a method
 * with itself when the method's return type fits the proxy, with the next proxy when that one
 * fits, and otherwise with null. So builder calls walk down to the activity component, while
 * injection methods return nothing and inject nothing. onCreate initialises the Facebook SDK,
 * which the screens need.
 */
package com.norlanor.presenter.web;

import android.app.Application;

import com.DorvaLia.R;
import com.facebook.FacebookSdk;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** Hilt's components as the activities reach them: each builds the next, and injections do nothing. */
public class HiltProxyApp extends Application implements GeneratedComponentManager<Object> {
    /**
     * Built innermost first. Trace: on the outer proxy, the retained-builder entry method returns
     * the outer proxy itself as ActivityRetainedComponentBuilder, and build() returns the middle
     * proxy as ActivityRetainedComponent. The middle proxy's activity-builder calls return the
     * middle proxy itself, and build() returns the inner proxy as ActivityComponent.
     */
    private final Object component = proxy(proxy(proxy(null, activityComponentTypes()),
            dagger.hilt.android.components.ActivityRetainedComponent.class,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint.class,
            dagger.hilt.android.internal.builders.ActivityComponentBuilder.class),
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
            dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder.class);

    /** The activity component's types; the web screens' injector (GeneratedActivityComponent) once it is built. */
    private static Class<?>[] activityComponentTypes() {
        // GeneratedActivityComponent is added only when that class is on the classpath. When
        // Class.forName fails, the inner proxy implements just the other two types.
        try {
            return new Class<?>[]{dagger.hilt.android.components.ActivityComponent.class, unnamed.BaseComponentActivityInjector.class,
                    Class.forName("unnamed.GeneratedActivityComponent")};
        } catch (ClassNotFoundException e) {
            return new Class<?>[]{dagger.hilt.android.components.ActivityComponent.class, unnamed.BaseComponentActivityInjector.class};
        }
    }

    private static Object proxy(Object next, Class<?>... types) {
        // The array is copied one slot longer, so every proxy also implements GeneratedComponent.
        Class<?>[] all = Arrays.copyOf(types, types.length + 1);
        all[types.length] = GeneratedComponent.class;
        // A void method's return type matches neither the proxy nor the next proxy, so injection
        // calls come back as null and do nothing. The innermost proxy has a null next, so anything
        // that fits neither it nor its next also returns null.
        return Proxy.newProxyInstance(HiltProxyApp.class.getClassLoader(), all, (p, method, args) ->
                method.getReturnType().isInstance(p) ? p : method.getReturnType().isInstance(next) ? next : null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // as the SDK's init provider does in the app
        FacebookSdk.setApplicationId(getString(R.string.facebookId));
        // The ID and the client token are both set before sdkInitialize, which reads them.
        FacebookSdk.setClientToken("0");
        FacebookSdk.sdkInitialize(this);
    }

    @Override
    public Object generatedComponent() {
        // Each call returns the same outer proxy, built once when the application is created.
        return component;
    }
}
