/* Stand-in for the meeting SDK's PinYinTable: the toneless pinyin syllables the code tables index. */
package com.huawei.hwmpinyin;

final class PinYinTable {
    static final String[] pinYinCodeMap = PinYinData.SYLLABLES;

    private PinYinTable() {
    }
}
