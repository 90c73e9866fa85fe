/*
 * Keeps one contact id per person in the contacts table, keyed by personId.
 */
package de.ixnora.android.service.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface ContactDao {

    /**
     * INSERT OR REPLACE overwrites the row when the person already has one.
     */
    @Query("INSERT OR REPLACE INTO contacts (personId, contactId) VALUES (:personId, :contactId)")
    void updateContactId(String personId, String contactId);

    @Query("SELECT contactId FROM contacts WHERE personId = :personId")
    String getContactId(String personId);

    @Query("DELETE FROM contacts WHERE personId = :personId")
    int delete(String personId);
}
