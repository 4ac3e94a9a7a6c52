/*
 * Activity that does nothing beyond the superclass onCreate; it sets no content view.
 */
package com.calvera.tao;

import android.app.Activity;
import android.os.Bundle;

public class SetupActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
