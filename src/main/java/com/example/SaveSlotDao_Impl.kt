package com.example

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SaveSlotDao_Impl(
  __db: RoomDatabase,
) : SaveSlotDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSaveSlot: EntityInsertAdapter<SaveSlot>
  init {
    this.__db = __db
    this.__insertAdapterOfSaveSlot = object : EntityInsertAdapter<SaveSlot>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `save_slots` (`slotId`,`chapterId`,`lineIndex`,`timestamp`,`previewText`,`chapterTitle`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SaveSlot) {
        statement.bindLong(1, entity.slotId.toLong())
        statement.bindLong(2, entity.chapterId.toLong())
        statement.bindLong(3, entity.lineIndex.toLong())
        statement.bindLong(4, entity.timestamp)
        statement.bindText(5, entity.previewText)
        statement.bindText(6, entity.chapterTitle)
      }
    }
  }

  public override suspend fun insertSave(slot: SaveSlot): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSaveSlot.insert(_connection, slot)
  }

  public override fun getAllSlots(): Flow<List<SaveSlot>> {
    val _sql: String = "SELECT * FROM save_slots ORDER BY slotId ASC"
    return createFlow(__db, false, arrayOf("save_slots")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slotId")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapterId")
        val _columnIndexOfLineIndex: Int = getColumnIndexOrThrow(_stmt, "lineIndex")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPreviewText: Int = getColumnIndexOrThrow(_stmt, "previewText")
        val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapterTitle")
        val _result: MutableList<SaveSlot> = mutableListOf()
        while (_stmt.step()) {
          val _item: SaveSlot
          val _tmpSlotId: Int
          _tmpSlotId = _stmt.getLong(_columnIndexOfSlotId).toInt()
          val _tmpChapterId: Int
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId).toInt()
          val _tmpLineIndex: Int
          _tmpLineIndex = _stmt.getLong(_columnIndexOfLineIndex).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpPreviewText: String
          _tmpPreviewText = _stmt.getText(_columnIndexOfPreviewText)
          val _tmpChapterTitle: String
          _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle)
          _item = SaveSlot(_tmpSlotId,_tmpChapterId,_tmpLineIndex,_tmpTimestamp,_tmpPreviewText,_tmpChapterTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getSlotById(slotId: Int): SaveSlot? {
    val _sql: String = "SELECT * FROM save_slots WHERE slotId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, slotId.toLong())
        val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slotId")
        val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapterId")
        val _columnIndexOfLineIndex: Int = getColumnIndexOrThrow(_stmt, "lineIndex")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfPreviewText: Int = getColumnIndexOrThrow(_stmt, "previewText")
        val _columnIndexOfChapterTitle: Int = getColumnIndexOrThrow(_stmt, "chapterTitle")
        val _result: SaveSlot?
        if (_stmt.step()) {
          val _tmpSlotId: Int
          _tmpSlotId = _stmt.getLong(_columnIndexOfSlotId).toInt()
          val _tmpChapterId: Int
          _tmpChapterId = _stmt.getLong(_columnIndexOfChapterId).toInt()
          val _tmpLineIndex: Int
          _tmpLineIndex = _stmt.getLong(_columnIndexOfLineIndex).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpPreviewText: String
          _tmpPreviewText = _stmt.getText(_columnIndexOfPreviewText)
          val _tmpChapterTitle: String
          _tmpChapterTitle = _stmt.getText(_columnIndexOfChapterTitle)
          _result = SaveSlot(_tmpSlotId,_tmpChapterId,_tmpLineIndex,_tmpTimestamp,_tmpPreviewText,_tmpChapterTitle)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSlot(slotId: Int): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM save_slots WHERE slotId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, slotId.toLong())
      _stmt.step()
    }
  }

  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM save_slots"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
