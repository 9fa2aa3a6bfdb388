/*
 * ELHelper.sendEmail calls openEmailDialog on the UI thread with an ACTION_SENDTO mailto intent.
 */
package com.draviren.easylib.modules;

import android.content.Intent;

/**
 * Opens the email intent that ELHelper builds; the game's activity implements it.
 */
public interface ELEmailDelegate {
	void openEmailDialog(Intent intent);
}
