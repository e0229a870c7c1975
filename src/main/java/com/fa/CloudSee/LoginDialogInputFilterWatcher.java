/*
 * Filters the dialog's alias field as text changes: it checks only the last character and deletes
 * it when it is missing from the dialog's allowedChars, or when the trimmed alias is longer than
 * 14 characters.
 */
package com.fa.CloudSee;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginDialogInputFilterWatcher implements TextWatcher {

	final LoginDialog dialog;

	LoginDialogInputFilterWatcher(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			int i = s.length() - 1;
			char c = s.charAt(i);
			boolean flag = true;
			for (int j = 0; j < dialog.allowedChars.length; j++)
				if (dialog.allowedChars[j] == c)
					flag = false;
			if (flag)
				s.delete(i, i + 1);
			// A 15-character trimmed alias loses its final character, which caps entry at 14.
			if (dialog.aliasField.getText() != null
					&& dialog.aliasField.getText().toString().trim().length() > 14)
				s.delete(i, i + 1);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
