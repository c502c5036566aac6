/*
 * Producer that, when called, loads the photo at the stored URI through the photo helper of the
 * pick handler's activity.
 */
package com.norlanor.presenter.web;

import android.net.Uri;

import unnamed.Producer;

public final class LoadPhotoCallable implements Producer {
	public final BaseWebActivity.PhotoPickHandler owner;
	public final Uri uri;

	public LoadPhotoCallable(BaseWebActivity.PhotoPickHandler owner, Uri uri) {
		this.owner = owner;
		this.uri = uri;
	}

	@Override
	public final Object call() {
		return owner.activity.photoHelper.load(uri);
	}
}
