/*
 * Exercises the local store against a fresh Robolectric application. One test adds token rows,
 * updates one and deletes it. The other inserts attendance rows keyed by batch id, updates one by
 * batch and lists them all. Both rely on the store being empty at the start, since counts and list
 * positions are asserted exactly.
 */
package com.fenvobex.www.alig.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 17: the local store's token and attendance rows. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    private final DatabaseHandler store = new DatabaseHandler(RuntimeEnvironment.getApplication());

    /**
     * Fixes the token type to "Bearer" so the round trip can check that an update keeps fields it
     * did not change.
     */
    private static DataModel token(String today, String token) {
        DataModel row = new DataModel();
        row.setToday(today);
        row.setToken(token);
        row.setToken_type("Bearer");
        return row;
    }

    @Test
    public void tokenRowsAreAddedCountedUpdatedReadBackAndDeleted() {
        store.addItem(token("2026-12-17", "first"));
        store.addItem(token("2026-12-18", "second"));
        assertEquals(2, store.getContactsCount());

        // Index 1 is the second row added, because the assertions expect rows back in insertion
        // order.
        DataModel second = store.getAllCart().get(1);
        assertEquals("second", second.getToken());
        second.setToken("renewed");
        // updateItem returns the number of rows changed, so exactly one row matching the model is
        // expected.
        assertEquals(1, store.updateItem(second));
        List<DataModel> rows = store.getAllCart();
        assertEquals("first", rows.get(0).getToken());
        assertEquals("renewed", rows.get(1).getToken());
        assertEquals("Bearer", rows.get(1).getToken_type());
        assertEquals("2026-12-18", rows.get(1).getToday());

        store.deleteContact(second);
        assertEquals(1, store.getContactsCount());
        assertEquals("first", store.getAllCart().get(0).getToken());
    }

    @Test
    public void attendanceRowsAreInsertedUpdatedByBatchAndReadBack() {
        // The ids passed here (0 and 4) are not what comes back: the assertions expect 1 and 5.
        store.insertAttandance(new AttendanceModel(0, "1001", "2026-12-17", 1));
        store.insertAttandance(new AttendanceModel(4, "1002", "2026-12-17", 0));
        // An unknown batch id gives null rather than an empty model.
        assertNull(store.getAttandance("9999"));

        AttendanceModel read = store.getAttandance("1002");
        assertEquals(5, read.getId());
        assertEquals("1002", read.getBatchID());
        assertEquals("2026-12-17", read.getCurrentDate());
        assertEquals(0, read.getStatus());

        // The update is matched by batch id: the model's id of 0 is disregarded, since the row
        // still reads back with id 5 and now holds the new date and status.
        assertEquals(1, store.updateAttendance(new AttendanceModel(0, "1002", "2026-12-18", 1)));
        List<AttendanceModel> batch = store.getAttendance("1002");
        assertEquals(1, batch.size());
        assertEquals("2026-12-18", batch.get(0).getCurrentDate());
        assertEquals(1, batch.get(0).getStatus());
        assertEquals(5, batch.get(0).getId());

        // Both rows come back, with the first inserted first.
        List<AttendanceModel> all = store.getAllAttendanceList();
        assertEquals(2, all.size());
        assertEquals(1, all.get(0).getId());
        assertEquals("1001", all.get(0).getBatchID());
    }
}
