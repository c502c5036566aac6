package com.norlanor.presenter.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.NotificationManagerCompat;

import com.DorvaLia.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlanor.manager.BaseWebviewDorvaliaCommand;
import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.presenter.payment.PaymentActivity;
import com.onestore.iap.api.PurchaseClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ApiRequest;
import unnamed.CommandCallback;
import unnamed.FeatureFlagState;
import unnamed.JavascriptResult;
import unnamed.PopupMenuItem;
import unnamed.Producer;
import unnamed.RequestAction;
import unnamed.UriHelper;
import unnamed.VerificationApi;
import unnamed.WebActionBridge;

/**
 * Base of the app's web screens: a WebView that posts the page's form (token and extras) to the
 * server, with the page's script object DorvaLiaAndroid (WebActionBridge) and dorvalia:// links.
 * A link runs this screen's cmd_<host>(Uri) when it has one, else the shared command router.
 */
public abstract class BaseWebActivity extends InjectableWebActivity implements BaseWebviewDorvaliaCommand {
	/** The name under which pages reach WebActionBridge. */
	public static final String JS_BRIDGE = "DorvaLiaAndroid";

	public WebView mWebView;
	/** Set by BaseWebActivityInjector. */
	public VerificationApi mobileRepository;
	public FeatureFlagState userInfoManager;
	public String mToken;
	public String fb_id;
	/** The page function that the pending native action answers (execCallback). */
	public String callback;
	/** Answers the page's pending action through its JS callback invoker. */
	public Function1<? super JavascriptResult, Unit> jsCallback;
	public final CompositeDisposable compositeDisposable = new CompositeDisposable();
	/** The photo and video the page's menu (showMenu) was opened for. */
	public String selectedPhoto;
	public String selectedVideo;
	/** The page's menu, and the position and type of the entry picked in it (results answer with both). */
	public List<PopupMenuItem> popuplist;
	public int selectedIndex;
	public String selectedType;
	/** Each menu entry type's page function. */
	private final Map<String, String> photoCallbacks = new HashMap<>();
	/** The crop step of the page's photos. */
	public final PhotoHelper photoHelper = new PhotoHelper(this);
	/** The page function that a finished video upload answers. */
	public String videoUploadCallback;
	/** Set when a payment or photo screen returns so that the page keeps its state. */
	public boolean mCancelNextReload;
	/** The ONE store purchase under way, if any. */
	public OnestorePurchaseHelper onestorePurchaseHelper;

	/** Where a camera capture of the page's photo went, and the square crop screen for a photo. */
	public static final class PhotoHelper {
		private final UriHelper uriHelper;
		public Uri photoUri;

		PhotoHelper(Context context) {
			uriHelper = new UriHelper(context);
		}

		public Intent load(Uri source) {
			return uriHelper.createIntent(source);
		}
	}

	/** A ONE store purchase: its client, which reads the store screen's result. */
	public static final class OnestorePurchaseHelper {
		public final PurchaseClient purchaseClient = new PurchaseClient();
	}

