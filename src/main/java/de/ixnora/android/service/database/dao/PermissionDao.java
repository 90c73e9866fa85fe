/*
 * Reads permissions as PermissionModel objects, which Room assembles from the permission row and
 * its related rows, and writes plain PermissionEntity rows. The Single methods defer their query
 * until subscription and set no scheduler, so they run on the subscribing thread. observeAll
 * re-reads every permission whenever one of five tables changes.
 */
package de.ixnora.android.service.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;

import java.util.List;

import de.ixnora.android.service.database.TableObservables;
import de.ixnora.android.service.database.entity.PermissionEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import permission.PermissionModel;

@Dao
public abstract class PermissionDao {

    private final RoomDatabase database;

    public PermissionDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Transaction makes the row query and the relation queries Room runs for each PermissionModel
     * see one consistent state.
     */
    @Transaction
    @Query("SELECT * FROM permissions ORDER BY id")
    public abstract List<PermissionModel> getAll();

    /** A permission model also changes with its person, device and schedule slots. */
    public Observable<List<PermissionModel>> observeAll() {
        return TableObservables.observe(database, this::getAll,
                "permissions", "persons", "devices", "schedule_slots", "schedule_assignments");
    }

    @Transaction
    @Query("SELECT * FROM permissions WHERE personId = :personId ORDER BY id")
    public abstract List<PermissionModel> getAllByPersonId(String personId);

    @Transaction
    @Query("SELECT * FROM permissions WHERE deviceId = :deviceId ORDER BY id")
    public abstract List<PermissionModel> getAllByDeviceId(String deviceId);

    /**
     * Finds the permissions a slot is assigned to through schedule_assignments; no order is given.
     */
    @Transaction
    @Query("SELECT * FROM permissions WHERE id IN (SELECT permissionId FROM schedule_assignments WHERE slotId = :slotId)")
    public abstract List<PermissionModel> getBySlotId(String slotId);

    public Single<List<PermissionModel>> getByPersonId(String personId) {
        return Single.fromCallable(() -> getAllByPersonId(personId));
    }

    /**
     * getPermissions and findPermissions return the same Single as getByPersonId.
     */
    public Single<List<PermissionModel>> getPermissions(String personId) {
        return getByPersonId(personId);
    }

    public Single<List<PermissionModel>> findPermissions(String personId) {
        return getByPersonId(personId);
    }

    public Single<List<PermissionModel>> getByDeviceId(String deviceId) {
        return Single.fromCallable(() -> getAllByDeviceId(deviceId));
    }

    /**
     * The unique index on deviceId and personId allows at most one match; null when there is none.
     */
    @Transaction
    @Query("SELECT * FROM permissions WHERE deviceId = :deviceUuid AND personId = :personUuid")
    public abstract PermissionModel findPermission(String deviceUuid, String personUuid);

    /**
     * Returns the number of rows changed, which is 0 or 1 given the unique index.
     */
    @Query("UPDATE permissions SET grantId = :grantId WHERE deviceId = :deviceUuid AND personId = :personUuid")
    public abstract int updateGrantId(String grantId, String deviceUuid, String personUuid);

    @Query("UPDATE permissions SET grantId = NULL WHERE personId = :personId")
    abstract int clearGrantIds(String personId);

    /** Forgets the grant ids of the person's permissions; the count of rows changed. */
    public Single<Integer> removeGrants(String personId) {
        return Single.fromCallable(() -> clearGrantIds(personId));
    }

    /**
     * The person and device must already exist because of the foreign keys. A second permission
     * for the same pair breaks the unique index and aborts.
     */
    @Insert
    public abstract void insert(PermissionEntity... permissions);

    @Query("DELETE FROM permissions WHERE id = :id")
    public abstract int delete(String id);
}
