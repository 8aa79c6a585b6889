/*
 * Concrete database behind AppDatabase: it supplies the open delegate that creates, drops and
 * checks the save_slots table, the invalidation tracker watching that table, and a DAO built on
 * first use. When the database opens, Room calls into the delegate: createAllTables for a new
 * file, onValidateSchema to compare the live table with the expected column layout, and onOpen to
 * start change tracking. No migrations or auto-migrations are declared, so schema version 1 is the
 * only layout it describes.
 */
package com.example

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still share one
   * SaveSlotDao_Impl, which is reused afterwards.
   */
  private val _saveSlotDao: Lazy<SaveSlotDao> = lazy {
    SaveSlotDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string is the same value written into room_master_table below, so a later
    // open can check whether the stored schema matches this one.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "4d40ec9cc630ce959fdcf174e7852c5a", "5c301cd3c60ba1c89e7a5edb81209221") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column names, types and NOT NULL flags here must stay in step with SaveSlot and with
        // onValidateSchema, or validation fails on the next open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `save_slots` (`slotId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `lineIndex` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `previewText` TEXT NOT NULL, `chapterTitle` TEXT NOT NULL, PRIMARY KEY(`slotId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one row for this id, so running creation again does not
        // add a second hash row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d40ec9cc630ce959fdcf174e7852c5a')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the entity table; its name must match the one created in createAllTables.
        connection.execSQL("DROP TABLE IF EXISTS `save_slots`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this the tracker is not started, and Flow queries such as getAllSlots would not
        // re-emit after writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before migrating; this schema declares no FTS
        // tables, so none are expected.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSaveSlots: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary-key position: 1 only for slotId, which makes it the
        // sole key column, and 0 for every other column.
        _columnsSaveSlots.put("slotId", TableInfo.Column("slotId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveSlots.put("chapterId", TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveSlots.put("lineIndex", TableInfo.Column("lineIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveSlots.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveSlots.put("previewText", TableInfo.Column("previewText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSaveSlots.put("chapterTitle", TableInfo.Column("chapterTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSaveSlots: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSaveSlots: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSaveSlots: TableInfo = TableInfo("save_slots", _columnsSaveSlots, _foreignKeysSaveSlots, _indicesSaveSlots)
        // TableInfo.read inspects the actual table in the file, and equals compares columns,
        // foreign keys and indices together.
        val _existingSaveSlots: TableInfo = TableInfo.read(connection, "save_slots")
        if (!_infoSaveSlots.equals(_existingSaveSlots)) {
          // On a mismatch the message shows the expected layout and then the found one, and Room
          // fails the open with this text.
          return RoomOpenDelegate.ValidationResult(false, """
              |save_slots(com.example.SaveSlot).
              | Expected:
              |""".trimMargin() + _infoSaveSlots + """
              |
              | Found:
              |""".trimMargin() + _existingSaveSlots)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables are mapped, so save_slots is the only observed table and any write
    // to it notifies the readers of that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "save_slots")
  }

  public override fun clearAllTables() {
    // The false flag says there are no foreign keys, so rows are cleared from save_slots without a
    // foreign-key check pass.
    super.performClear(false, "save_slots")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks that any converter classes listed for SaveSlotDao were supplied to the builder.
    _typeConvertersMap.put(SaveSlotDao::class, SaveSlotDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This and createAutoMigrations return empty collections because no auto-migrations are declared
   * for version 1.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same DAO held by the lazy field.
   */
  public override fun saveSlotDao(): SaveSlotDao = _saveSlotDao.value
}
