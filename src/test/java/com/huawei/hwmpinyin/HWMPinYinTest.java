/*
 * Checks pinyin conversion of single characters and strings. Chinese characters become pinyin,
 * joined by an optional separator, and other characters pass through, upper-cased while upper case
 * is on. Null or empty input comes back unchanged.
 */
package com.huawei.hwmpinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** V15: HWMPinYin converts Chinese text to pinyin through the GBK code tables. */
@RunWith(RobolectricTestRunner.class)
public class HWMPinYinTest {
    @After
    public void restoreUpperCase() {
        // The case flag is process-wide, so restoring true keeps the uppercase expectations valid
        // whatever order the tests run in.
        HWMPinYin.setUseUpperCase(true);
    }

    @Test
    public void convertsChineseAndKeepsOtherCharacters() {
        assertEquals("ZHONGGUO", HWMPinYin.toPinyin("中国"));
        // With "-" as separator, every character is separated, Chinese or not: "a" becomes "A" and
        // "1" stays as it is.
        assertEquals("HUA-WEI-A-1", HWMPinYin.toPinyin("华为a1", "-"));
        assertEquals("HUI", HWMPinYin.toPinyin('会'));
        // Traditional characters convert as well.
        assertEquals("ZHESHUO", HWMPinYin.toPinyin("這說"));
        HWMPinYin.setUseUpperCase(false);
        assertEquals("zhang san feng", HWMPinYin.toPinyin("张三丰", " "));
        assertTrue(HWMPinYin.isChinese('龥'));
        assertFalse(HWMPinYin.isChinese('a'));
    }

    @Test
    public void emptyAndNullComeBackAsGiven() {
        assertNull(HWMPinYin.toPinyin(null));
        assertEquals("", HWMPinYin.toPinyin(""));
    }
}
