/* Stand-in for the meeting SDK's Contact: one phone-book contact, with the values read for each field. */
package com.huawei.hwmfoundation.utils.contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Contact {
    /** What a query can read and match on. */
    public enum Field {
        ContactId, DisplayName, FamilyName, GivenName, PhoneNumber, PhoneNormalizedNumber, Email
    }

    private final Map<Field, List<String>> values = new EnumMap<>(Field.class);

    Contact(String id, String displayName) {
        add(Field.ContactId, id);
        add(Field.DisplayName, displayName);
    }

    void add(Field field, String value) {
        if (value != null) {
            values.computeIfAbsent(field, key -> new ArrayList<>()).add(value);
        }
    }

    List<String> values(Field field) {
        return values.getOrDefault(field, Collections.emptyList());
    }

    public String getDisplayName() {
        List<String> names = values(Field.DisplayName);
        return names.isEmpty() ? null : names.get(0);
    }

    public List<String> getPhoneNumbers() {
        return values(Field.PhoneNumber);
    }
}
