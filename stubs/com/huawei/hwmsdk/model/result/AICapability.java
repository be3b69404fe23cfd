/* Stand-in for the meeting SDK's AICapability class (a result the wrappers map from the engine's JSON with Gson). */
package com.huawei.hwmsdk.model.result;

public class AICapability {
}
