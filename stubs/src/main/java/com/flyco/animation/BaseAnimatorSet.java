// Stand-in for FlycoAnimation's BaseAnimatorSet (com.flyco.animation.BaseAnimatorSet).
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * An animation of a view: a subclass fills the animator set in {@link #setAnimation(View)}.
 */
public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;

    public abstract void setAnimation(View view);

    /** Runs the animation on the view. */
    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
