/*
 * Finishes a photo download for a BaseWebActivity. On success it hides the loading dialog and
 * starts the next step behind image-storage permission, passing a PermissionAction that holds this
 * callback and the downloaded Uri. On failure it hides the dialog and logs. buildPhotoIntent turns
 * a Uri into an intent through the activity's photoHelper.
 */
package com.DorvaLia.web;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import actions.PermissionAction;
import unnamed.DownloadCallback;

public final class FacebookPhotoCallback implements DownloadCallback {
    public final BaseWebActivity activity;

    public FacebookPhotoCallback(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final int id, final Object data) {
        // Success data must be a Uri; anything else fails the cast.
        final Uri uri = (Uri) data;
        BaseWebActivity activity = this.activity;
        activity.hideLoadingDialog();
        
        activity.startActivityWithImageStoragePermission(new PermissionAction(12, this, uri), UnitsHelper.FACEBOOK_PHOTO.getActionCode());
    }

    @Override
    public final void onFailure(int id, Exception e) {
        this.activity.hideLoadingDialog();
        Log.e("BaseWebActivity", "downloadFacebookProfile : ", e);
    }

    public static Intent buildPhotoIntent(FacebookPhotoCallback callback, Uri uri) {
        return callback.activity.photoHelper.createPhotoIntent(uri);
    }
}
