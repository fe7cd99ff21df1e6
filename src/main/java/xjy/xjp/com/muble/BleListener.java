package xjy.xjp.com.muble;

public interface BleListener {
    public void bleConnectFail(String s);
    public void bleConnected(String s);
    public void matchComplete(String s);
    public void mtuValidValue(int i);
    public void disConnect(String s);
    public void readData(byte[] b);
    public void notifyData(byte[] b);
}
