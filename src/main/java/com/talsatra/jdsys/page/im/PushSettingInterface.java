package com.talsatra.jdsys.page.im;

/**
 * Four push operations: setup, binding and unbinding a user ID, and teardown.
 */
public interface PushSettingInterface {
    
    void init();
    
    void bindUserID(String userID);
    
    void unBindUserID(String userID);
    
    void unInit();
}
