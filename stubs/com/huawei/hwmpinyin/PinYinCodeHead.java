/* Stand-in for the meeting SDK's PinYinCodeHead table: pinyin indexes (into PinYinTable) for GBK rows 0-41, 191 columns each. */
package com.huawei.hwmpinyin;

final class PinYinCodeHead {
    static final int[][] pinYinCode = PinYinData.table(0);

    private PinYinCodeHead() {
    }
}
