/*
 * Bindable set of environment flags: Bluetooth on, location access, location on, scan nearby and a
 * nearby flag, all starting false. Each setter notifies data binding with its BR id, and setNearBy
 * uses BR.nearBy because its getter is isNearBy. PermissionHandler writes locationAccess through
 * the shared instance held by SingleModel.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;

import java.util.ArrayList;
import java.util.List;

public class EnviModel extends BaseObservable {
    private boolean bluetoothOn;
    private boolean locationAccess;
    private boolean locationOn;
    private boolean scanNearBy;

    private boolean isNearBy;

    /**
     * This list is not bindable and has no setter; the getter returns this same mutable list,
     * callers change it in place, and their changes raise no binding notification.
     */
    private List<DeviceModel> databaseDevices = new ArrayList<>();

    public void setBluetoothOn(boolean value) {
        bluetoothOn = value;
        notifyPropertyChanged(BR.bluetoothOn);
    }

    public void setLocationAccess(boolean value) {
        locationAccess = value;
        notifyPropertyChanged(BR.locationAccess);
    }

    public void setLocationOn(boolean value) {
        locationOn = value;
        notifyPropertyChanged(BR.locationOn);
    }

    public void setScanNearBy(boolean value) {
        scanNearBy = value;
        notifyPropertyChanged(BR.scanNearBy);
    }

    public void setNearBy(boolean value) {
        isNearBy = value;
        notifyPropertyChanged(BR.nearBy);
    }

    public List<DeviceModel> getDatabaseDevices() {
        return databaseDevices;
    }

    @Bindable
    public boolean isBluetoothOn() {
        return bluetoothOn;
    }
    @Bindable
    public boolean isLocationAccess() {
        return locationAccess;
    }
    @Bindable
    public boolean isLocationOn() {
        return locationOn;
    }
    @Bindable
    public boolean isNearBy() {
        return isNearBy;
    }

    @Bindable
    public boolean isScanNearBy() {
        return scanNearBy;
    }
}
