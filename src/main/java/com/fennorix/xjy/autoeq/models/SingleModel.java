/*
 * Keeps one shared in-memory store of app state: device lists, six EQ bands, twelve auto-EQ bands,
 * six curve presets, volume, crossover and remote-device models, plus two fixed command frames.
 * getInstance creates it lazily, and the private constructor fills the band and preset lists from
 * the default arrays by index. Getters hand out the live lists and objects, so whatever one caller
 * changes is seen by every other caller. checkSum is a standalone helper over byte frames.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class SingleModel extends BaseObservable {
    private static final String TAG = "SingleModel";
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile SingleModel singleModel;
    private List<DeviceModel> deviceModels;
    private List<DeviceModel> databaseDevices;
    /**
     * Band frequencies for the six EQModes. The constructor reads them by index 0 to 5, so the
     * array needs at least six entries.
     */
    private static int[] defaultFreq = {30, 39, 51, 66, 90, 120};
    private EnviModel enviModel;
    private List<EQMode> eqModes;
    private List<AutoEqModel> autoEqModels;
    private String currentDevice;
    private VolModel volModel;
    private CrossModel crossModel;
    private DeviceModel addDevice;
    private boolean isShowTestDb = false;
    private CrossOverModel crossOverModel = new CrossOverModel();
    private RemoteDeviceInfo remoteDeviceInfo = new RemoteDeviceInfo();
    /**
     * dbs, orgDbs and preDbs are parallel: index i gives the corrected, original and preset dB of
     * AutoEqModel i, and the constructor reads twelve entries from each.
     */
    private float[] dbs = new float[]{-6, -3, -0.29F, -0.4F, 0.79F, 0.74F, -0.97F, -3, 0, 0, 0, 0};
    private float[] orgDbs = new float[]{-6, -2, -0.3F, -0.39F, 0.8F, 0.73F, -0.98F, -2, 0, 0, 0, 0};
    private float[] preDbs = new float[]{0, -2, 0, 0.39F, 0.8F, -0.73F, -2, 2, 6, 3, 1, 0};
    private List<CurvePresetModel> curvePresetModels = new ArrayList<>();
    private boolean isSavePreset = false;//记录是否保存预存值
    public static final byte[] HAND_CMD = new byte[]{(byte) 0xea, 0x05, 0x00, 0x00, 0x05};
    public static final byte[] SYNC_CMD = new byte[]{(byte) 0xea, 0x06, 0x01, 0x55, 0x00, 0x5C};


    /**
     * Checks once without the lock to avoid locking on every call, then again inside it so two
     * racing threads can't both construct an instance.
     */
    public static SingleModel getInstance() {
        if (singleModel == null) {
            synchronized (SingleModel.class) {
                if (singleModel == null) {
                    singleModel = new SingleModel();
                }
            }
        }
        return singleModel;
    }

    /**
     * Adds every byte from start up to but not including the last one, each read as unsigned; the
     * byte compound assignment wraps the sum modulo 256. For {x, 0x10, 0x20, y} with start 1 the
     * result is 0x30; bytes 0xF0 and 0x20 give 0x10.
     */
    public static byte checkSum(byte[] bytes, int start) {
        byte sum = 0;
        for (int i = start; i < bytes.length - 1; i++) {
            sum += bytes[i] & 0xFF;
        }
        return (byte) (sum & 0xFF);
    }

    private SingleModel() {
        deviceModels = new ArrayList<>();
        databaseDevices = new ArrayList<>();
        enviModel = new EnviModel();
        eqModes = new ArrayList<>();
        currentDevice = "default";
        autoEqModels = new ArrayList<>();
        volModel = new VolModel();
        crossModel = new CrossModel();
        for (int i = 0; i < 6; i++) {
            EQMode eqMode = new EQMode();
            eqMode.setFreq(defaultFreq[i]);
            eqModes.add(eqMode);
        }
        for (int i = 0; i < 12; i++) {
            AutoEqModel autoEqModel = new AutoEqModel();
            autoEqModel.setCroDb(dbs[i]);
            autoEqModel.setOrgDb(orgDbs[i]);
            autoEqModel.setPreDb(preDbs[i]);
            autoEqModels.add(autoEqModel);
        }
        // Presets get ids 0 to 5 and names "default0" to "default5".
        for (int i = 0; i < 6; i++) {
            CurvePresetModel curvePresetModel = new CurvePresetModel();
            curvePresetModel.setId(i);
            curvePresetModel.setPresetName("default" + i);
            curvePresetModels.add(curvePresetModel);
        }

    }

    public List<AutoEqModel> getAutoEqModels() {
        return autoEqModels;
    }

    /**
     * Swaps the reference, so anyone still holding the earlier CrossOverModel keeps editing that
     * one.
     */
    public void setCrossOverModel(CrossOverModel crossOverModel) {
        this.crossOverModel = crossOverModel;
    }

    public CrossModel getCrossModel() {
        return crossModel;
    }

    public CrossOverModel getCrossOverModel() {
        return crossOverModel;
    }

    public String getCurrentDevice() {
        return currentDevice;
    }

    public List<CurvePresetModel> getCurvePresetModels() {
        return curvePresetModels;
    }

    public List<DeviceModel> getDeviceModels() {
        return deviceModels;
    }

    public EnviModel getEnviModel() {
        return enviModel;
    }

    public List<EQMode> getEqModes() {
        return eqModes;
    }


    public List<DeviceModel> getDatabaseDevices() {
        return databaseDevices;
    }

    public RemoteDeviceInfo getRemoteDeviceInfo() {
        return remoteDeviceInfo;
    }

    public VolModel getVolModel() {
        return volModel;
    }

    public DeviceModel getAddDevice() {
        return addDevice;
    }

    public void setAddDevice(DeviceModel addDevice) {
        this.addDevice = addDevice;
    }

    public void setCurrentDevice(String currentDevice) {
        this.currentDevice = currentDevice;
    }


    public boolean isSavePreset() {
        return isSavePreset;
    }

    public void setSavePreset(boolean savePreset) {
        isSavePreset = savePreset;
    }


}
