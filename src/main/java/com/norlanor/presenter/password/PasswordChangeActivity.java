/*
 * A form for changing the account password. Clicking next compares the new-password and confirm
 * fields and shows an error on the confirm field when they differ. Otherwise it launches a
 * coroutine in the activity's lifecycle scope that runs submitPasswordChange with the new
 * password. Cancel simply finishes the screen.
 */
package com.norlanor.presenter.password;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.DorvaLia.R;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import unnamed.FindIdRepository;
import unnamed.PasswordChangeSubmitTaskKt;
import unnamed.PasswordResetInjector;

public class PasswordChangeActivity extends unnamed.BaseActivity {

	public final static int INITIAL_VALUE = 0;
	public EditText oldPasswordInput;
	public EditText passwordInput;
	public EditText passwordConfirmInput;
	public FindIdRepository findIdRepository;

	/**
	 * The cast needs generatedComponent to implement PasswordResetInjector, or it throws before
	 * the fields are filled.
	 */
	@Override
	public void inject() {
		((PasswordResetInjector) generatedComponent()).injectPasswordChangeActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_password_change);

		oldPasswordInput = (EditText) findViewById(R.id.old_password);
		passwordInput = (EditText) findViewById(R.id.password);
		passwordConfirmInput = (EditText) findViewById(R.id.password_confirm);

		View cancel = findViewById(R.id.cancel);
		View next = findViewById(R.id.next);

		// Both buttons are null-checked, so a layout without them still loads, just without those
		// actions.
		if (cancel != null) cancel.setOnClickListener((View v) -> {
			finish();
		});

		if (next != null) next.setOnClickListener((View v) -> {
			String password = passwordInput.getText().toString();
			// The new password must be typed the same twice before it is sent.
			if (!password.equals(passwordConfirmInput.getText().toString())) {
				passwordConfirmInput.setError(getString(R.string.password_confirm_mismatch));
				return;
			}
			// Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
			// destroyed.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
					kotlinx.coroutines.CoroutineStart.DEFAULT,
					(scope, continuation) -> PasswordChangeSubmitTaskKt.submitPasswordChange(this, password, continuation));
		});
	}
}
