/* Stand-in for the meeting SDK's RarePinyinTable: the pinyin of the characters RareChineseTable lists; none here. */
package com.huawei.hwmpinyin;

final class RarePinyinTable {
    static final String[] pinyinArray = {};

    private RarePinyinTable() {
    }
}
