/*
 * A queue of schedule changes in schedule_sync, read by state and removed by id.
 */
package de.ixnora.android.service.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import sync.ScheduleChangeEntity;
import sync.SyncState;

@Dao
public interface ScheduleSyncDao {

    /**
     * Unlike the other sync queues, this has no change-type filter and no order by modifiedAt.
     */
    @Query("SELECT * FROM schedule_sync WHERE syncState = :syncState")
    List<ScheduleChangeEntity> getByState(SyncState syncState);

    /**
     * REPLACE overwrites a queued row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ScheduleChangeEntity> changes);

    @Update
    void update(List<ScheduleChangeEntity> changes);

    @Query("DELETE FROM schedule_sync WHERE id IN (:ids)")
    void deleteByIds(List<String> ids);
}
