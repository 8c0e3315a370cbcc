package com.seltavik.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidSmokeTest {
    @Test
    public void resources() {
        assertEquals("com.seltavik.game", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals("Spot n Link", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
