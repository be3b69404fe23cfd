/* Stand-in for the meeting SDK's ConfigChangeState: the sticky EventBus event posted when the server configuration changes. */
package com.huawei.hwmbiz.eventbus;

public class ConfigChangeState {
}
