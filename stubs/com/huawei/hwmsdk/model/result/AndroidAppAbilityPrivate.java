/* Stand-in for the meeting SDK's AndroidAppAbilityPrivate: optional engine abilities the app switches on. */
package com.huawei.hwmsdk.model.result;

public class AndroidAppAbilityPrivate {
    private boolean supportPairServer;
    private boolean supportHdSvc;

    public boolean getSupportPairServer() {
        return supportPairServer;
    }

    public void setSupportPairServer(boolean supportPairServer) {
        this.supportPairServer = supportPairServer;
    }

    public void setSupportHdSvc(boolean supportHdSvc) {
        this.supportHdSvc = supportHdSvc;
    }
}
