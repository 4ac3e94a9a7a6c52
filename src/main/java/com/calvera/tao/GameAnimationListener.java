/*
 * Animation listener that calls GameActivity2.nextPuzzle with the activity given at construction
 * when the animation ends; start and repeat events do nothing.
 */
package com.calvera.tao;

import android.view.animation.Animation;

final class GameAnimationListener implements Animation.AnimationListener {

    final GameActivity2 activity;

    GameAnimationListener(final GameActivity2 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        GameActivity2.nextPuzzle(activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
