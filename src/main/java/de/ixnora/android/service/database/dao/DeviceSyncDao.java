/*
 * A queue of device changes. Rows are read by state and change type, oldest modifiedAt first, and
 * removed once handled. deleteIfUnchanged keeps a row that was rewritten with a newer modifiedAt
 * in the meantime.
 */
package de.ixnora.android.service.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import sync.ChangeType;
import sync.DeviceChangeEntity;
import sync.SyncState;

@Dao
public interface DeviceSyncDao {

    @Query("SELECT * FROM device_sync WHERE syncState = :syncState AND changeType IN (:changeTypes) ORDER BY modifiedAt")
    List<DeviceChangeEntity> getByState(SyncState syncState, ChangeType... changeTypes);

    /**
     * REPLACE lets a newer change with the same primary key overwrite the queued one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DeviceChangeEntity> changes);

    @Update
    void update(List<DeviceChangeEntity> changes);

    @Delete
    void delete(DeviceChangeEntity change);

    /** Deletes the CHANGED_TO row only if no newer edit replaced it since; the count deleted. */
    @Query("DELETE FROM device_sync WHERE id = :id AND modifiedAt = :modifiedAt AND changeType = 'CHANGED_TO'")
    int deleteIfUnchanged(String id, long modifiedAt);

    /**
     * Deletes by id, whatever the state.
     */
    @Query("DELETE FROM device_sync WHERE id IN (:ids)")
    void deleteByIds(List<String> ids);
}
