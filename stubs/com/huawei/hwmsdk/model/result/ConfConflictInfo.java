/* Stand-in for the meeting SDK's ConfConflictInfo: the meeting that keeps a join from going through. */
package com.huawei.hwmsdk.model.result;

public class ConfConflictInfo {
    private final String conflictConfId;
    private final boolean isConflictConfOwner;
    private final String conflictConfSubject;
    private final String conflictConfOwnerName;

    public ConfConflictInfo(String conflictConfId, boolean isConflictConfOwner, String conflictConfSubject,
        String conflictConfOwnerName) {
        this.conflictConfId = conflictConfId;
        this.isConflictConfOwner = isConflictConfOwner;
        this.conflictConfSubject = conflictConfSubject;
        this.conflictConfOwnerName = conflictConfOwnerName;
    }

    public String getConflictConfId() {
        return conflictConfId;
    }

    public boolean getIsConflictConfOwner() {
        return isConflictConfOwner;
    }

    public String getConflictConfSubject() {
        return conflictConfSubject;
    }

    public String getConflictConfOwnerName() {
        return conflictConfOwnerName;
    }
}
