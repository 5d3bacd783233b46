/*
 * Checks that the pausable rotate, scale and translate animations, built from XML-style attribute
 * sets, give the same transformation matrix as framework animations with equal parameters when
 * they are never paused.
 */
package com.jalvomex.photomusic.anim;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Never paused, the animations move on as their base animations do. */
@RunWith(RobolectricTestRunner.class)
public class PausableAnimationTest {
    @Test
    public void runAsTheirBaseAnimations() {
        Context context = RuntimeEnvironment.getApplication();
        // Values are given as strings, as in XML; neither side sets a pivot, so both rotate about
        // the default pivot.
        AttributeSet rotate = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.fromDegrees, "0").addAttribute(android.R.attr.toDegrees, "90").build();
        assertMovesAsBase(new PausableRotateAnimation(context, rotate), new RotateAnimation(0, 90));
        AttributeSet scale = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.fromXScale, "1").addAttribute(android.R.attr.toXScale, "3")
                .addAttribute(android.R.attr.fromYScale, "1").addAttribute(android.R.attr.toYScale, "3").build();
        assertMovesAsBase(new PausableScaleAnimation(context, scale), new ScaleAnimation(1, 3, 1, 3));
        AttributeSet translate = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.fromXDelta, "0").addAttribute(android.R.attr.toXDelta, "100").build();
        // The Y deltas are left out of the attribute set, so the base animation gets 0 and 0 for
        // them.
        assertMovesAsBase(new PausableTranslateAnimation(context, translate), new TranslateAnimation(0, 100, 0, 0));
    }

    private static void assertMovesAsBase(Animation pausable, Animation base) {
        float[] expected = new float[9], actual = new float[9];
        for (Animation animation : new Animation[]{pausable, base}) {
            // Object and parent sizes of 100 resolve any relative values the same way on both
            // sides.
            animation.initialize(100, 100, 100, 100);
            animation.setDuration(1000);
            // With start 0 and duration 1000, time 800 is the 80 % point of the run, before the
            // interpolator is applied.
            animation.setStartTime(0);
            Transformation transformation = new Transformation();
            // a paused animation would stay where it was at 400
            animation.getTransformation(400, transformation);
            animation.getTransformation(800, transformation);
            // base fills expected and the pausable animation fills actual.
            transformation.getMatrix().getValues(animation == base ? expected : actual);
        }
        for (int i = 0; i < 9; i++) {
            // Compares all nine matrix values with a 0.001 tolerance for float rounding.
            assertEquals(expected[i], actual[i], 0.001f);
        }
    }
}
