/*
 * Validates the dialog's device entry and returns the outcome to the caller through the dialog's
 * result. The network type must be 1 or 2 and checkInput must accept the fields. The entry is then
 * split into a letter group and a number, and a DeviceConfig is built and made current. A device
 * that BaseApp already holds finishes with result 264; an unknown one is encoded into a
 * RequestPacket, passed to JVSUDT.JVC_SetHelpYSTNO and finishes with result 265.
 */
package com.fa.CloudSee;

import android.app.BaseApp;
import android.test.JVSUDT;
import android.view.View;
import android.widget.Toast;

final class LoginDialogLoginClickListener implements View.OnClickListener {

	final LoginDialog dialog;

	LoginDialogLoginClickListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final void onClick(View v) {
		int networkType = BaseApp.getNetworkType(dialog);
		// Any other network type shows the warning and stops before the fields are read.
		if (networkType != 1 && networkType != 2) {
			LoginDialog.showNetworkWarning(dialog);
			return;
		}
		try {
			if (LoginDialog.checkInput(dialog)) {
				String account = dialog.aliasField.getText().toString().trim();
				// split the entered number into its letter prefix and numeric part
				int i = 0;
				int j = 0;
				// Splits at the first digit, so "AB123" gives group "AB" and number "123".
				for (i = 0; i < account.length(); i++) {
					char c = account.charAt(i);
					if (c <= '9' && c >= '0') {
						break;
					}
				}
				String group = account.substring(0, i);
				String number = account.substring(i);
				// Indexing account works because group is its prefix; "A1B2" passes here but fails
				// the digit check on number "1B2".
				for (j = 0; j < group.length(); j++) {
					char c = account.charAt(j);
					if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z')
						continue;
					Toast.makeText(dialog, dialog.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				for (j = 0; j < number.length(); j++) {
					char c = number.charAt(j);
					if (c >= '0' && c <= '9')
						continue;
					Toast.makeText(dialog, dialog.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				// "ABCDE1" gives i = 5 and "123" gives i = 0, and both are rejected below.
				int ystNo = 0;
				if (!"".equals(number))
					ystNo = Integer.parseInt(number);
				// Requires 1 to 4 leading letters and a positive number; an empty number part
				// leaves ystNo 0.
				if (i >= 5 || i <= 0 || ystNo <= 0) {
					Toast.makeText(dialog, dialog.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				ystNo = Integer.parseInt(number);
				DeviceConfig deviceconfig = new DeviceConfig(System.currentTimeMillis());
				deviceconfig.setYstNo(ystNo);
				deviceconfig.setUsername(dialog.usernameField.getText().toString().trim());
				String password = dialog.passwordField.getText().toString().trim();
				if ("".equals(password) || password == null)
					deviceconfig.setPassword("");
				else
					deviceconfig.setPassword(password);
				// Stores the group upper-cased, so the entry "ab123" yields group "AB" and number
				// 123.
				deviceconfig.setGroupName(group.toUpperCase());
				BaseApp.setCurrentDevice(deviceconfig);
				DeviceConfig storedDevice = BaseApp.queryDevice(deviceconfig);
				if (storedDevice != null) {
					// Compares references with !=, so equal but separate strings still call
					// BaseApp.updateCredentials.
					if (storedDevice.getPassword() != deviceconfig.getPassword()
							|| storedDevice.getUsername() != deviceconfig.getUsername())
						BaseApp.updateCredentials(deviceconfig);
					// Result 264 tells the caller that the entry matched a stored device.
					dialog.setResult(264);
					dialog.finish();
					return;
				}
				// Only reached for a device that BaseApp.queryDevice did not find; its encoded
				// request fills the front of a 528-byte buffer.
				byte helpRecord[] = new byte[528];
				RequestPacket requestpacket = new RequestPacket((byte) 0);
				requestpacket.setGroupName(deviceconfig.getGroupName());
				requestpacket.setYstNo(ystNo);
				requestpacket.enableFlag();
				requestpacket.setUsername(deviceconfig.getUsername());
				requestpacket.setPassword(deviceconfig.getPassword());
				requestpacket.resetCode();
				// The copy needs getSize() to be at most 528; a larger packet would throw, and the
				// generic catch would only print it.
				System.arraycopy(requestpacket.encode().data, 0, helpRecord, 0,
						requestpacket.getSize());
				JVSUDT.JVC_SetHelpYSTNO(helpRecord, helpRecord.length);
				dialog.setResult(265);
				dialog.finish();
			}
		} catch (NumberFormatException exception) {
			// A number too large for an int is no valid number either.
			Toast.makeText(dialog, dialog.resources.getString(R.string.increct_yst_tips),
					Toast.LENGTH_SHORT).show();
		} catch (Exception exception) {
			// Other failures are only printed, which leaves the dialog open with no result set.
			exception.printStackTrace();
		}
	}

}
