/*
 * Concrete Room database that builds the SQLite open helper, tracks table changes and hands out
 * the DAO. RoomOpenHelper calls back into the delegate below: createAllTables on a fresh file,
 * onValidateSchema to compare an existing file against the expected columns and indices,
 * dropAllTables on destructive migration, and onOpen once the connection is ready.
 * createInvalidationTracker registers both tables so writes can notify observers. clearAllTables
 * empties both tables in one transaction, then checkpoints and vacuums the file. getDao lazily
 * creates a single AppDao_Impl bound to this database.
 */
package com.zenvarex.bagwanisakhi.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass", "RemoveEmptyClassBody",
    "SENSELESS_COMPARISON", "LocalVariableName"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Lazy creation defers building the DAO until the first getDao call and keeps one instance per
   * database; Kotlin's default lazy is synchronized, so concurrent first callers get the same
   * object.
   */
  private val _appDao: Lazy<AppDao> = lazy {
    AppDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only on a brand-new database file; the IF NOT EXISTS clauses make a repeated run
      // harmless, and the master-table row stores the identity hash that later opens compare
      // against.
      public override fun createAllTables(`db`: SupportSQLiteDatabase) {
        `db`.execSQL("CREATE TABLE IF NOT EXISTS `IndicatorAnswer` (`Indicator` TEXT, `IndicatorID` INTEGER, `MaxRate` INTEGER, `MinRate` INTEGER, `Unit` INTEGER, `answerValue` TEXT, `createdBy` TEXT, `createdDate` INTEGER, `appversion` TEXT, `villageCode` TEXT, `clusterCode` TEXT, `districtCode` TEXT, `blockCode` TEXT, `benId` INTEGER, `benName` TEXT, `isExported` INTEGER, `month` INTEGER, `year` INTEGER, `flag` INTEGER, `ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        `db`.execSQL("CREATE TABLE IF NOT EXISTS `tblSaveData` (`Indicator` TEXT, `IndicatorID` INTEGER, `ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The unique index makes a second tblSaveData row with the same IndicatorID a constraint
        // conflict, so insertSaveData, which has no conflict strategy, fails on it; SQLite lets
        // several rows hold NULL here without conflict.
        `db`.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tblSaveData_IndicatorID` ON `tblSaveData` (`IndicatorID`)")
        `db`.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        `db`.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72a96bb0755576c0c7c6d6c8de6e244f')")
      }

      // Drops the tables first and then tells each registered callback, so a callback sees the
      // database already emptied.
      public override fun dropAllTables(`db`: SupportSQLiteDatabase) {
        `db`.execSQL("DROP TABLE IF EXISTS `IndicatorAnswer`")
        `db`.execSQL("DROP TABLE IF EXISTS `tblSaveData`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onDestructiveMigration(`db`)
          }
        }
      }

      public override fun onCreate(`db`: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onCreate(`db`)
          }
        }
      }

      // mDatabase and the invalidation tracker are set before user callbacks run, so a callback's
      // queries go through a fully initialised database.
      public override fun onOpen(`db`: SupportSQLiteDatabase) {
        mDatabase = `db`
        internalInitInvalidationTracker(`db`)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks) {
            _i.onOpen(`db`)
          }
        }
      }

      public override fun onPreMigrate(`db`: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(`db`)
      }

      public override fun onPostMigrate(`db`: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file; IndicatorAnswer is checked first, and the first mismatch is returned
      // with both descriptions.
      public override fun onValidateSchema(`db`: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Column arguments are name, type, not-null, primary-key position and default; only ids is
        // not-null with position 1, every other column is nullable with position 0, so changing
        // for example Unit to TEXT in the file makes the comparison fail.
        val _columnsIndicatorAnswer: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(20)
        _columnsIndicatorAnswer.put("Indicator", TableInfo.Column("Indicator", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("IndicatorID", TableInfo.Column("IndicatorID", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("MaxRate", TableInfo.Column("MaxRate", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("MinRate", TableInfo.Column("MinRate", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("Unit", TableInfo.Column("Unit", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("answerValue", TableInfo.Column("answerValue", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("createdBy", TableInfo.Column("createdBy", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("createdDate", TableInfo.Column("createdDate", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("appversion", TableInfo.Column("appversion", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("villageCode", TableInfo.Column("villageCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("clusterCode", TableInfo.Column("clusterCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("districtCode", TableInfo.Column("districtCode", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("blockCode", TableInfo.Column("blockCode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("benId", TableInfo.Column("benId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("benName", TableInfo.Column("benName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("isExported", TableInfo.Column("isExported", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("month", TableInfo.Column("month", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("year", TableInfo.Column("year", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("flag", TableInfo.Column("flag", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsIndicatorAnswer.put("ids", TableInfo.Column("ids", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected on IndicatorAnswer, so an extra index in the
        // file would also count as a mismatch.
        val _foreignKeysIndicatorAnswer: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesIndicatorAnswer: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoIndicatorAnswer: TableInfo = TableInfo("IndicatorAnswer", _columnsIndicatorAnswer,
            _foreignKeysIndicatorAnswer, _indicesIndicatorAnswer)
        val _existingIndicatorAnswer: TableInfo = TableInfo.read(`db`, "IndicatorAnswer")
        if (!_infoIndicatorAnswer.equals(_existingIndicatorAnswer)) {
          return RoomOpenHelper.ValidationResult(false, "IndicatorAnswer(com.zenvarex.bagwanisakhi.api.response.IndicatorAnswer).\n"
                  + " Expected:\n" + _infoIndicatorAnswer + "\n" + " Found:\n" + _existingIndicatorAnswer)
        }
        val _columnsTblSaveData: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(3)
        _columnsTblSaveData.put("Indicator", TableInfo.Column("Indicator", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTblSaveData.put("IndicatorID", TableInfo.Column("IndicatorID", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblSaveData.put("ids", TableInfo.Column("ids", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTblSaveData: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The expected index is unique and ascending on IndicatorID, matching the CREATE UNIQUE
        // INDEX statement in createAllTables.
        val _indicesTblSaveData: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesTblSaveData.add(TableInfo.Index("index_tblSaveData_IndicatorID", true,
            listOf("IndicatorID"), listOf("ASC")))
        val _infoTblSaveData: TableInfo = TableInfo("tblSaveData", _columnsTblSaveData,
            _foreignKeysTblSaveData, _indicesTblSaveData)
        val _existingTblSaveData: TableInfo = TableInfo.read(`db`, "tblSaveData")
        if (!_infoTblSaveData.equals(_existingTblSaveData)) {
          return RoomOpenHelper.ValidationResult(false, "tblSaveData(com.zenvarex.bagwanisakhi.api.methods.tblSaveData).\n"
                  + " Expected:\n" + _infoTblSaveData + "\n" + " Found:\n" + _existingTblSaveData)
        }
        // Reached only when both tables match exactly; a false result earlier stops the open.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "72a96bb0755576c0c7c6d6c8de6e244f", "f77c02786e0e8711aee3e7a99eb8580f")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder configuration, so the helper type used can be changed
    // without touching this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow or view tables exist, so only direct writes to IndicatorAnswer or tblSaveData notify
   * observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "IndicatorAnswer", "tblSaveData")
  }

  /**
   * Both DELETEs share one transaction, so either both tables are emptied or, on failure, neither
   * is; calling this on the main thread throws before any work.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `IndicatorAnswer`")
      _db.execSQL("DELETE FROM `tblSaveData`")
      super.setTransactionSuccessful()
    } finally {
      // The finally block ends the transaction even when a DELETE throws, then still checkpoints
      // before the exception propagates.
      super.endTransaction()
      // A FULL checkpoint moves WAL pages into the main file so the following VACUUM can shrink
      // it; the cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so the step is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps the DAO interface to whatever converters its implementation reports, letting Room check
   * that each required converter was supplied to the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(AppDao::class.java, AppDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns a new empty set on each call, so the builder has no automatic-migration specs to
   * provide.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * With no automatic migrations listed, any version change must be handled by migrations or
   * fallback settings passed to the builder.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DAO instance.
   */
  public override fun getDao(): AppDao = _appDao.value
}
