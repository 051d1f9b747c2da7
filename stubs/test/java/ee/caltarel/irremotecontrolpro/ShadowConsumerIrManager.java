/*
 * Stand-in for the phone's IR emitter, which this machine lacks: a Robolectric shadow of
 * ConsumerIrManager that says an emitter is there and keeps the frequency and pattern it is sent.
 * robolectric.properties registers it for every run and test.
 */
package ee.caltarel.irremotecontrolpro;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public static int lastFrequency;
    public static int[] lastPattern;

    /**
     * Left empty, so the consumer IR service lookup in the platform constructor never runs.
     */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        lastFrequency = carrierFrequency;
        lastPattern = pattern;
    }

    @Resetter
    public static void reset() {
        lastFrequency = 0;
        lastPattern = null;
    }
}
