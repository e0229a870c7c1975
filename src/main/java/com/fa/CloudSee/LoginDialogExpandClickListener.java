/*
 * Toggles the LoginDialog between a compact and an expanded form. Expanding swaps in the large
 * background and shows the username and password labels and fields; collapsing restores the small
 * background and hides them again.
 */
package com.fa.CloudSee;

import android.view.View;

final class LoginDialogExpandClickListener implements View.OnClickListener {

	final LoginDialog dialog;

	LoginDialogExpandClickListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final void onClick(View v) {
		if (!dialog.expanded) {
			dialog.expanded = true;
			dialog.dialogView.setBackgroundDrawable(null);
			dialog.dialogView.setBackgroundDrawable(dialog.getResources()
					.getDrawable(R.drawable.login_dialog_bg_big));
			dialog.usernameField.setVisibility(View.VISIBLE);
			dialog.usernameLabel.setVisibility(View.VISIBLE);
			dialog.passwordLabel.setVisibility(View.VISIBLE);
			dialog.passwordField.setVisibility(View.VISIBLE);
		} else {
			dialog.expanded = false;
			dialog.dialogView.setBackgroundDrawable(null);
			dialog.dialogView.setBackgroundDrawable(dialog.getResources().getDrawable(
					R.drawable.login_dialog_bg_small));
			// GONE rather than INVISIBLE takes the fields out of the layout, so the compact dialog
			// does not keep their space.
			dialog.usernameField.setVisibility(View.GONE);
			dialog.usernameLabel.setVisibility(View.GONE);
			dialog.passwordLabel.setVisibility(View.GONE);
			dialog.passwordField.setVisibility(View.GONE);
		}
	}

}
