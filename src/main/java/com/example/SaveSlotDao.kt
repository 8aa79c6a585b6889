/*
 * Room queries over save_slots; all of them except the full listing and clearAll are keyed by
 * slotId.
 */
package com.example

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SaveSlotDao {
    /**
     * Ascending slotId gives a stable slot order, and the Flow emits again after any write to the
     * table.
     */
    @Query("SELECT * FROM save_slots ORDER BY slotId ASC")
    fun getAllSlots(): Flow<List<SaveSlot>>

    /**
     * Returns null when no row has this slotId.
     */
    @Query("SELECT * FROM save_slots WHERE slotId = :slotId LIMIT 1")
    suspend fun getSlotById(slotId: Int): SaveSlot?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSave(slot: SaveSlot)

    /**
     * Deleting a slot that has no row changes nothing and raises no error.
     */
    @Query("DELETE FROM save_slots WHERE slotId = :slotId")
    suspend fun deleteSlot(slotId: Int)

    @Query("DELETE FROM save_slots")
    suspend fun clearAll()
}
