/*
 * Declares the Room schema: ten entity tables at version 1, no exported schema, and DateConverter
 * for every Date column. Room generates the DAO accessors. DAO classes whose constructor takes a
 * RoomDatabase receive this database and pass it on to TableObservables. create builds the
 * file-backed instance.
 */
package de.ixnora.android.service.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import de.ixnora.android.service.database.dao.ContactDao;
import de.ixnora.android.service.database.dao.DeviceDao;
import de.ixnora.android.service.database.dao.DeviceSyncDao;
import de.ixnora.android.service.database.dao.PermissionDao;
import de.ixnora.android.service.database.dao.PermissionSyncDao;
import de.ixnora.android.service.database.dao.PersonDao;
import de.ixnora.android.service.database.dao.PersonSyncDao;
import de.ixnora.android.service.database.dao.ScheduleAssignmentDao;
import de.ixnora.android.service.database.dao.ScheduleSlotDao;
import de.ixnora.android.service.database.dao.ScheduleSyncDao;
import de.ixnora.android.service.database.entity.ContactEntity;
import de.ixnora.android.service.database.entity.PermissionEntity;
import de.ixnora.android.service.database.entity.ScheduleAssignmentEntity;
import de.ixnora.android.service.database.entity.ScheduleSlotEntity;
import model.Device;
import person.Person;
import sync.DeviceChangeEntity;
import sync.PermissionChangeEntity;
import sync.PersonChangeEntity;
import sync.ScheduleChangeEntity;

/** The app's database: the locking plan (devices, persons, permissions, schedules) and the Tapkey sync queue. */
@Database(
        entities = {
                Device.class, Person.class, PermissionEntity.class, ScheduleSlotEntity.class,
                ScheduleAssignmentEntity.class, ContactEntity.class, DeviceChangeEntity.class,
                PersonChangeEntity.class, PermissionChangeEntity.class, ScheduleChangeEntity.class
        },
        version = 1,
        exportSchema = false
)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    // The file name of the database; opening under another name starts from an empty database.
    public static final String NAME = "app.db";

    public abstract DeviceDao deviceDao();

    public abstract PersonDao personDao();

    public abstract PermissionDao permissionDao();

    public abstract ContactDao contactDao();

    public abstract ScheduleSlotDao scheduleSlotDao();

    public abstract ScheduleAssignmentDao scheduleAssignmentDao();

    // The four sync DAOs below back the change queue tables device_sync, person_sync,
    // permission_sync and schedule_sync.
    public abstract DeviceSyncDao deviceSyncDao();

    public abstract PersonSyncDao personSyncDao();

    public abstract PermissionSyncDao permissionSyncDao();

    public abstract ScheduleSyncDao scheduleSyncDao();

    /** The sync code reads the database from the caller's thread as well (blocking calls). */
    public static AppDatabase create(Context context) {
        // No migration or fallback is added, so raising version without one makes Room fail when
        // it opens an existing file. allowMainThreadQueries stops Room from throwing when a DAO is
        // called on the main thread.
        return Room.databaseBuilder(context, AppDatabase.class, NAME)
                .allowMainThreadQueries()
                .build();
    }
}
