/* Stand-in for the meeting SDK's Configuration: the whole server-pushed (USG) configuration. */
package com.huawei.hwmbiz.login.model.config;

public class Configuration {
    private AddressConfig addressConfig;
    private BizConfig bizConfig;
    private DynamicResConfig dynamicResConfig;
    private SwitchConfig switchConfig;

    public SwitchConfig getSwitchConfig() { return switchConfig; }
    public void setSwitchConfig(SwitchConfig switchConfig) { this.switchConfig = switchConfig; }
    public void setAddressConfig(AddressConfig addressConfig) { this.addressConfig = addressConfig; }
    public void setBizConfig(BizConfig bizConfig) { this.bizConfig = bizConfig; }
    public void setDynamicResConfig(DynamicResConfig dynamicResConfig) { this.dynamicResConfig = dynamicResConfig; }
}
