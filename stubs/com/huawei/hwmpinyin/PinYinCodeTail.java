/* Stand-in for the meeting SDK's PinYinCodeTail table: pinyin indexes (into PinYinTable) for GBK rows 84-125, 191 columns each. */
package com.huawei.hwmpinyin;

final class PinYinCodeTail {
    static final int[][] pinYinCode = PinYinData.table(2);

    private PinYinCodeTail() {
    }
}
