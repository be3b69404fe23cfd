/*
 * Stand-in for the meeting SDK's contact Query. find() reads the ContactsContract data rows
 * (names, phones, e-mails) and keeps the contacts matching every condition: a phone number if
 * asked, the whereContains field containing its text (ignoring case), and any one of the or list.
 */
package com.huawei.hwmfoundation.utils.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Query {
    private static final String[] PROJECTION = {
        Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4};

    private final Context context;
    private boolean phoneOnly;
    private List<Contact.Field> include = Arrays.asList(Contact.Field.values());
    private Contact.Field field;
    private String text;
    private List<Query> anyOf = Collections.emptyList();

    Query(Context context) {
        this.context = context;
    }

    public Query hasPhoneNumber() {
        phoneOnly = true;
        return this;
    }

    /** The fields read into each contact (all by default). */
    public Query include(Contact.Field... fields) {
        include = Arrays.asList(fields);
        return this;
    }

    public List<Contact.Field> getInclude() {
        return include;
    }

    public Query whereContains(Contact.Field key, String value) {
        field = key;
        text = value.toLowerCase(Locale.ROOT);
        return this;
    }

    /** Replaces the alternatives: a contact must match one of them. */
    public Query or(List<Query> queries) {
        anyOf = queries;
        return this;
    }

    public List<Contact> find() {
        Map<String, Contact> contacts = new LinkedHashMap<>();
        try (Cursor row = context.getContentResolver().query(Data.CONTENT_URI, PROJECTION, null, null, Data.CONTACT_ID)) {
            while (row != null && row.moveToNext()) {
                Contact contact = contacts.computeIfAbsent(row.getString(0), id -> new Contact(id, row.getString(1)));
                String mime = row.getString(2);
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mime)) {
                    read(contact, Contact.Field.GivenName, row.getString(4));
                    read(contact, Contact.Field.FamilyName, row.getString(5));
                } else if (Phone.CONTENT_ITEM_TYPE.equals(mime)) {
                    read(contact, Contact.Field.PhoneNumber, row.getString(3));
                    read(contact, Contact.Field.PhoneNormalizedNumber, row.getString(6));
                } else if (Email.CONTENT_ITEM_TYPE.equals(mime)) {
                    read(contact, Contact.Field.Email, row.getString(3));
                }
            }
        }
        List<Contact> found = new ArrayList<>();
        for (Contact contact : contacts.values()) {
            if (matches(contact)) {
                found.add(contact);
            }
        }
        return found;
    }

    private void read(Contact contact, Contact.Field key, String value) {
        if (include.contains(key)) {
            contact.add(key, value);
        }
    }

    private boolean matches(Contact contact) {
        if (phoneOnly && contact.values(Contact.Field.PhoneNumber).isEmpty()) {
            return false;
        }
        if (field != null && contact.values(field).stream()
            .noneMatch(value -> value.toLowerCase(Locale.ROOT).contains(text))) {
            return false;
        }
        return anyOf.isEmpty() || anyOf.stream().anyMatch(query -> query.matches(contact));
    }
}
