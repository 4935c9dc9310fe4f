/*
 * Reads and writes the device address book through the contacts provider. queryContacts turns the
 * phone data rows into name and number pairs. addContact inserts a raw contact with no account,
 * plus a name row and a mobile-number row, in one batch tied together by back-references.
 */
package com.dx.myapplication.sim;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's address book.
 */
public class ContactsHelper {

    /**
     * One entry per phone number in the address book, in the provider's order. A contact with two
     * numbers gives two entries with the same name.
     */
    public static List<ContactEntry> queryContacts(Context context) {
        List<ContactEntry> contacts = new ArrayList<>();
        // The projection fixes the column indexes read below: 0 is the display name and 1 is the
        // number. With no selection every phone row comes back.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.add(new ContactEntry(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        return contacts;
    }

    /**
     * Adds a contact with this name and mobile number to the phone (not to any account). A
     * failure is only printed.
     */
    public static void addContact(Context context, String name, String phone) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Operation 0 creates the raw contact. A null account type and name keep it on the device
        // rather than under a synced account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The back-reference to index 0 fills in the id that operation 0 produces when the batch
        // runs, so both data rows attach to the new raw contact. The raw-contact insert must stay
        // first in the list.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        ContentResolver resolver = context.getContentResolver();
        try {
            // Catching Exception also covers the checked exceptions that applyBatch declares, so
            // this method throws neither of them.
            resolver.applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the name and number as the cursor gave them; either may be null.
     */
    public static class ContactEntry {
        private String name;
        private String phone;

        public ContactEntry(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
