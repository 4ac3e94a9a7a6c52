/*
 * Dialog button listener that does nothing on click; an AlertDialog still dismisses itself after a
 * button press.
 */
package com.calvera.tao;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {

    final GameActivity2 activity;

    NoOpDialogListener(final GameActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
