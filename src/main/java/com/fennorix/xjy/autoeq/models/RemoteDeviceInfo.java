/*
 * Plain get/set holder with no data binding: a name string and five bytes for OTA version,
 * firmware version, month, day and year. Nothing is checked or converted, so each getter returns
 * exactly what was stored. Java bytes range from -128 to 127, so a year needing more than 8 bits
 * cannot fit.
 */
package com.fennorix.xjy.autoeq.models;

/**
 * 保存从耳机获取的远程设备信息
 */
public class RemoteDeviceInfo {
    private String deviceName;//耳机名称

    private byte otaVersion;

    private byte fwVersion;

    private byte month;

    private byte day;

    private byte year;

    public byte getDay() {
        return day;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public byte getFwVersion() {
        return fwVersion;
    }

    public byte getMonth() {
        return month;
    }

    public byte getOtaVersion() {
        return otaVersion;
    }

    public byte getYear() {
        return year;
    }

    public void setDay(byte day) {
        this.day = day;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFwVersion(byte fwVersion) {
        this.fwVersion = fwVersion;
    }

    public void setMonth(byte month) {
        this.month = month;
    }

    public void setOtaVersion(byte otaVersion) {
        this.otaVersion = otaVersion;
    }

    public void setYear(byte year) {
        this.year = year;
    }
}
