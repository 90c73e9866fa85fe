/*
 * Reads and writes the devices table; observeAll re-runs getAll through TableObservables whenever
 * devices changes.
 */
package de.ixnora.android.service.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import java.util.List;

import de.ixnora.android.service.database.TableObservables;
import io.reactivex.rxjava3.core.Observable;
import model.Device;

@Dao
public abstract class DeviceDao {

    private final RoomDatabase database;

    public DeviceDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Ordering by id keeps the column order of the locking plan export stable.
     */
    @Query("SELECT * FROM devices ORDER BY id")
    public abstract List<Device> getAll();

    public Observable<List<Device>> observeAll() {
        return TableObservables.observe(database, this::getAll, "devices");
    }

    @Query("SELECT * FROM devices WHERE id = :id")
    public abstract Device get(String id);

    /**
     * Uses the default conflict strategy, so a duplicate id aborts the insert with a constraint
     * exception.
     */
    @Insert
    public abstract void insert(Device... devices);

    @Update
    public abstract void update(Device... devices);

    @Query("UPDATE devices SET boundLockId = :boundLockId WHERE id = :id")
    public abstract int updateBoundLockId(String id, String boundLockId);

    /**
     * Deleting a device also deletes its permissions through the cascading foreign key in
     * PermissionEntity. Returns the number of rows deleted.
     */
    @Query("DELETE FROM devices WHERE id = :id")
    public abstract int delete(String id);
}
