/*
 * Room data access for the home_cache table, whose rows hold an id, an optional data string and a
 * time. The constructor prepares adapters against the shared RoomDatabase for insert, delete-by-id
 * and update-by-id. insert, delete and update each run their adapter over all the given entities
 * inside one transaction, so a failure part-way rolls back the whole batch. getAll reads every row
 * through a cursor and maps each one back into a HomeCache.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeCacheDaoImpl implements HomeCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeCache> __insertionAdapterOfHomeCache;

  private final EntityDeletionOrUpdateAdapter<HomeCache> __deletionAdapterOfHomeCache;

  private final EntityDeletionOrUpdateAdapter<HomeCache> __updateAdapterOfHomeCache;

  public HomeCacheDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeCache = new EntityInsertionAdapter<HomeCache>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so the database chooses the key, while any other
        // id is inserted as given. With OR ABORT, a row that conflicts fails the statement.
        return "INSERT OR ABORT INTO `home_cache` (`id`,`data`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final HomeCache entity) {
        statement.bindLong(1, entity.getId());
        // data is the only nullable column, so a missing value is bound as SQL NULL instead of a
        // string.
        if (entity.getData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getData());
        }
        statement.bindLong(3, entity.getTime());
      }
    };
    this.__deletionAdapterOfHomeCache = new EntityDeletionOrUpdateAdapter<HomeCache>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `home_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final HomeCache entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfHomeCache = new EntityDeletionOrUpdateAdapter<HomeCache>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound twice. Position 1 sets the key to the same value and position 4 picks
        // the row, so an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `home_cache` SET `id` = ?,`data` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final HomeCache entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getData());
        }
        statement.bindLong(3, entity.getTime());
        statement.bindLong(4, entity.getId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM home_cache";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column maps to a number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(final HomeCache... cache) {
    // This is Room's check that the blocking call is not made inside a suspending transaction. The
    // begin, mark-successful and end steps commit the batch only when every row succeeds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list holds one row id for each entity, in argument order.
      final List<Long> _result = __insertionAdapterOfHomeCache.insertAndReturnIdsList(cache);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HomeCache... cache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched only by its id, so an entity whose id has no row removes nothing.
      __deletionAdapterOfHomeCache.handleMultiple(cache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HomeCache... caches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHomeCache.handleMultiple(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HomeCache> getAll() {
    final String _sql = "SELECT * FROM home_cache";
    // The query takes no bind arguments. The acquired object is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once rather than per row, and this throws if the
      // result lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<HomeCache> _result = new ArrayList<HomeCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HomeCache _item;
        _item = new HomeCache();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpData;
        // A null data column is checked first so it comes back as null.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
