/*
 * Lets a component register a listener that receives a list of DeviceModel entries through
 * deviceFound.
 */
package com.fennorix.xjy.autoeq.interfaces;

import com.fennorix.xjy.autoeq.models.DeviceModel;

import java.util.List;

public interface BleScanFinish {
    interface BleScanDeviceChange {
        void deviceFound(List<DeviceModel> device);
    }

    void bleScanChanged(BleScanDeviceChange listener);
}
