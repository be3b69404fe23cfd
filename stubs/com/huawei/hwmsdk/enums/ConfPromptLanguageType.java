/* Stand-in for the meeting SDK's ConfPromptLanguageType enum: the language of the meeting's voice prompts. */
package com.huawei.hwmsdk.enums;

public enum ConfPromptLanguageType {
    CONF_PROMPT_LANGUAGE_ZH_CN, CONF_PROMPT_LANGUAGE_EN_US
}
