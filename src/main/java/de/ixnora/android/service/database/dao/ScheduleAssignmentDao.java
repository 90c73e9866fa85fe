/*
 * Links permissions to schedule slots in schedule_assignments, one row per pair, as
 * PrepareBackupDataUseCase builds them. observeAll tracks which slots are in use.
 */
package de.ixnora.android.service.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import java.util.List;

import de.ixnora.android.service.database.TableObservables;
import de.ixnora.android.service.database.entity.ScheduleAssignmentEntity;
import io.reactivex.rxjava3.core.Observable;

@Dao
public abstract class ScheduleAssignmentDao {

    private final RoomDatabase database;

    public ScheduleAssignmentDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * DISTINCT lists a slot that three permissions use only once.
     */
    @Query("SELECT DISTINCT slotId FROM schedule_assignments ORDER BY slotId")
    public abstract List<String> getUsedSlotIds();

    /** The ids of the slots that some permission uses. */
    public Observable<List<String>> observeAll() {
        return TableObservables.observe(database, this::getUsedSlotIds, "schedule_assignments");
    }

    /**
     * A duplicate primary key aborts under the default conflict strategy.
     */
    @Insert
    public abstract void insert(ScheduleAssignmentEntity... assignments);

    /**
     * Rows are matched by the entity's primary key, and pairs that are not stored are ignored.
     */
    @Delete
    public abstract void delete(ScheduleAssignmentEntity... assignments);
}
