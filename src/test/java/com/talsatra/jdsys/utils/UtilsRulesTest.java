/*
 * Pins three rules with small worked cases. compareVersion compares dotted parts as numbers.
 * isMobile accepts only certain 11-digit strings. CountDownTimerUtils disables its label until the
 * countdown ends. The countdown is driven by moving the paused main looper's clock.
 */
package com.talsatra.jdsys.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The rules the update prompt, the phone-number checks and the "get code" buttons rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void compareVersionComparesPartsAsNumbers() {
        // Parts are compared as numbers, so 9 is less than 10, whereas a text comparison would put
        // "9" after "10".
        assertEquals(-1, CommonUtil.compareVersion("1.0.9", "1.0.10"));
        assertEquals(-1, CommonUtil.compareVersion("1.2", "1.2.1"));
        assertEquals(1, CommonUtil.compareVersion("2.0", "1.9.9"));
        // A missing part counts as zero, so "1.2" equals "1.2.0", and "1.2" sorts below "1.2.1".
        assertEquals(0, CommonUtil.compareVersion("1.2.0", "1.2"));
        // A null second version yields 0, the same as equal.
        assertEquals(0, CommonUtil.compareVersion("1.0", null));
    }

    @Test
    public void isMobileAcceptsElevenDigitMobileNumbersOnly() {
        assertTrue(Validator.isMobile("13812345678"));
        // The second digit matters: "13…" passes, while "12…" with the same length fails.
        assertFalse(Validator.isMobile("12812345678"));
        assertFalse(Validator.isMobile("1381234567"));
        assertFalse(Validator.isMobile("1381234567a"));
        assertFalse(Validator.isMobile(null));
    }

    @Test
    public void countDownDisablesTheLabelUntilItEnds() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        new CountDownTimerUtils(RuntimeEnvironment.getApplication(), label, 59999, 1000).start();
        // 10.5 s is half a tick past the tenth tick, so the check does not fall on a tick
        // boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertFalse(label.isEnabled());
        assertTrue(label.getText().toString(), label.getText().toString().startsWith("50秒"));
        // A total of 61.5 s passes the 59999 ms length, so the finish has run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(label.isEnabled());
        assertEquals("重新获取", label.getText().toString());
    }
}
