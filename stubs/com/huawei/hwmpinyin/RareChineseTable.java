/* Stand-in for the meeting SDK's RareChineseTable: characters whose pinyin overrides the code tables (char -> RarePinyinTable index); none here. */
package com.huawei.hwmpinyin;

import java.util.Collections;
import java.util.Map;

final class RareChineseTable {
    static final Map<Integer, Integer> codeMap = Collections.emptyMap();

    private RareChineseTable() {
    }
}
