package com.norlanor.presenter.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.facebook.FacebookSdk;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.WebActionBridge;

/** A web screen opens its page with the page's script object registered, and runs its dorvalia:// links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebActivityTest.App.class)
public class WebActivityTest {
    /** Hilt's components as the activities reach them: each builds the next, and injections do nothing. */
    public static class App extends Application implements GeneratedComponentManager<Object> {
        private final Object component = proxy(proxy(proxy(null,
                dagger.hilt.android.components.ActivityComponent.class, unnamed.GeneratedActivityComponent.class,
                unnamed.BaseComponentActivityInjector.class),
                dagger.hilt.android.components.ActivityRetainedComponent.class,
                dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint.class,
                dagger.hilt.android.internal.builders.ActivityComponentBuilder.class),
                dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
                dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder.class);

        private static Object proxy(Object next, Class<?>... types) {
            Class<?>[] all = Arrays.copyOf(types, types.length + 1);
            all[types.length] = GeneratedComponent.class;
            return Proxy.newProxyInstance(App.class.getClassLoader(), all, (p, method, args) ->
                    method.getReturnType().isInstance(p) ? p : method.getReturnType().isInstance(next) ? next : null);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // as the SDK's init provider does in the app
            FacebookSdk.setApplicationId(getString(R.string.facebookId));
            FacebookSdk.setClientToken("0");
            FacebookSdk.sdkInitialize(this);
        }

        @Override
        public Object generatedComponent() {
            return component;
        }
    }

    @Test
    public void opensItsPageWithTheBridge() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getWebOpenIntent(RuntimeEnvironment.getApplication(), "mobile/dialog")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getJavascriptInterface(BaseWebActivity.JS_BRIDGE) instanceof WebActionBridge);
    }

    @Test
    public void dialogLinkRunsTheScreensCommand() {
        WebDialogActivity activity = Robolectric.buildActivity(WebDialogActivity.class,
                WebDialogActivity.getDialog(RuntimeEnvironment.getApplication(), 7, "like")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(activity.parseAndExecuteUri(webView.getSettings(), "dorvalia://dialogFinished", "", null));
        assertTrue(activity.isFinishing());
        assertEquals("7", shadowOf(activity).getResultIntent().getStringExtra(WebDialogActivity.EXTRA_OTHER_USER_IDX));
        assertEquals(false, activity.parseAndExecuteUri(webView.getSettings(), Uri.parse("https://x.example/").toString(), "", null));
    }

    @Test
    public void pageMenuEntryCallsItsPageFunction() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                WebActivity.getWebOpenIntent(RuntimeEnvironment.getApplication(), "mobile/dialog")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        new WebActionBridge(activity).postAction("showMenu", "showMenu",
                "{\"callbackId\":1,\"menu_count\":2,\"selected_photo\":\"p1.jpg\","
                        + "\"title1\":\"Report\",\"type1\":\"report\",\"callback1\":\"onReport\","
                        + "\"title2\":\"Delete\",\"type2\":\"delete\",\"callback2\":\"onDelete\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView entries = menu.getListView();
        assertEquals(2, entries.getAdapter().getCount());
        assertEquals("Delete", entries.getAdapter().getItem(1).toString());
        shadowOf(entries).performItemClick(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("delete", activity.selectedType);
        assertEquals(1, activity.selectedIndex);
        assertEquals("javascript:onDelete(\"p1.jpg\",null);", shadowOf(webView).getLastLoadedUrl());
    }
}
