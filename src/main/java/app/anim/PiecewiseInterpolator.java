/*
 * Maps animation progress onto a curve of evenly spaced sample values, blending each pair of
 * neighbours, with inputs at or past the ends pinned to 0 and 1.
 */
package app.anim;

import android.view.animation.Interpolator;

import app.navigation.StringFormat;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float stepSize;

    public final float[] values;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        stepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        float[] values = this.values;
        // E.g. 5 values and input 0.6 give position 2, quantized 0.5 and weight 0.4; the min keeps
        // position + 1 inside the array.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * stepSize;
        float diff = input - quantized;
        float weight = diff / stepSize;
        return StringFormat.lerp(values[position + 1], values[position], weight, values[position]);
    }
}
