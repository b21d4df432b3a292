package com.garrilix.walk.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingUtil;

import com.garrilix.common.app.AppExitHelper;
import com.garrilix.walk.databinding.DialogRedHomeBinding;
import com.lxj.xpopup.XPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WalkDialogsTest {

    /** The binding adapters size views from the current activity, which AppExitHelper tracks. */
    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppExitHelper.getInstance());
    }

    /** Shows the red-envelope-rain start dialog the way RedHomeFragment does. */
    private static RedHomeDialog showRedHomeDialog(FragmentActivity activity, AtomicInteger started) {
        RedHomeDialog dialog = new RedHomeDialog(activity, () -> {
            started.incrementAndGet();
            return Unit.INSTANCE;
        });
        new XPopup.Builder(activity).asCustom(dialog);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void redHomeDialogStartButtonStartsTheRainAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger started = new AtomicInteger();
        RedHomeDialog dialog = showRedHomeDialog(activity, started);
        assertTrue(dialog.isShow());

        DialogRedHomeBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());
        assertNotNull(binding);
        binding.thirdImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(started.get() == 1);
        assertFalse(dialog.isShow());
    }

    @Test
    public void redHomeDialogCloseButtonClosesWithoutStartingTheRain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger started = new AtomicInteger();
        RedHomeDialog dialog = showRedHomeDialog(activity, started);

        DialogRedHomeBinding binding = DataBindingUtil.getBinding(dialog.getPopupImplView());
        assertNotNull(binding);
        binding.firstImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(started.get() == 0);
        assertFalse(dialog.isShow());
    }
}
