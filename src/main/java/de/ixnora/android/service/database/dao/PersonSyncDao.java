/*
 * A queue of person changes shaped like DeviceSyncDao's. It adds an insert that never overwrites,
 * a lookup by change type and deletes by person id.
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
import sync.PersonChangeEntity;
import sync.SyncState;

@Dao
public interface PersonSyncDao {

    @Query("SELECT * FROM person_sync WHERE syncState = :syncState AND changeType IN (:changeTypes) ORDER BY modifiedAt")
    List<PersonChangeEntity> getByState(SyncState syncState, ChangeType... changeTypes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<PersonChangeEntity> changes);

    @Update
    void update(List<PersonChangeEntity> changes);

    @Delete
    void delete(PersonChangeEntity change);

    /** Deletes the CHANGED_TO row only if no newer edit replaced it since; the count deleted. */
    @Query("DELETE FROM person_sync WHERE id = :id AND modifiedAt = :modifiedAt AND changeType = 'CHANGED_TO'")
    int deleteIfUnchanged(String id, long modifiedAt);

    @Query("DELETE FROM person_sync WHERE id IN (:ids)")
    void deleteByIds(List<String> ids);

    /**
     * IGNORE keeps an existing row with the same primary key instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertIfAbsent(List<PersonChangeEntity> changes);

    /**
     * Has no state filter and no order, so it returns every queued change of that type.
     */
    @Query("SELECT * FROM person_sync WHERE changeType = :changeType")
    List<PersonChangeEntity> getByType(ChangeType changeType);

    /**
     * Removes all changes of those persons, whatever their type or state.
     */
    @Query("DELETE FROM person_sync WHERE personId IN (:personIds)")
    void deleteByPersonIds(List<String> personIds);

    /**
     * Removes only the given type: for persons a and b, their queued changes of other types stay
     * in place.
     */
    @Query("DELETE FROM person_sync WHERE personId IN (:personIds) AND changeType = :changeType")
    void deleteByPersonIdsAndType(List<String> personIds, ChangeType changeType);
}
