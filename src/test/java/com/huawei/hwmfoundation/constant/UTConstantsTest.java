/*
 * Pins UTConstants' event ids and argument keys to literal values, so any changed constant fails
 * here. BIZ_API and OPEN_API must keep sharing one id.
 */
package com.huawei.hwmfoundation.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** V17: UTConstants' event ids and keys. */
public class UTConstantsTest {
    @Test
    public void eventIdsAndKeys() {
        assertEquals("9", UTConstants.EventIdEnum.ACTION_COUNTER.getEventId());
        assertEquals("1", UTConstants.EventIdEnum.BIZ_API.getEventId());
        assertEquals(UTConstants.EventIdEnum.BIZ_API.getEventId(), UTConstants.EventIdEnum.OPEN_API.getEventId());
        assertEquals("2", UTConstants.EventIdEnum.UI.getEventId());
        assertEquals("ut_event_common_book_conf", UTConstants.Arg1.BOOK_CONF);
        assertEquals("BookConf", UTConstants.Arg2.BOOK_CONF);
    }
}
