package com.heytap.jsbridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bridge's builder: what it is given reaches the engine it builds. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void theBuildersIntervalReachesTheEngine() {
        JsBridge bridge = new JsBridge.Builder().setInterval(300).build();
        assertEquals(300, bridge.getEngine().getInterval());
    }
}
