/*
 * Checks that the data-binding classes generated for two layouts are the ones DataBindingUtil
 * returns, with each view field mapped to its view. The first test inflates through
 * DataBindingUtil and checks that the bound variables reach the text. The second inflates plainly
 * and then binds, checking that the binding is found again through the root view's tag.
 */
package com.garrilix.walk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.garrilix.walk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingMapperTest {
  /**
   * A single inflater, built from the test's Application, serves both tests.
   */
  private final LayoutInflater inflater =
      LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void inflatedLayoutResolvesToItsBindingWithViewsMappedAndBound() {
    // A null parent with attach set to false gives a detached root, as a dialog builds it.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reward_account, null, false);

    // Getting the Impl class shows the mapper chose the generated binding for this layout id.
    assertTrue(binding instanceof DialogRewardAccountBindingImpl);
    DialogRewardAccountBinding reward = (DialogRewardAccountBinding) binding;
    // The same object is both the root and the rootLayout field, so the root view carries that id.
    assertSame(reward.getRoot(), reward.rootLayout);
    assertNotNull(reward.expIv);
    assertNotNull(reward.redGroup);
    reward.setExp(30);
    reward.setRed("1.5");
    // Bound values are applied only on the next frame, so the pending bindings are run by hand
    // before the texts are read.
    reward.executePendingBindings();
    // The text joins a fixed string with the bound value, for example 30 gives the string asserted
    // here.
    assertEquals("经验 +30", reward.expText.getText().toString());
    assertEquals("红包 +1.5 元", reward.redText.getText().toString());
  }

  @Test
  public void bindFindsTheBindingOfAnInflatedRootThroughItsTag() {
    // This inflation goes through plain LayoutInflater, so no binding exists yet.
    View root = inflater.inflate(R.layout.splash_view_layout, null, false);

    // bind creates the binding for an existing root and stores it on the root's tag.
    SplashViewLayoutBinding binding = DataBindingUtil.bind(root);

    assertTrue(binding instanceof SplashViewLayoutBindingImpl);
    // getBinding reads that tag back, so it returns the very same instance.
    assertSame(binding, DataBindingUtil.getBinding(root));
    assertEquals(R.id.skip_tv, binding.skipTv.getId());
  }
}
