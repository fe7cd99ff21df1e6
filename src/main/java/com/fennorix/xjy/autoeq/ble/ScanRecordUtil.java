package com.fennorix.xjy.autoeq.ble;

import java.util.Arrays;

/**
 * Reads a BLE advertising record: a run of AD structures, each a length byte, a type byte and
 * length - 1 data bytes. Keeps the raw manufacturer-specific data (type 0xFF), company id included.
 */
public class ScanRecordUtil {
    private static final int MANUFACTURER_SPECIFIC_DATA = 0xFF;
    private static ScanRecordUtil scanRecordUtil;
    private byte[] manufacturerSpecific;

    public static synchronized ScanRecordUtil getInstance() {
        if (scanRecordUtil == null) {
            scanRecordUtil = new ScanRecordUtil();
        }
        return scanRecordUtil;
    }

    public void parseFromByte(byte[] scanRecord) {
        manufacturerSpecific = null;
        if (scanRecord == null) {
            return;
        }
        int pos = 0;
        while (pos < scanRecord.length) {
            int length = scanRecord[pos++] & 0xFF;
            // a zero length ends the significant part; a structure past the end is cut off
            if (length == 0 || pos + length > scanRecord.length) {
                break;
            }
            if ((scanRecord[pos] & 0xFF) == MANUFACTURER_SPECIFIC_DATA) {
                manufacturerSpecific = Arrays.copyOfRange(scanRecord, pos + 1, pos + length);
            }
            pos += length;
        }
    }

    public byte[] getManufacturerSpecific() {
        return manufacturerSpecific;
    }
}
