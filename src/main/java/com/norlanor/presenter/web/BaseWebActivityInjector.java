/*
 * Static setters that place a verification API and a feature flag state into a BaseWebActivity;
 * the feature flag state goes into the field named userInfoManager.
 */
package com.norlanor.presenter.web;

import unnamed.VerificationApi;
import unnamed.FeatureFlagState;

public final class BaseWebActivityInjector {
	public static void injectMobileRepository(BaseWebActivity baseWebActivity, VerificationApi verificationApi) {
		baseWebActivity.mobileRepository = verificationApi;
	}

	public static void injectUserInfoManager(BaseWebActivity baseWebActivity, FeatureFlagState userInfoManager) {
		baseWebActivity.userInfoManager = userInfoManager;
	}
}
