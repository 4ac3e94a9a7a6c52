/*
 * Dialog button listener that ignores which button was pressed and passes the stored activity's
 * context field to e.a.
 */
package com.calvera.tao;

import android.content.DialogInterface;

final class GameDialogListener implements DialogInterface.OnClickListener {

    final GameActivity2 activity;

    GameDialogListener(final GameActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        com.xiaoerlag.e.a(activity.context);
    }
}
