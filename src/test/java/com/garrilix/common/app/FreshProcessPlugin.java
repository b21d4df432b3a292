/*
 * Resets three pieces of JVM-wide state before each test's Application is built: ARouter's init
 * flag and routes, the default EventBus, and the shared reward video's in-flight flags. It uses
 * reflection for each, because a fresh process has none of this state and the JVM would otherwise
 * carry it from the last test. The three steps are independent, but each one fails loudly with an
 * IllegalStateException when its field cannot be found. That way a renamed field stops the run
 * instead of letting state leak quietly between tests.
 */
package com.garrilix.common.app;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Host shim: each Robolectric test creates the Application anew, as a new process would, but the
 * JVM keeps library state between tests. ARouter initialises once per process (ARouter.init does
 * nothing once its hasInit flag is set), so without this a later test's CommonApp.onCreate would
 * leave ARouter on the first test's Application. Before each test's Application is created this
 * puts ARouter back to the state of a fresh process: not initialised, no routes loaded.
 * Registered through META-INF/services.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {

  @Override
  public void onSetupApplicationState() {
    try {
      Field hasInit = ARouter.class.getDeclaredField("hasInit");
      hasInit.setAccessible(true);
      // The receiver is null because hasInit is static; clearing it lets the next ARouter.init run
      // in full instead of returning early.
      hasInit.setBoolean(null, false);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("ARouter's init flag not found", e);
    }
    // This pairs with the cleared flag so the next init starts with no route tables loaded.
    LogisticsCenter.suspend();
    // A new process has a new default EventBus: without this an earlier test's pages, never
    // destroyed, would still take (and answer) this test's events.
    try {
      Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      // Once the static is null, the next EventBus.getDefault() builds a new bus, so subscribers
      // registered by earlier tests no longer receive anything.
      bus.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("EventBus's default instance not found", e);
    }
    // The shared reward video keeps a load that the last test's looper never finished: a new
    // process has none in flight.
    try {
      Field value = com.garrilix.common.utils.ArgLazy.class.getDeclaredField("value");
      value.setAccessible(true);
      // ArgLazy keeps its built object in value; a null here means the reward video was never
      // created in this JVM, so there is nothing to reset.
      Object rewards = value.get(com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter.INSTANCE);
      if (rewards != null) {
        // Both flags are cleared together: a load left pending or a show left waiting would each
        // make the presenter act as if a video were still in flight. A missing field name ends in
        // the IllegalStateException below.
        for (String name : new String[] {"loading", "waitingShow"}) {
          Field flag = rewards.getClass().getDeclaredField(name);
          flag.setAccessible(true);
          flag.setBoolean(rewards, false);
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("the reward video's state not found", e);
    }
  }
}
