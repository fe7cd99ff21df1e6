/*
 * Manages one BLE GATT connection at a time and acts as its own GATT callback, reporting events to
 * a BleListener. Callers set the service and characteristic UUIDs, the optional MTU and the
 * listener before calling connection. Once connected, the callback requests the MTU if it differs
 * from 23 and starts service discovery. Discovery caches the write, notify and read
 * characteristics that match the configured UUIDs, enables notifications, and signals
 * matchComplete once a write path plus a notify or read path exist. sendData and readData use
 * those cached characteristics, and close drops them with the GATT handle after refreshing the
 * GATT cache.
 */
package xjy.xjp.com.muble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.UUID;

public class Bluetooth_standard_ble extends BluetoothGattCallback {
    private static String TAG = Bluetooth_standard_ble.class.getSimpleName();
    private Context mContext;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothDevice mBluetoothDevice;

    private BluetoothGattCharacteristic mNotifyCharacteristic;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    private BluetoothGattCharacteristic mReadCharacteristic;

    private UUID readUUID;
    private UUID notifyUUID;
    private UUID serviceUUID_Notify;
    private UUID serviceUUID_ReadWrite;
    private UUID writeUUID;

    private BleListener mBleListener;

    /**
     * Address of the last device passed to connection; compared there to decide whether the
     * existing GATT handle can be reused.
     */
    private String mac = "";
    /**
     * Default ATT MTU of 23; any other value set through setMtu is requested right after
     * connecting.
     */
    private int mtu = 23;
    private boolean isConnected = false;

    /**
     * Reset on every GATT_SUCCESS state change; after three failed retries the connection is
     * abandoned.
     */
    private int reCount = 0;//重连次数

    public Bluetooth_standard_ble(Context mContext) {
        this.mContext = mContext;
        // The adapter can be null on devices without Bluetooth, in which case connection returns
        // false.
        mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
    }

    /**
     * 连接状态监听回调函数
     * 根据status和newState状态判断连接过程中是否出现异常
     *
     * @param gatt
     * @param status   错误码
     * @param newState
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);

        Log.w(TAG, "newState=======status:" + status + "  mac:" + gatt.getDevice().getAddress() + "  newState:" + newState);

        if (status == BluetoothGatt.GATT_SUCCESS) {
            // A successful state change clears the retry counter, so later errors get a fresh
            // three attempts.
            reCount = 0;
            if (newState == BluetoothProfile.STATE_CONNECTED) {// 连接成功
                isConnected = true;
                // Both the MTU request and discovery are issued here; onMtuChanged runs discovery
                // again on success, so with a custom MTU discovery runs twice and bleConnected is
                // reported twice.
                if (mtu != 23)
                    gatt.requestMtu(mtu); //可设置MTU
                gatt.discoverServices(); // 发现服务
                mBleListener.bleConnected(gatt.getDevice().getAddress());
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) { // 连接断开
                isConnected = false;
                mBleListener.disConnect(gatt.getDevice().getAddress());
                // close releases the GATT handle and cached characteristics, so the next
                // connection call opens a fresh GATT client.
                close();
                Log.e(TAG, "newState=============" + gatt.getDevice().getAddress());
            }
        } else if (status == 8) {
            // Status 8 is handled as a final disconnect: the listener is told and resources are
            // freed without any reconnect attempt.
            isConnected = false;
            mBleListener.disConnect(gatt.getDevice().getAddress());
            close();
        } else {//其它错误码
            isConnected = false;
            Log.w(TAG, "gatt================" + gatt + "   " + mBluetoothGatt);
            // Example: on the fourth consecutive error reCount is already 3, so the listener gets
            // disConnect and the counter resets; each of the first three errors reconnects
            // instead.
            if (reCount >= 3) {
                mBleListener.disConnect(gatt.getDevice().getAddress());
                disConnect();
                close();
                reCount = 0;
            } else {
                disConnect();//先断开连接
                close();//再关闭连接
                // close has set mBluetoothGatt to null, so connection opens a new GATT client
                // rather than reusing the old one.
                connection(gatt.getDevice().getAddress());
                reCount++;
                Log.w(TAG, "重连接次数：" + reCount);
            }
        }
    }

    /**
     * 被触发的时机:连接上设备,并获取services
     *
     * @param gatt BluetoothGatt
     */
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // Scans every characteristic of every service and keeps those matching the configured UUID
        // pairs; unset UUIDs never match because equals with null returns false.
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                Log.i(TAG, "serviceUUID:" + service.getUuid() + "  characterUUID:" + characteristic.getUuid() + "  属性值：" + characteristic.getProperties());

