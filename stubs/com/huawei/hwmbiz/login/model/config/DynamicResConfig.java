/* Stand-in for the meeting SDK's DynamicResConfig: dynamically delivered resources (none by default). */
package com.huawei.hwmbiz.login.model.config;

public class DynamicResConfig {
}
