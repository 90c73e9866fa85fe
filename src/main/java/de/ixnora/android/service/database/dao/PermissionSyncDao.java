/*
 * A queue of permission changes shaped like DeviceSyncDao's. It adds an insert that never
 * overwrites and bulk deletes by person id or permission key.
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
import sync.PermissionChangeEntity;
import sync.SyncState;

@Dao
public interface PermissionSyncDao {

    /**
     * Returns the oldest modifiedAt first, limited to one state and the given change types.
     */
    @Query("SELECT * FROM permission_sync WHERE syncState = :syncState AND changeType IN (:changeTypes) ORDER BY modifiedAt")
    List<PermissionChangeEntity> getByState(SyncState syncState, ChangeType... changeTypes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PermissionChangeEntity> changes);

    @Update
    void update(List<PermissionChangeEntity> changes);

    @Delete
    void delete(PermissionChangeEntity change);

    /** Deletes the CHANGED_TO row only if no newer edit replaced it since; the count deleted. */
    @Query("DELETE FROM permission_sync WHERE id = :id AND modifiedAt = :modifiedAt AND changeType = 'CHANGED_TO'")
    int deleteIfUnchanged(String id, long modifiedAt);

    @Query("DELETE FROM permission_sync WHERE id IN (:ids)")
    void deleteByIds(List<String> ids);

    /**
     * IGNORE keeps a queued row with the same primary key, so unlike insert, an existing change is
     * not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIfAbsent(List<PermissionChangeEntity> changes);

    /**
     * Drops every queued change of these persons, in any state.
     */
    @Query("DELETE FROM permission_sync WHERE personId IN (:personIds)")
    void deleteByPersonIds(List<String> personIds);

    /**
     * Matches the permissionKey column, in any state.
     */
    @Query("DELETE FROM permission_sync WHERE permissionKey IN (:permissionKeys)")
    void deleteByPermissionKeys(List<String> permissionKeys);
}
