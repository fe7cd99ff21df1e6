/*
 * Checks the EQ curve view's sampled response. It has 200 points from 10 Hz to 20 kHz, starts
 * flat, and after each setter call holds the sum of every band's peaking gain at each point.
 */
package com.fennorix.xjy.autoeq;

import static com.fennorix.xjy.autoeq.EqTest.toEq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennorix.xjy.adjusteq.CureView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CureViewTest {
    @Before
    public void reset() throws Exception {
        AppRunner.resetSingletons();
    }

    @Test
    public void curveIsTheSumOfTheBandsPeakingResponses() throws Exception {
        CureView curve = (CureView) toEq(null).find("eqCurve");
        float[] f = curve.curveFreqs, g = curve.curveGains;
        assertEquals(200, f.length);
        assertEquals(10f, f[0], 0.01);
        assertEquals(20000f, f[199], 1);
        for (float v : g) assertEquals(0f, v, 1e-4);

        // band 4 at a point of the curve (about 98 Hz), +6 dB: its gain there, near 0 dB far away
        int k = 60;
        curve.getFrequencys()[3] = f[k];
        curve.getDbs()[3] = 6;
        // The arrays are edited in place and then handed back through the setter, which recomputes
        // curveGains.
        curve.setDbs(curve.getDbs());
        g = curve.curveGains;
        assertEquals(6f, g[k], 0.01);
        assertTrue(g[k + 5] > 0.5 && g[k + 5] < g[k]);
        assertEquals(0f, g[0], 0.05);
        assertEquals(0f, g[199], 0.05);
        // a narrower band falls off faster; a second band at the same point adds its gain
        curve.getqValues()[3] = 10;
        curve.setqValues(curve.getqValues());
        // With Q raised to 10, the gain five points away drops by more than 0.5 dB.
        assertTrue(curve.curveGains[k + 5] < g[k + 5] - 0.5);
        curve.getFrequencys()[4] = f[k];
        curve.getDbs()[4] = -12;
        curve.setDbs(curve.getDbs());
        // Sum at point k: band 4 gives +6 and band 5 gives -12, so -6 dB.
        assertEquals(-6f, curve.curveGains[k], 0.01);
    }

    @Test
    public void viewMadeInCodeHasNoBandsAndAFlatCurve() {
        // Made without layout attributes, the view has zero bands, and computeCurve still yields a
        // flat line.
        CureView curve = new CureView(RuntimeEnvironment.getApplication());
        assertEquals(0, curve.getFrequencys().length);
        curve.computeCurve();
        for (float v : curve.curveGains) assertEquals(0f, v, 1e-4);
    }
}
