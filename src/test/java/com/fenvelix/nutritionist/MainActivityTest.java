/*
 * Drives the activity through its lifecycle under Robolectric, checking that its web view loads
 * localhost and that the bridge's app reports active only until pause and stop.
 */
package com.fenvelix.nutritionist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void servesWebAppUntilStopped() {
    // setup() runs create, start and resume, so the bridge and its web view exist before the
    // assertions.
    var controller = Robolectric.buildActivity(MainActivity.class).setup();
    var bridge = controller.get().getBridge();
    assertEquals("http://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
    assertTrue(bridge.getApp().isActive());
    controller.pause().stop();
    assertFalse(bridge.getApp().isActive());
    controller.destroy();
  }
}
