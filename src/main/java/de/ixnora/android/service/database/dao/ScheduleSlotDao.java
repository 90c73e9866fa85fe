/*
 * Reads and writes schedule_slots, whose rows carry a scheduleUuid. observeAll re-runs getAll
 * whenever schedule_slots changes.
 */
package de.ixnora.android.service.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import java.util.List;

import de.ixnora.android.service.database.TableObservables;
import de.ixnora.android.service.database.entity.ScheduleSlotEntity;
import io.reactivex.rxjava3.core.Observable;

@Dao
public abstract class ScheduleSlotDao {

    private final RoomDatabase database;

    public ScheduleSlotDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM schedule_slots ORDER BY id")
    public abstract List<ScheduleSlotEntity> getAll();

    public Observable<List<ScheduleSlotEntity>> observeAll() {
        return TableObservables.observe(database, this::getAll, "schedule_slots");
    }

    /**
     * Ids with no row are skipped and no order is given, so the result may be shorter than ids and
     * come in any order.
     */
    @Query("SELECT * FROM schedule_slots WHERE id IN (:ids)")
    public abstract List<ScheduleSlotEntity> getByIds(List<String> ids);

    /**
     * Ordered by id, like getAll.
     */
    @Query("SELECT * FROM schedule_slots WHERE scheduleUuid = :scheduleUuid ORDER BY id")
    public abstract List<ScheduleSlotEntity> getBySchedule(String scheduleUuid);

    /** The uuid of the schedule saved first, or null without one. */
    @Query("SELECT scheduleUuid FROM schedule_slots WHERE scheduleUuid IS NOT NULL ORDER BY rowid LIMIT 1")
    public abstract String firstScheduleUuid();

    /**
     * A duplicate primary key aborts under the default conflict strategy.
     */
    @Insert
    public abstract void insert(ScheduleSlotEntity... slots);

    /**
     * Rows are matched by primary key, and slots that are not stored are left out.
     */
    @Update
    public abstract void update(ScheduleSlotEntity... slots);
}
