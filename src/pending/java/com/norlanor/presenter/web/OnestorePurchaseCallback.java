/*
 * Result callback for purchase verification. On success it passes the verified product to the
 * activity's purchase handler and then runs the activity's verified step. On error it either skips
 * the next page reload, when an update or install is needed, or reports a purchase failure.
 */
package com.norlanor.presenter.web;

import com.norlanor.helpers.OnestoreUpdateOrInstallNeedException;
import com.norlanor.dorvalia.data.entity.mobile.VerifyPayload;

import unnamed.ResultCallback2;

public final class OnestorePurchaseCallback extends ResultCallback2<VerifyPayload> {
	public final BaseWebActivity.OnestorePurchaseHandler.VerifyTask owner;

	public OnestorePurchaseCallback(BaseWebActivity.OnestorePurchaseHandler.VerifyTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onError(Exception e, int code) {
		boolean updateNeeded = e instanceof OnestoreUpdateOrInstallNeedException;
		BaseWebActivity.OnestorePurchaseHandler par = owner.parent;
		if (updateNeeded) {
			// An update-or-install exception only sets this flag; no failure is reported to the
			// page.
			par.activity.mCancelNextReload = true;
		} else {
			par.activity.onFailPurchase("onestorePurchaseError");
		}

	}

	@Override
	public final void onSuccess(Object result) {
		VerifyPayload payload = (VerifyPayload) result;
		BaseWebActivity.OnestorePurchaseHandler par = owner.parent;
		BaseWebActivity.purchaseHandlerOf(par.activity).onProductVerified(payload.getProduct());
		BaseWebActivity.onPurchaseVerified(par.activity);
	}
}
