/*
 * Plays a 500 ms entrance effect on a dialog's root container, growing it from 70% to full size on
 * both axes at once.
 */
package com.evrovo.dailywaterreminder.utilities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

public class AnimationDialog {
    public void animateDialog(ViewGroup container) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(container, "ScaleX", 0.7f, 1f),
                ObjectAnimator.ofFloat(container, "ScaleY", 0.7f, 1f));
        // The bounce interpolator makes the scale settle at full size with a few rebounds near the
        // end.
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();
    }
}
