/*
 * Keeps an image icon and two text views as final fields; the constructor stores its second, third
 * and fifth arguments as icon, title and message.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.norlanor.presenter.peoplearound.view.PermissionAlertView;

public final class PermissionAlertHolder {
    public final AppCompatImageView icon;
    public final TextView title;
    public final TextView message;

    public PermissionAlertHolder(PermissionAlertView permissionAlertView, AppCompatImageView appCompatImageView, TextView textView, AppCompatImageView appCompatImageView2, TextView message) {
        this.icon = appCompatImageView;
        this.title = textView;
        this.message = message;
    }
}
