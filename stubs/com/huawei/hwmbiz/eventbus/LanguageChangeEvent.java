/* Stand-in for the meeting SDK's LanguageChangeEvent class (the EventBus event posted when the UI language changes). */
package com.huawei.hwmbiz.eventbus;

public class LanguageChangeEvent {
}