                if (service.getUuid().equals(serviceUUID_Notify) && characteristic.getUuid().equals(notifyUUID)) {
                    //这个允许App接收一个来自BLE硬件发出的changes,从而允许我们去做出正常的操作,然后APP需要在本地上设置这个监听参数
                    boolean isEnableNotification = gatt.setCharacteristicNotification(characteristic, true);
                    Log.i(TAG, "isEnableNotification===============" + isEnableNotification);
                    gatt.setCharacteristicNotification(characteristic, true);
                    mNotifyCharacteristic = characteristic;
                    //一旦收到改变,通知接口会被触发,BLE设备会固定的把所有的数据都传回到客户端
                    //对该Characteristic下的Descriptor设置值，为了接收到蓝牙模块发送过来的数据
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                    // If the characteristic lacks the client configuration descriptor,
                    // notifications are enabled only locally and no descriptor write is issued.
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                        mNotifyCharacteristic = characteristic;
                    }
                    gatt.setCharacteristicNotification(characteristic, true);
                }

                // The read characteristic is looked up in the notify service, not the read/write
                // service, and kept only if it has the READ property.
                if (service.getUuid().equals(serviceUUID_Notify) && characteristic.getUuid().equals(readUUID)) {
                    //  和上面是一样的,只不过,这个值需要客户端需求请求数据的时候才去请求.
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ)
                            == BluetoothGattCharacteristic.PROPERTY_READ) {
                        mReadCharacteristic = characteristic;
                    }
                }

                //保存config UUID下面含有的Property属性
                if (service.getUuid().equals(serviceUUID_ReadWrite) && characteristic.getUuid().equals(writeUUID)) {
                    //默认写
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) == BluetoothGattCharacteristic.PROPERTY_WRITE) {
                        // Acknowledged write is preferred; a write-without-response characteristic
                        // is used only when the plain WRITE bit is absent.
                        mWriteCharacteristic = characteristic;
                    } else if
                    //无应答写
                    ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) {
                        mWriteCharacteristic = characteristic;
                    }
                }
            }
        }
        // matchComplete needs the write characteristic plus a notify or read one; otherwise
        // discovery ends without a callback and sendData does nothing.
        if (mWriteCharacteristic != null && (mNotifyCharacteristic != null || mReadCharacteristic != null)) {
            if (mBleListener != null)
                mBleListener.matchComplete(gatt.getDevice().getAddress());
            Log.w(TAG, "s============================s");
        }
    }

    /**
     * 蓝牙读操作的结果回调
     * 一般获取到BluetoothGattCharacteristic的值后需要做byte转码才能得到我们想要的结果
     *
     * @param gatt
     * @param characteristic
     * @param status
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {// 从特征中读取到数据
            // Only successful reads with a non-null value reach readData; failed reads produce no
            // callback.
            final byte[] data = characteristic.getValue();
            if (data != null) {
                mBleListener.readData(data);
            }
        }
    }

    /**
     * 蓝牙写操作的结果回调
     *
     * @param gatt
     * @param characteristic
     * @param status
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The write outcome is not inspected, so callers of sendData get no completion or failure
        // signal.
        super.onCharacteristicWrite(gatt, characteristic, status);
    }

    /**
     * 对于一个蓝牙特征的数据监听，其结果在这里返回
     *
     * @param gatt
     * @param characteristic
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        Log.w(TAG, "=============================onCharacteristicChanged");
        // Each notification payload is handed to notifyData as received, without buffering or
        // reassembly.
        byte[] data = characteristic.getValue();
        if (data != null) {
            mBleListener.notifyData(data);
        }
    }

    /**
     * 描述的读操作回调
     *
     * @param gatt
     * @param descriptor
     * @param status
     */
    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
    }

    /**
     * 写入Descriptor回调
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // Only logs the result; a failed descriptor write leaves notifications off at the
        // peripheral without telling the listener.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.i(TAG, "写入Descriptor成功");
        } else {
            Log.i(TAG, "写入Descriptor失败");
        }
    }

    /**
     * MTU改变回调，成功后重新发现服务
     *
     * @param gatt
     * @param mtu    协商后的MTU
     * @param status
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);

        // mtuValidValue is reported with the callback's value whether or not negotiation
        // succeeded.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.i(TAG, "=====修改传送大小成功:" + mtu);
            mBleListener.bleConnected(mac);
            //调用发现服务
            gatt.discoverServices();
        } else {
            Log.i(TAG, "=====修改传送大小失败:" + mtu);
        }
        mBleListener.mtuValidValue(mtu);
    }

    /**
     * 获取远程设备RSSI值回调函数
     *
     * @param gatt
     * @param rssi
     * @param status
     */
    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
    }

    /**
     * 连接设备
     */
    public boolean connection(String mMac) {
        // Returns false without side effects when there is no adapter or no address.
        if (mBluetoothAdapter == null || mMac == null)
            return false;
        Log.i(TAG, "mMac:" + mMac);
        //判断是否是同一个mac
        if (this.mac.equals(mMac) && mBluetoothGatt != null) {
            if (mBluetoothGatt.connect()) {
                return true;
            } else {
                return false;
            }
        }
        mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mMac);
        if (mBluetoothDevice == null) {
            return false;
        }
        // autoConnect is false, so the system makes one direct LE connection attempt instead of
        // waiting in the background.
        mBluetoothGatt = mBluetoothDevice.connectGatt(mContext, false, this, BluetoothDevice.TRANSPORT_LE);
        // The address is recorded even if connectGatt returned null; a retry with the same address
        // still opens a new client because mBluetoothGatt is null.
        this.mac = mMac;
        // The result only says whether the attempt started; the actual link state arrives later in
        // onConnectionStateChange.
        return mBluetoothGatt != null && mBluetoothGatt.connect();
    }

    /**
     * 发送数据
     */
    public void sendData(byte[] sendByte) {
        // Ignored until service discovery has found a write characteristic; the payload goes out
        // as is in a single writeCharacteristic call.
        if (mWriteCharacteristic == null || mBluetoothGatt == null)
            return;

        mWriteCharacteristic.setValue(sendByte);
        mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
    }

    /**
     * 读取数据(如要获取实时数据就必须使用NOTIFY 而不是READ)
     */
    public void readData() {
        // The value arrives asynchronously through onCharacteristicRead and then the listener's
        // readData.
        if (mReadCharacteristic != null && mBluetoothGatt != null)
            mBluetoothGatt.readCharacteristic(mReadCharacteristic);
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        // Only requests disconnection; the handle stays open until close, which the disconnected
        // state callback calls.
        if (mBluetoothGatt == null || mBluetoothAdapter == null) {
            return;
        }
        mBluetoothGatt.disconnect();
    }

    /**
     * 关闭连接
     * 要先断开才能关闭
     */
    public void close() {
        if (mBluetoothGatt != null) {
            // refreshCache runs first because it does nothing once mBluetoothGatt is null.
            refreshCache();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            // Clearing the characteristics makes sendData and readData no-ops until the next
            // discovery.
            mWriteCharacteristic = null;
            mNotifyCharacteristic = null;
            mReadCharacteristic = null;
        }
    }

    /**
     * 利用反射调用隐藏的refresh方法清除GATT缓存，返回是否成功
     */
    private boolean refreshCache() {
        boolean result = false;
        try {
            if (mBluetoothGatt != null) {
                // refresh is not public API, so it is looked up by reflection; any failure, such
                // as a missing method, is caught and reported as false.
                Method refreshMethod = BluetoothGatt.class.getMethod("refresh", new Class[0]);
                refreshMethod.setAccessible(true);
                result = ((Boolean) refreshMethod.invoke(mBluetoothGatt, new Object[0]))
                        .booleanValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Must be set before connection; the value is only read when the link comes up.
     */
    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    /**
     * UUIDs are only read during service discovery, so all of them must be set before connecting.
     */
    public void setNotifyUUID(UUID notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public void setReadUUID(UUID readUUID) {
        this.readUUID = readUUID;
    }

    public void setServiceUUID_Notify(UUID serviceUUID_Notify) {
        this.serviceUUID_Notify = serviceUUID_Notify;
    }

    public void setServiceUUID_ReadWrite(UUID serviceUUID_ReadWrite) {
        this.serviceUUID_ReadWrite = serviceUUID_ReadWrite;
    }

    public void setWriteUUID(UUID writeUUID) {
        this.writeUUID = writeUUID;
    }

    /**
     * Must be set before connecting, since callbacks other than matchComplete call the listener
     * without a null check.
     */
    public void setmBleListener(BleListener mBleListener) {
        this.mBleListener = mBleListener;
    }
}
