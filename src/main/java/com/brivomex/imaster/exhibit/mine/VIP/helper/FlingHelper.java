/*
 * Converts between a fling velocity and the distance that fling travels. The model uses the
 * platform scroll friction, a deceleration rate and a coefficient built from the screen density.
 * getFlingVelocity is the inverse of getFlingDistance. The coefficient is static but is set in the
 * constructor, so an instance has to be created before either method is used, and all instances
 * share the last value written.
 */
package com.brivomex.imaster.exhibit.mine.VIP.helper;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingHelper {

    private static float decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));
    private static float scrollFriction = ViewConfiguration.getScrollFriction();
    /**
     * Stays 0 until a FlingHelper is constructed. It is then density * 160 * 386.0878 * 0.84, for
     * example about 129,720 at density 1.
     */
    private static float physicalCoeff = 0;

    public FlingHelper(Context context) {
        final float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = ppi
                * 386.0878f // g (m/s^2) in inch/s^2
                * 0.84f; // look and feel tuning
    }

    private double computeLogVelocity(int initVelocity) {
        return Math.log(Math.abs(initVelocity) * 0.35f / (scrollFriction * physicalCoeff));
    }

    /**
     * Distance = friction * coeff * exp(decel / (decel - 1) * l), with l = ln(|v| * 0.35 /
     * (friction * coeff)). decelerationRate is about 2.358, so the exponent factor is about 1.736.
     */
    public double getFlingDistance(int velocity) {
        final double l = computeLogVelocity(velocity);
        final double decelMinusOne = decelerationRate - 1.0;
        return scrollFriction * physicalCoeff * Math.exp(decelerationRate / decelMinusOne * l);
    }

    private double computeFlingTime(double velocity) {
        return ((decelerationRate - 1.0) * Math.log(velocity / (scrollFriction * physicalCoeff))) / decelerationRate;
    }

    /**
     * computeFlingTime solves the l term back out of a distance as (decel - 1) / decel *
     * ln(distance / (friction * coeff)). Taking exp, scaling by friction * coeff and dividing by
     * 0.35 gives the speed, which is truncated to an int and made non-negative.
     */
    public int getFlingVelocity(double distance) {
        final double v = Math.exp(computeFlingTime(distance)) * scrollFriction * physicalCoeff / 0.35f;
        return Math.abs((int) v);
    }

}