	/** Sets up the page's WebView (R.id.webView) once the content view is set. */
	public void onFirstSet() {
		mWebView = findViewById(R.id.webView);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		mWebView.addJavascriptInterface(new WebActionBridge(this), JS_BRIDGE);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				WebSettings s = view.getSettings();
				return parseAndExecuteUri(s, request.getUrl().toString(), s.getUserAgentString(), null);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				if (request.isForMainFrame()) {
					onError();
				}
			}
		});
	}

	/** Posts the request's form fields to its URL in the WebView. */
	public void loadPage(ApiRequest request) {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < request.formCount(); i++) {
			String name = request.formNameAt(i);
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(Uri.encode(name)).append('=').append(Uri.encode(request.getFormValue(name)));
		}
		mWebView.postUrl(request.getUrl(), body.toString().getBytes(StandardCharsets.UTF_8));
	}

	public void loadPage(String url) {
		loadPage(ApiRequest.Factory.INSTANCE.createWithToken(this, url));
	}

	/** The page failed to load. */
	public void onError() {
		toast(getString(R.string.server_disconnect_please_retry));
	}

	/** The status bar stays shown over this screen. */
	public void keepStatusBar() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** Lets the screen behind show through the page's empty parts. */
	public void setTransparent(boolean transparent) {
		if (transparent) {
			mWebView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	/**
	 * Runs a dorvalia:// URI: this screen's cmd_<host>(Uri), or else the shared router, which
	 * answers through callback. Any other URI is left to the WebView (false).
	 */
	public boolean parseAndExecuteUri(WebSettings settings, String url, String userAgent, CommandCallback<JavascriptResult, Unit> callback) {
		Uri uri = Uri.parse(url);
		if (!CommonDorvaliaCommandManager.isDorvaLiaScheme(uri)) {
			return false;
		}
		try {
			getClass().getMethod("cmd_" + uri.getHost(), Uri.class).invoke(this, uri);
		} catch (NoSuchMethodException e) {
			CommonDorvaliaCommandManager.executeCommand(uri, this, callback);
		} catch (InvocationTargetException | IllegalAccessException e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return true;
	}

	/** Runs script in the page, from any thread. */
	public void executeJavascriptCallback(String script) {
		runOnUiThread(() -> mWebView.loadUrl(script));
	}

	/** Calls the page function name with args as JSON values; no name (or not a plain function name), no call. */
	public void execCallback(String name, Object... args) {
		if (name == null || !name.matches("[A-Za-z_$][\\w$.]*")) {
			return;
		}
		Gson gson = new Gson();
		StringBuilder script = new StringBuilder("javascript:").append(name).append('(');
		for (int i = 0; i < args.length; i++) {
			script.append(i == 0 ? "" : ",").append(gson.toJson(args[i]));
		}
		executeJavascriptCallback(script.append(");").toString());
	}

	/** Lets the user pick a photo from the gallery; the result answers the page's callback. */
	public void pickAlbumPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK).setType("image/*");
		startActivityForResult(intent, RequestAction.PICK_PHOTO.getActionCode());
	}

	/** A post of the page's data (a query string whose photo_dataN values may be files) to url. */
	public ApiRequest getPostWithPhotoRequest(String url, String data) throws FileNotFoundException {
		ApiRequest request = ApiRequest.Factory.INSTANCE.createWithToken(this, url);
		if (data != null) {
			putFromQueryString(request, data);
		}
		return request;
	}

	/** The page action of a dorvalia://<action>?... link, as if posted to the bridge. */
	private void postAction(Uri uri) {
		JsonObject json = new JsonObject();
		for (String key : uri.getQueryParameterNames()) {
			json.addProperty(key, uri.getQueryParameter(key));
		}
		new WebActionBridge(this).postAction(uri.getHost(), uri.getHost(), json.toString());
	}

	/** Starts the screen that producer makes, for its result under requestCode. */
	public void startActivity(Producer<?> producer, int requestCode) {
		startActivityForResult((Intent) producer.call(), requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		new WebActivityResultHandler(this).onActivityResult(requestCode, resultCode, data);
	}

	/** The file at path in Base64; empty when there is none to read. */
	public String convertToBase64(String path) {
		try {
			return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
		} catch (IOException | RuntimeException e) {
			return "";
		}
	}

	/** Hands the picked or recorded video to the page's video callback as it is (the app has no video crop screen). */
	public void cropVideo(Uri video, boolean fromCamera) {
		execCallback(videoUploadCallback, video == null ? null : video.toString());
	}

	/** A purchase failed: the user is told so. */
	public void onFailPurchase(String reason) {
		toast(getString(R.string.InApp_error));
	}

	@Override
	public void onDestroy() {
		compositeDisposable.clear();
		super.onDestroy();
	}

	@Override
	public void cmd_post_with_photo(Uri uri) {
		String url = uri.getQueryParameter("url");
		if (url == null) {
			return;
		}
		ApiRequest request = ApiRequest.Factory.INSTANCE.createWithToken(this, url);
		String page = mWebView.getUrl();
		String host = Uri.parse(request.getUrl()).getHost();
		if (page == null || host == null || !host.equalsIgnoreCase(Uri.parse(page).getHost())) {
			return;
		}
		for (String key : uri.getQueryParameterNames()) {
			if (!key.equals("url")) {
				request.addFormField(key, uri.getQueryParameter(key));
			}
		}
		loadPage(request);
	}

	@Override
	public void cmd_showLoading(Uri uri) {
		runOnUiThread(this::showLoadingDialog);
	}

	@Override
	public void cmd_hideLoading(Uri uri) {
		runOnUiThread(this::hideLoadingDialog);
	}

	@Override
	public void cmd_record(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_pickAlbumPhoto(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_photobook(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_editStoryPhoto(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_pickStoryPhoto(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_takeStoryPhoto(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_photobook_report(Uri uri) {
		postAction(uri);
	}

	/** Answers the page's callback with 1 when this app may show notifications, else 0. */
	@Override
	public void cmd_check_push_permission(Uri uri) {
		execCallback(uri.getQueryParameter("callback"), NotificationManagerCompat.from(this).areNotificationsEnabled() ? 1 : 0);
	}

	@Override
	public void cmd_showMenu(Uri uri) {
		postAction(uri);
	}

	/** Answers the page's callback with the Facebook id the page was opened with. */
	@Override
	public void cmd_get_facebook_token(Uri uri) {
		execCallback(uri.getQueryParameter("callback"), fb_id == null ? "" : fb_id);
	}

	@Override
	public void cmd_report_edit(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_selectDate(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_showConfirmDialog(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_showFullScreenPhoto(Uri uri) {
		postAction(uri);
	}

	@Override
	public void cmd_fullProfilePhoto(Uri uri) {
		postAction(uri);
	}

	/** The page's phone-bill payment: its form (data, a query string) confirmed with a code sent to the phone; a paid result closes this screen. */
	public void cmd_phone_payment(Uri uri) {
		startActivityForResult(new Intent(this, PaymentActivity.class).putExtra("data", uri.getQueryParameter("data")),
				RequestAction.PHONE_PAYMENT.getActionCode());
	}

	/** Registers the page function that answers when the menu entry of this type is picked. */
	public void setPhotoCallback(PopupMenuItem item) {
		photoCallbacks.put(item.type, item.callback);
	}

	/** A menu entry was picked: calls its page function with the photo and video the menu was opened for. */
	public void actionPhotoCallback(PopupMenuItem item) {
		execCallback(photoCallbacks.get(item.type), selectedPhoto, selectedVideo);
	}
}
