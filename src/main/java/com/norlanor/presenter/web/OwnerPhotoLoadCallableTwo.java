/*
 * Producer that, when called, returns whatever the owning web activity's photo helper loads from
 * the stored URI.
 */
package com.norlanor.presenter.web;

import android.net.Uri;

import unnamed.Producer;

public final class OwnerPhotoLoadCallableTwo implements Producer {
	public final WebActivityResultHandler owner;
	public final Uri uri;

	public OwnerPhotoLoadCallableTwo(WebActivityResultHandler owner, Uri uri) {
		this.owner = owner; this.uri = uri;
	}

	@Override
	public final Object call() {
		return owner.activity.photoHelper.load(uri);
	}
}
