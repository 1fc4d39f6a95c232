/*
 * Writes indicator answers and saved-indicator rows to the Room database. Each of the two
 * insertion adapters binds an entity's getters, in order, to the positional parameters of an
 * INSERT OR REPLACE statement, and sends null fields as SQL NULL. The two DAO methods give Room's
 * coroutine helper a callable that opens a transaction, inserts through the matching adapter and
 * commits. The row ids come back through the Continuation.
 */
package com.zenvarex.bagwanisakhi.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;

import com.zenvarex.bagwanisakhi.api.methods.tblSaveData;
import com.zenvarex.bagwanisakhi.api.response.IndicatorAnswer;
import com.zenvarex.bagwanisakhi.utils.Converter;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Both adapters are built once in the constructor against the same database, and the DAO methods
 * use that database's transaction calls around every insert.
 */
public final class AppDao_Impl implements AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IndicatorAnswer> __insertionAdapterOfIndicatorAnswer;

  private final Converter __converter = new Converter();

  private final EntityInsertionAdapter<tblSaveData> __insertionAdapterOftblSaveData;

  public AppDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Parameter numbers 1 to 20 follow the column order in createQuery below, so adding or moving
    // a column means changing both places together.
    this.__insertionAdapterOfIndicatorAnswer = new EntityInsertionAdapter<IndicatorAnswer>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final IndicatorAnswer value) {
        // Each nullable field is checked before binding because the typed bind calls cannot take
        // null, and unboxing a null Long would throw; a missing field is stored as NULL, not as a
        // default.
        if (value.getIndicator() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getIndicator());
        }
        if (value.getIndicatorID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getIndicatorID());
        }
        if (value.getMaxRate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getMaxRate());
        }
        if (value.getMinRate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getMinRate());
        }
        if (value.getUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getUnit());
        }
        if (value.getAnswerValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAnswerValue());
        }
        if (value.getCreatedBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCreatedBy());
        }
        // Date is stored as epoch milliseconds
        final Date createdDate = value.getCreatedDate();
        // A null date stays null here instead of becoming 0, so an absent date and the epoch
        // instant stay distinct in the column.
        final Long _tmp = createdDate != null ? createdDate.getTime() : null;
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        if (value.getAppversion() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getAppversion());
        }
        if (value.getVillageCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getVillageCode());
        }
        if (value.getClusterCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getClusterCode());
        }
        if (value.getDistrictCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDistrictCode());
        }
        if (value.getBlockCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getBlockCode());
        }
        if (value.getBenId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getBenId());
        }
        if (value.getBenName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getBenName());
        }
        if (value.isExported() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.isExported());
        }
        if (value.getMonth() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getMonth());
        }
        if (value.getYear() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getYear());
        }
        if (value.getFlag() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getFlag());
        }
        // ids is bound without a null check; the nullif in the query turns a 0 into NULL.
        statement.bindLong(20, value.getIds());
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) on the last parameter makes an entity whose ids is 0 insert NULL there,
        // which lets SQLite assign the value if ids is an integer primary key; an ids of 7 is
        // written as 7, and OR REPLACE overwrites any row that conflicts with it.
        return "INSERT OR REPLACE INTO `IndicatorAnswer` (`Indicator`,`IndicatorID`,`MaxRate`,`MinRate`,`Unit`,`answerValue`,`createdBy`,`createdDate`,`appversion`,`villageCode`,`clusterCode`,`districtCode`,`blockCode`,`benId`,`benName`,`isExported`,`month`,`year`,`flag`,`ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    // Same pattern for tblSaveData with three parameters: Indicator, IndicatorID, then ids.
    this.__insertionAdapterOftblSaveData = new EntityInsertionAdapter<tblSaveData>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final tblSaveData value) {
        if (value.getIndicator() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getIndicator());
        }
        if (value.getIndicatorID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getIndicatorID());
        }
        // As above, an ids of 0 becomes NULL through the nullif in the query.
        statement.bindLong(3, value.getIds());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tblSaveData` (`Indicator`,`IndicatorID`,`ids`) VALUES (?,?,nullif(?, 0))";
      }
    };
  }

  /**
   * Reports that this DAO needs no type converters; the Date column is converted inline in bind.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertSaveData(final tblSaveData data,
                           final Continuation<? super Long> continuation) {
    // The true flag asks Room to run the callable in a transaction context. The returned Object is
    // either the result or the coroutine-suspended marker, and in the second case the value is
    // delivered later through continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the written row, including when OR REPLACE replaced an
          // existing one.
          final Long _result = __insertionAdapterOftblSaveData.insertAndReturnId(data);
          // Marks success only after the insert. If insertAndReturnId throws, this line is skipped
          // and endTransaction in finally rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveAnswerDataList(final List<IndicatorAnswer> answerList,
                                   final Continuation<? super Long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      public Long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // All items go in one transaction, so one failure rolls back the whole list. The ids
          // come back in list order as a boxed array: three answers give a Long[3], and an empty
          // list gives an empty array.
          final Long[] _result = __insertionAdapterOfIndicatorAnswer.insertAndReturnIdsArrayBox(answerList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
