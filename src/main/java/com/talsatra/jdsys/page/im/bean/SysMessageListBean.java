/*
 * Holds one page of system messages; RecordsBean is read-only except for isRead.
 */
package com.talsatra.jdsys.page.im.bean;

import java.io.Serializable;
import java.util.List;

/** One page of message/getList. */
public class SysMessageListBean implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
        private String messageId;
        private String title;
        private String messageContent;
        private String messageSendTime;
        /**
         * A string flag: "1" means read, which is what SystemMessageAdapter checks.
         */
        private String isRead;

        public String getMessageId() {
            return messageId;
        }

        public String getTitle() {
            return title;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageSendTime() {
            return messageSendTime;
        }

        public String getIsRead() {
            return isRead;
        }

        /**
         * The only setter, so a row can be shown as read locally once opened, without reloading
         * the page.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
