package com.garrilix.walk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.home.view.binder.MainImageViewBinder;
import com.garrilix.walk.home.view.binder.MeUserInfoItemViewBinder;
import com.garrilix.walk.home.view.binder.VideoTaskViewBinder;
import com.garrilix.walk.widget.XMarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** Rows of the walk home and "Me" lists, bound by their item binders and tapped. */
@RunWith(RobolectricTestRunner.class)
public class WalkHomeViewsTest {

  private final List<HomeRewardVideoTaskEvent> rewardTasks = new ArrayList<>();
  private Activity activity;
  private RecyclerView list;
  private MultiTypeAdapter adapter;

  @Subscribe
  public void onRewardTask(HomeRewardVideoTaskEvent event) {
    rewardTasks.add(event);
  }

  @Before
  public void setUp() {
    // Each test starts a fresh clock; a tap time an earlier test left would read as a repeat tap.
    com.garrilix.common.utils.ClickUtils.reset();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    adapter = new MultiTypeAdapter();
    adapter.register(VideoTaskInfo.class, new VideoTaskViewBinder());
    adapter.register(HomeToolImageTask.class, new MainImageViewBinder(null));
    adapter.register(HomeMeUserInfo.class, new MeUserInfoItemViewBinder(null));
    list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list, new ViewGroup.LayoutParams(1080, 1920));
    EventBus.getDefault().register(this);
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(this);
  }

  private View show(Object item) {
    adapter.setItems(Collections.singletonList(item));
    adapter.notifyDataSetChanged();
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    ShadowLooper.idleMainLooper();
    return list.getChildAt(0);
  }

  @Test
  public void videoTaskWatchedToTheEndPostsItsHomeRewardTask() {
    VideoTaskInfo.Data data = new VideoTaskInfo.Data();
    data.setRand_str("task-7");
    data.setTitle("看视频");
    data.setBtn_name("去观看");
    data.setVideo_num(2);
    data.setVideo_total(5);
    data.setStatus(1);
    VideoTaskInfo task = new VideoTaskInfo();
    task.setData(data);

    View row = show(task);
    assertEquals("2/5", ((TextView) row.findViewById(R.id.desTv)).getText().toString());
    row.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // The ad stand-in shows the reward video at once and verifies the reward; the row's reward
    // presenter then hands the home list the task to claim, under the row's rand_str.
    assertEquals(1, rewardTasks.size());
    assertEquals("task-7", rewardTasks.get(0).getTaskId());
    assertEquals(HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, rewardTasks.get(0).getPosition());
  }

  @Test
  public void imageRowTapOpensThePageItsActionNames() {
    HomeToolImageTask.DataBean.ListBean image = new HomeToolImageTask.DataBean.ListBean();
    image.setUrl("walk://flop");
    image.setSrc("");
    HomeToolImageTask.DataBean data = new HomeToolImageTask.DataBean();
    data.setList(Collections.singletonList(image));
    HomeToolImageTask task = new HomeToolImageTask();
    task.setData(data);

    View row = show(task);
    row.findViewById(R.id.one_lay_one_image_view).performClick();

    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertNotNull(opened);
    assertEquals(InnerSplashActivityNew.class.getName(), opened.getComponent().getClassName());
    assertEquals(0, opened.getIntExtra(InnerSplashActivityNew.POSITION_KEY, -1));
  }

  @Test
  public void meCardMarqueeFlipsThroughItsLines() {
    HomeMeUserInfo.DataBean data = new HomeMeUserInfo.DataBean();
    data.setNickname("walker");
    data.setGold(1200);
    data.setMoney("0.12");
    data.setRegTime("2026-01-01");
    data.setAd_word(Arrays.asList(line("user A withdrew 0.3"), line("user B withdrew 1")));
    HomeMeUserInfo info = new HomeMeUserInfo();
    info.setData(data);

    View card = show(info);
    XMarqueeView marquee = card.findViewById(R.id.xMarqueeView);
    assertEquals(2, marquee.getChildCount());
    assertEquals("user A withdrew 0.3", lineShown(marquee));

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
    assertTrue(marquee.isFlipping());
    assertEquals("user B withdrew 1", lineShown(marquee));
  }

  /** The "Me" page's presenter keeps its view hearing a WeChat sync through the host's onStart; destroy lets it go. */
  @Test
  public void mePresenterKeepsItsViewListeningUntilDestroy() {
    com.garrilix.walk.home.presenter.HomePresenter presenter =
        new com.garrilix.walk.home.presenter.HomePresenter(activity, () -> { }, new unnamed.GoldListener() { });
    presenter.onCreate(null);

    presenter.onStart();
    assertTrue(EventBus.getDefault().hasSubscriberForEvent(com.garrilix.common.bean.walk.SynWeChatEvent.class));
    presenter.onDestroy();
    assertFalse(EventBus.getDefault().hasSubscriberForEvent(com.garrilix.common.bean.walk.SynWeChatEvent.class));
  }

  private static MarqueeViewBean line(String text) {
    MarqueeViewBean bean = new MarqueeViewBean();
    bean.setContent(text);
    return bean;
  }

  private static String lineShown(XMarqueeView marquee) {
    return ((TextView) marquee.getCurrentView().findViewById(R.id.marqueeTv)).getText().toString();
  }
}
