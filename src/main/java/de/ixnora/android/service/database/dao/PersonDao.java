/*
 * Reads and writes the persons table. observeAll and observeById re-run their queries through
 * TableObservables whenever persons changes, and findByCardId turns a card id into hex before
 * querying.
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
import person.Person;
import utils.ByteUtils;

@Dao
public abstract class PersonDao {

    private final RoomDatabase database;

    public PersonDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM persons ORDER BY id")
    public abstract List<Person> getAll();

    public Observable<List<Person>> observeAll() {
        return TableObservables.observe(database, this::getAll, "persons");
    }

    @Query("SELECT * FROM persons WHERE id = :id")
    public abstract Person get(String id);

    /**
     * Returns a list instead of a nullable String, so a person without a contact id yields an
     * empty list. TableObservables can emit an empty list, while a null result would end the
     * stream.
     */
    @Query("SELECT contactId FROM persons WHERE id = :id AND contactId IS NOT NULL")
    abstract List<String> getContactIds(String id);

    /** Emits the person's contact id each time the persons change, once the person has one. */
    public Observable<String> observeById(String id) {
        // Any change of the persons table re-emits, so the same contact id may arrive several
        // times.
        return TableObservables.observe(database, () -> getContactIds(id), "persons")
                .filter(ids -> !ids.isEmpty())
                .map(ids -> ids.get(0));
    }

    @Query("SELECT * FROM persons WHERE cardId = :cardIdHex")
    abstract Person findByCardIdHex(String cardIdHex);

    /** The person whose transponder card has this id, or null. */
    public Person findByCardId(byte[] cardId) {
        // Only matches when the stored cardId uses the same hex form that ByteUtils.toHex
        // produces.
        return findByCardIdHex(ByteUtils.INSTANCE.toHex(cardId));
    }

    @Insert
    public abstract void insert(Person... persons);

    @Update
    public abstract void update(Person... persons);

    @Query("UPDATE persons SET contactId = :contactId WHERE id = :personId")
    public abstract int updateContactId(String personId, String contactId);

    /**
     * Cascades to the person's permissions through PermissionEntity's foreign key.
     */
    @Query("DELETE FROM persons WHERE id = :id")
    public abstract int delete(String id);
}
