/*
 * Builds the data behind the stand-ins for the meeting SDK's pinyin tables (PinYinTable,
 * PinYinCodeHead/Middle/Tail): for every two-byte GBK code (lead byte 0x81 + row, trail byte
 * 0x40 + column) holding a CJK ideograph, the index of its toneless pinyin, as given by the
 * platform's ICU Han-Latin transliteration. Index 0 is "" (no ideograph at that code).
 */
package com.huawei.hwmpinyin;

import android.icu.text.Transliterator;

import java.nio.charset.Charset;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PinYinData {
    static final int ROWS = 126;
    static final int COLUMNS = 191;
    static final int ROWS_PER_TABLE = 42;
    static final String[] SYLLABLES;
    static final int[][] CODES = new int[ROWS][COLUMNS];

    static {
        Charset gbk = Charset.forName("GBK");
        StringBuilder ideographs = new StringBuilder();
        List<int[]> positions = new ArrayList<>();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                String ch = new String(new byte[] {(byte) (row + 0x81), (byte) (column + 0x40)}, gbk);
                if (ch.length() == 1 && HWMPinYin.isChinese(ch.charAt(0))) {
                    ideographs.append(ch).append('\n');
                    positions.add(new int[] {row, column});
                }
            }
        }
        // one pass over all ideographs; tone marks are then dropped by decomposing them
        String latin = Transliterator.getInstance("Han-Latin").transliterate(ideographs.toString());
        String[] pinyin = Normalizer.normalize(latin, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
            .toLowerCase(Locale.ROOT).split("\n");
        List<String> syllables = new ArrayList<>();
        syllables.add("");
        Map<String, Integer> index = new HashMap<>();
        for (int i = 0; i < positions.size() && i < pinyin.length; i++) {
            String syllable = pinyin[i].trim();
            CODES[positions.get(i)[0]][positions.get(i)[1]] = index.computeIfAbsent(syllable, key -> {
                syllables.add(key);
                return syllables.size() - 1;
            });
        }
        SYLLABLES = syllables.toArray(new String[0]);
    }

    private PinYinData() {
    }

    /** The 42 rows starting at table * 42. */
    static int[][] table(int table) {
        int[][] rows = new int[ROWS_PER_TABLE][];
        System.arraycopy(CODES, table * ROWS_PER_TABLE, rows, 0, ROWS_PER_TABLE);
        return rows;
    }
}
