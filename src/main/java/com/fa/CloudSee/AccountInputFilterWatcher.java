/*
 * Filters the account field as text changes: it inspects only the final character and deletes it
 * when that character is missing from the activity's allowedChars, or when the trimmed text is
 * longer than 14 characters.
 */
package com.fa.CloudSee;

import android.text.Editable;
import android.text.TextWatcher;

final class AccountInputFilterWatcher implements TextWatcher {

	final LoginActivity activity;

	AccountInputFilterWatcher(LoginActivity loginactivity) {
		super();
		activity = loginactivity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			int i = s.length() - 1;
			char c = s.charAt(i);
			boolean flag = true;
			for (int j = 0; j < activity.allowedChars.length; j++)
				if (activity.allowedChars[j] == c)
					flag = false;
			if (flag)
				s.delete(i, i + 1);
			// A 15-character trimmed entry loses its last character, which caps the entry at 14.
			if (activity.accountField.getText() != null
					&& activity.accountField.getText().toString().trim().length() > 14)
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
