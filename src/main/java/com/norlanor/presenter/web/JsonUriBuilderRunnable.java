/*
 * Runnable that rebuilds an action request with JSON parameters as a URI with the "dorvalia"
 * scheme. It hands that URI to the activity's URI parser together with the web view's settings and
 * user agent. The parser reports back through a ProfileResultHandler that wraps the given
 * JavaScript callback.
 */
package com.norlanor.presenter.web;

import android.net.Uri;
import android.webkit.WebSettings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

import unnamed.ActionRequest;
import unnamed.JavascriptCallbackInvoker;
import unnamed.ProfileResultHandler;
import unnamed.WebActivityHolder;

public final class JsonUriBuilderRunnable implements Runnable {
	public final WebActivityHolder owner;
	public final ActionRequest data;
	public final JavascriptCallbackInvoker callback;

	public JsonUriBuilderRunnable(WebActivityHolder owner, ActionRequest data, JavascriptCallbackInvoker callback) {
		this.owner = owner; this.data = data; this.callback = callback;
	}

	@Override
	public final void run() {
		WebSettings settings = owner.activity.mWebView.getSettings();
		JsonObject params = data.params;
		Set<String> keys = params.keySet();
		// rebuild the request as an app-scheme uri with the json fields as query parameters
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("dorvalia").authority(data.action);
		for (String key : keys) {
			JsonElement element = params.get(key);
			if (element.isJsonPrimitive()) {
				builder.appendQueryParameter(key, element.getAsString());
				continue;
			}
			builder.appendQueryParameter(key, element.toString());
		}
		Uri uri = builder.build();
		owner.activity.parseAndExecuteUri(settings, uri.toString(), settings.getUserAgentString(),
				new ProfileResultHandler(callback));
	}
}
