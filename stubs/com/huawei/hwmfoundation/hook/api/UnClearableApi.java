/* Stand-in for the meeting SDK's UnClearableApi: marks an API whose instance survives a logout. */
package com.huawei.hwmfoundation.hook.api;

public interface UnClearableApi {
}
