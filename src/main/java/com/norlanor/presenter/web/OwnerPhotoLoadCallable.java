/*
 * Producer that, when called, loads the photo at the stored URI through the owning web activity's
 * photo helper and returns the result.
 */
package com.norlanor.presenter.web;

import android.net.Uri;

import unnamed.Producer;

public final class OwnerPhotoLoadCallable implements Producer {
	public final WebActivityResultHandler owner;
	public final Uri uri;

	public OwnerPhotoLoadCallable(WebActivityResultHandler owner, Uri uri) {
		this.owner = owner;
		this.uri = uri;
	}

	@Override
	public final Object call() {
		return owner.activity.photoHelper.load(uri);
	}
}
