/*
 * A view click handler that closes the main menu's help popup; helpPopup is read at click time, so
 * it must be set before any click arrives.
 */
package com.calvera.tao;

import android.view.View;

final class DismissMenuDialogListener
    implements View.OnClickListener
{

    final MainMenuActivity activity;

    DismissMenuDialogListener(MainMenuActivity mainMenuActivity)
    {
        activity = mainMenuActivity;
    }

    /**
     * Closes the activity's helpPopup whichever view was clicked.
     */
    public void onClick(View view)
    {
        activity.helpPopup.dismiss();
    }
}
