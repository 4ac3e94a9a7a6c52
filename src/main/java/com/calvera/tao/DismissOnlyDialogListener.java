/*
 * A dialog button handler that needs no activity and only dismisses the dialog that was clicked.
 */
package com.calvera.tao;

import android.content.DialogInterface;

final class DismissOnlyDialogListener
    implements DialogInterface.OnClickListener
{

    DismissOnlyDialogListener()
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
