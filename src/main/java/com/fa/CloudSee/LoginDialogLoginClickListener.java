package com.fa.CloudSee;

import android.app.BaseApp;
import android.test.JVSUDT;
import android.view.View;
import android.widget.Toast;

/**
 * Login in the dialog: validates the account number, then either returns a known config or sends a
 * help request.
 */
final class LoginDialogLoginClickListener implements View.OnClickListener {

	final LoginDialog dialog;

	LoginDialogLoginClickListener(LoginDialog logindialog) {
		super();
		dialog = logindialog;
	}

	@Override
	public final void onClick(View v) {
		// Only network types 1 and 2 go on; anything else shows the network warning.
		int temp_type = BaseApp.getNetworkType(dialog);
		if (temp_type != 1 && temp_type != 2) {
			LoginDialog.showNetworkWarning(dialog);
			return;
		}
		try {
			if (LoginDialog.checkInput(dialog)) {
				String s = dialog.aliasField.getText().toString().trim();
				// split the entered number into its letter prefix and numeric part
				int i = 0;
				int j = 0;
				// Splits at the first digit, so "AB123" gives s1 "AB" and s2 "123".
				for (i = 0; i < s.length(); i++) {
					char c1 = s.charAt(i);
					if (c1 <= '9' && c1 >= '0') {
						break;
					}
				}
				String s1 = s.substring(0, i);
				String s2 = s.substring(i);
				for (j = 0; j < s1.length(); j++) {
					char c = s.charAt(j);
					if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z')
						continue;
					Toast.makeText(dialog, dialog.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				for (j = 0; j < s2.length(); j++) {
					char c = s2.charAt(j);
					if (c >= '0' && c <= '9')
						continue;
					Toast.makeText(dialog, dialog.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				int port = 0;
				if (!"".equals(s2))
					port = Integer.parseInt(s2);
				// Requires 1 to 4 leading letters and a positive number; an empty number part
				// leaves port 0.
				if (i >= 5 || i <= 0 || port <= 0) {
					Toast.makeText(dialog, dialog.resources.getString(R.string.increct_yst_tips),
							Toast.LENGTH_SHORT).show();
					return;
				}
				port = Integer.parseInt(s2);
				DeviceConfig deviceconfig = new DeviceConfig(System.currentTimeMillis());
				deviceconfig.setYstNo(port);
				deviceconfig.setUsername(dialog.usernameField.getText().toString().trim());
				String s3 = dialog.passwordField.getText().toString().trim();
				if ("".equals(s3) || s3 == null)
					deviceconfig.setPassword("");
				else
					deviceconfig.setPassword(s3);
				deviceconfig.setGroupName(s1.toUpperCase());
				BaseApp.setCurrentDevice(deviceconfig);
				DeviceConfig deviceconfig1 = BaseApp.queryDevice(deviceconfig);
				// A config BaseApp already knows ends the dialog with result 264, and no packet is
				// sent.
				if (deviceconfig1 != null) {
					// Compares references with !=, so equal but separate strings still call
					// BaseApp.updateCredentials.
					if (deviceconfig1.getPassword() != deviceconfig.getPassword()
							|| deviceconfig1.getUsername() != deviceconfig.getUsername())
						BaseApp.updateCredentials(deviceconfig);
					dialog.setResult(264);
					dialog.finish();
					return;
				}
				// 528 is the fixed buffer size passed on, whatever the encoded size; the rest
				// stays zero.
				byte abyte0[] = new byte[528];
				RequestPacket requestpacket = new RequestPacket((byte) 0);
				requestpacket.setUser(deviceconfig.getGroupName());
				requestpacket.setType(port);
				requestpacket.enableFlag();
				// The username goes into setPass and the password into setToken, in that order.
				requestpacket.setPass(deviceconfig.getUsername());
				requestpacket.setToken(deviceconfig.getPassword());
				requestpacket.resetCode();
				// Copies getSize bytes, which must not exceed 528, or arraycopy throws and the
				// handler only prints it.
				System.arraycopy(requestpacket.encode2().data, 0, abyte0, 0,
						requestpacket.getSize());
				JVSUDT.JVC_SetHelpYSTNO(abyte0, abyte0.length);
				// Result 265 marks that a new help number was sent.
				dialog.setResult(265);
				dialog.finish();
			}
		} catch (NumberFormatException exception) {
			// A number too large for an int is no valid number either.
			Toast.makeText(dialog, dialog.resources.getString(R.string.increct_yst_tips),
					Toast.LENGTH_SHORT).show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
