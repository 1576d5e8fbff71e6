/*
 * Robolectric test of DBHelper's bookmark store. It relies on each test getting a fresh
 * application, so the database starts empty. links is public and static so that BrowseActivityTest
 * can read the same store.
 */
package com.dranenex.newspaperbd.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dranenex.newspaperbd.Model.Bookmark_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /** The stored links in row order, space-separated; also checks the cursor's columns. */
    public static String links(DBHelper db) {
        StringBuilder links = new StringBuilder();
        try (Cursor cursor = db.getBookmarkData()) {
            // This check fixes the column order, which is why index 2 below is the page link.
            assertArrayEquals(new String[]{"id", "page_title", "page_link"}, cursor.getColumnNames());
            while (cursor.moveToNext()) {
                links.append(cursor.getString(2)).append(' ');
            }
        }
        // Each link is followed by a space and trim drops the last one, so two rows give "a b" and
        // no rows give an empty string.
        return links.toString().trim();
    }

    @Test
    public void storeAddsDeletesOneRowAndEmpties() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        assertTrue(db.addBookmark(new Bookmark_Model("reader", "A", "https://a.example")));
        assertTrue(db.addBookmark(new Bookmark_Model("reader", "B", "https://b.example")));
        // A null URL is refused with false and adds no row, as the next assertion shows.
        assertFalse(db.addBookmark(new Bookmark_Model("reader", "C", null)));
        assertEquals("https://a.example https://b.example", links(db));

        String firstId;
        try (Cursor cursor = db.getBookmarkData()) {
            cursor.moveToFirst();
            // The id is read from column 0 as a string because deleteRow takes its string form.
            firstId = cursor.getString(0);
        }
        db.deleteRow(firstId);
        assertEquals("https://b.example", links(db));

        db.deleteAll();
        assertEquals("", links(db));
    }
}
