/*
 * Runnable that calls refreshGame on its GameActivity2, on whichever thread runs it.
 */
package com.calvera.tao;

final class GameRefreshTask implements Runnable {

    final GameActivity2 activity;

    GameRefreshTask(final GameActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshGame();
    }

}
