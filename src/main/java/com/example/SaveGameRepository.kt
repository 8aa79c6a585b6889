/*
 * Thin layer over SaveSlotDao that passes each save-slot operation straight through unchanged.
 */
package com.example

import kotlinx.coroutines.flow.Flow

class SaveGameRepository(private val saveSlotDao: SaveSlotDao) {
    /**
     * Taken once at construction; this Flow re-emits the full list whenever save_slots changes.
     */
    val allSlots: Flow<List<SaveSlot>> = saveSlotDao.getAllSlots()

    suspend fun insert(slot: SaveSlot) {
        saveSlotDao.insertSave(slot)
    }

    suspend fun getSlot(slotId: Int): SaveSlot? {
        return saveSlotDao.getSlotById(slotId)
    }

    suspend fun delete(slotId: Int) {
        saveSlotDao.deleteSlot(slotId)
    }
}
