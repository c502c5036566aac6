/*
 * Starts TedPermissionActivity for a request after checking it has a listener and permissions,
 * passing the request's settings as intent extras. The listener goes onto a static deque on
 * TedPermissionActivity before the activity starts, and each requested permission is then marked
 * in shared preferences as no longer a first request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

/*
 * Permission request instance.
 * Requires a listener and at least one permission to request.
 */
public final class PermissionRequest extends BaseRequest<PermissionRequest> {

  /** Launch TedPermissionActivity with the given inputs */
  public static void launch(PermissionRequest request) {
    Context context = request.context;

    // A failed check reports through ChannelErrors and returns before any intent, deque push or
    // preference write.
    if (request.listener == null) {
      ChannelErrors.report("You must setPermissionListener() on TedPermission");
      return;
    }

    if (Strings2.isEmpty(request.permissions)) {
      ChannelErrors.report("You must setPermissions() on TedPermission");
      return;
    }

    Intent intent = new Intent(context, TedPermissionActivity.class);

    intent.putExtra("permissions", request.permissions);
    intent.putExtra("rationale_title", (CharSequence) null);
    intent.putExtra("rationale_message", (CharSequence) null);
    intent.putExtra("deny_title", (CharSequence) null);
    intent.putExtra("deny_message", (CharSequence) null);
    intent.putExtra("package_name", context.getPackageName());
    intent.putExtra("setting_button", request.settingButton);
    intent.putExtra("denied_dialog_close_text", (CharSequence) request.deniedDialogCloseText);
    intent.putExtra("rationale_confirm_text", (CharSequence) request.rationaleConfirmText);
    intent.putExtra("setting_button_text", (CharSequence) null);
    intent.putExtra("screen_orientation", request.screenOrientation);

    // NEW_TASK is needed because the context may not be an Activity, and starting an activity from
    // such a context without it throws.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

    // The deque is created lazily on first launch; push places this listener at its head before
    // the activity starts.
    if (TedPermissionActivity.r == null) {
      TedPermissionActivity.r = new ArrayDeque<>();
    }
    TedPermissionActivity.r.push(request.listener);
    context.startActivity(intent);

    // Each key is IS_FIRST_REQUEST_ plus the permission name, written false with apply, which
    // saves asynchronously.
    for (String permission : request.permissions) {
      AppSettingsLauncher.appContext
          .getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE)
          .edit()
          .putBoolean("IS_FIRST_REQUEST_" + permission, false)
          .apply();
    }
  }
}
