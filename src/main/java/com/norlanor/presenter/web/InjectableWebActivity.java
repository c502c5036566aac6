/*
 * Base web activity that injects its dependencies once, when a context becomes available during
 * creation. The constructor registers a listener that calls inject. inject casts this to
 * BaseWebActivity, so a subclass that is not a BaseWebActivity fails the cast.
 */
package com.norlanor.presenter.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import unnamed.BaseActivity;
import unnamed.GeneratedActivityComponent;

public abstract class InjectableWebActivity extends BaseActivity {

	private boolean injected = false;

	public InjectableWebActivity() {
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		this.addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public final void onContextAvailable(Context context) {
				InjectableWebActivity.this.inject();
			}
		});
	}

	@Override
	public void inject() {
		// The flag keeps repeated calls, from the listener or from elsewhere, down to a single
		// injection.
		if (!injected) {
			injected = true;
			GeneratedActivityComponent component = (GeneratedActivityComponent) generatedComponent();
			component.injectBaseWebActivity((BaseWebActivity) InjectableWebActivity.this);
		}
	}
}
