/* Stand-in for the meeting SDK's DBConfig: the stored configuration; Default holds the meeting server's address and port. */
package com.huawei.cloudlink.db;

public final class DBConfig {
    private DBConfig() {
    }

    /** The default (only) stored configuration. */
    public static final class Default {
        private static final Default INSTANCE = new Default();

        private volatile String serverAddress = "";
        private volatile String serverPort = "";

        public static Default getInstance() {
            return INSTANCE;
        }

        public void setServer(String address, String port) {
            serverAddress = address;
            serverPort = port;
        }

        public String getServerAddress() {
            return serverAddress;
        }

        public String getServerPort() {
            return serverPort;
        }
    }
}
