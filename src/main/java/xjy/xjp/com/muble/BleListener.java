/*
 * Callback contract through which the BLE connection class reports connection, service matching,
 * MTU and received data events.
 */
package xjy.xjp.com.muble;

public interface BleListener {
    public void bleConnectFail(String mac);
    public void bleConnected(String mac);
    public void matchComplete(String mac);
    public void mtuValidValue(int mtu);
    public void disConnect(String mac);
    public void readData(byte[] data);
    public void notifyData(byte[] data);
}
