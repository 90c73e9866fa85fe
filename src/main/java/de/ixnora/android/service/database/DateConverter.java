/*
 * Room applies both static methods to every Date field.
 */
package de.ixnora.android.service.database;

import androidx.room.TypeConverter;

import java.util.Date;

/** Dates are stored as milliseconds since the epoch. */
public class DateConverter {

    @TypeConverter
    public static Long fromDate(Date date) {
        // Null stays null, so an absent date is stored as NULL, not 0.
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }
}
