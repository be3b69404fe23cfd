/* Stand-in for the meeting SDK's PinYinCodeMiddle table: pinyin indexes (into PinYinTable) for GBK rows 42-83, 191 columns each. */
package com.huawei.hwmpinyin;

final class PinYinCodeMiddle {
    static final int[][] pinYinCode = PinYinData.table(1);

    private PinYinCodeMiddle() {
    }
}
