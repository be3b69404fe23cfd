/* Stand-in for the meeting SDK's AiModelParam class (a parameter the callers only pass through to the engine). */
package com.huawei.hwmsdk.model.param;

public class AiModelParam {
}
