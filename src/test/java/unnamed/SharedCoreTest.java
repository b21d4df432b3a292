/*
 * Checks three shared pieces on their own. OnClickWrapper must hand its source id to its listener,
 * BatteryDao's timestamp queries must work on the Room database from DatabaseManager, and
 * UidManager must fall back to preferences and ignore an empty id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrilix.mvvm.room.manager.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SharedCoreTest {

  @Test
  public void wovenClickRunsTheAspectThenTheBindingListenerWithItsSourceId() {
    // -1 marks that the listener never ran.
    AtomicInteger clicked = new AtomicInteger(-1);
    View view = new View(RuntimeEnvironment.getApplication());
    view.setOnClickListener(new OnClickWrapper(new OnClickWrapper.ClickListener() {
      @Override
      public void _internalCallbackOnClick(int sourceId, View v) {
        clicked.set(sourceId);
      }
    }, 7));

    view.performClick();

    // 7 is the source id given to the wrapper, passed through the click unchanged.
    assertEquals(7, clicked.get());
  }

  @Test
  public void batteryRecordsAreQueriedByTheirTimestamps() throws Exception {
    DatabaseManager.init(RuntimeEnvironment.getApplication());
    BatteryDao dao = DatabaseManager.getDatabase().getBatteryDao();
    // The first constructor argument is the level that getLevel reads back below (20 here).
    BatteryEntity early = new BatteryEntity(20, 100, 2);
    early.setTimestamp(1_000L);
    BatteryEntity late = new BatteryEntity(80, 100, 2);
    // Later than any row another test of this run may have left in the shared database.
    late.setTimestamp(4_000_000_000_000L);

    // Room refuses queries on the main thread, as the app runs them.
    List<BatteryEntity> inRange = Executors.newSingleThreadExecutor().submit(() -> {
      // Both rows go in with one call. Because late is far in the future and early at 1,000 ms,
      // they are the latest and earliest rows.
      dao.insertBatteries(early, late);
      assertEquals(4_000_000_000_000L, dao.getLatestTime());
      assertEquals(1_000L, dao.getEarliestTime());
      // The range 0 to 2,000 contains only the early row at 1,000, so exactly one row must come
      // back.
      return dao.getBatteryInRange(0L, 2_000L);
    }).get();

    assertEquals(1, inRange.size());
    assertEquals(20, inRange.get(0).getLevel());
    // A positive record id shows that the database assigned a generated key on insert.
    assertTrue(inRange.get(0).getRecordId() > 0);
  }

  @Test
  public void uidSavedInPreferencesIsReadBackWhenMemoryIsEmptyAndEmptyIdsAreIgnored() {
    UidManager manager = UidManager.getInstance();
    manager.cleanUid();
    // As a previous run of the app left it.
    SpUtils.putString("KEY_UID", "u42");

    // With memory cleared, getUid falls back to the stored KEY_UID value.
    assertEquals("u42", manager.getUid());

    manager.saveUid("u43");
    // This empty id must be ignored, so both memory and the stored preference keep u43.
    manager.saveUid("");
    assertEquals("u43", manager.getUid());
    assertEquals("u43", SpUtils.getString("KEY_UID", ""));
  }
}
