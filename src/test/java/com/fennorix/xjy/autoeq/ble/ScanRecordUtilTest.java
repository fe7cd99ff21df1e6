package com.fennorix.xjy.autoeq.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ScanRecordUtilTest {
    @Test
    public void keepsManufacturerDataOfWholeStructuresOnly() {
        ScanRecordUtil util = ScanRecordUtil.getInstance();
        // flags, complete name, manufacturer data, 16-bit service uuids, then zero padding
        util.parseFromByte(new byte[]{2, 1, 6, 4, 9, 'A', 'm', 'p', 5, (byte) 0xFF, 'H', 'O', 'M', 7, 3, 3, 0x0F, 0x18, 0, 0, 0});
        assertArrayEquals(new byte[]{'H', 'O', 'M', 7}, util.getManufacturerSpecific());
        util.parseFromByte(new byte[]{2, 1, 6, 3, 3, 0x0F, 0x18});
        assertNull(util.getManufacturerSpecific());
        // the manufacturer structure claims nine bytes where four are left
        util.parseFromByte(new byte[]{2, 1, 6, 9, (byte) 0xFF, 'H', 'O', 'M'});
        assertNull(util.getManufacturerSpecific());
    }
}
