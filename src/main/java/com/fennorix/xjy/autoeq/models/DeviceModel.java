/*
 * Bindable record for one device entry: an id, a name, a MAC address, a rename string, an
 * edit-name string, and delete and edit flags. Each setter notifies data binding with its BR id;
 * the flags use BR.delete and BR.edit because data binding takes property names from the isDelete
 * and isEdit getters. Equality compares MAC addresses only, so two entries with different names
 * but the same MAC are equal, and list methods such as contains, indexOf or remove find an entry
 * by its address.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.utils.ULog;

public class DeviceModel extends BaseObservable {
    private int id;
    private String deviceName;
    /**
     * Both flags start false.
     */
    private boolean isDelete = false;

    private boolean isEdit = false;

    private String mac;

    private String deviceReName;

    private String editDeviceName;
    public void setId(int value) {
        id = value;
        notifyPropertyChanged(BR.id);
    }

    public void setDeviceName(String value) {
        deviceName = value;
        notifyPropertyChanged(BR.deviceName);
    }

    public void setMac(String value) {
        mac = value;
        notifyPropertyChanged(BR.mac);
    }

    public void setDelete(boolean value) {
        isDelete = value;
        notifyPropertyChanged(BR.delete);
    }

    public void setEditDeviceName(String value) {
        editDeviceName = value;
        notifyPropertyChanged(BR.editDeviceName);
    }

    public void setEdit(boolean value) {
        isEdit = value;
        ULog.w("Device", "s==================" + isEdit);
        notifyPropertyChanged(BR.edit);
    }
    public void setDeviceReName(String value) {
        deviceReName = value;
        notifyPropertyChanged(BR.deviceReName);
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    @Bindable
    public String getDeviceReName() {
        return deviceReName;
    }

    @Bindable
    public String getEditDeviceName() {
        return editDeviceName;
    }

    @Bindable
    public int getId() {
        return id;
    }
    @Bindable
    public String getMac() {
        return mac;
    }

    @Bindable
    public boolean isDelete() {
        return isDelete;
    }

    @Bindable
    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj)
            return false;

        if (this == obj)
            return true;

        if (!(obj instanceof DeviceModel))
            return false;

        DeviceModel device = (DeviceModel)obj;

        // Compares the other object's MAC with this one, so the other entry's getMac must return a
        // non-null value.
        return device.getMac().equals(this.mac);
    }

}
