/*
 * Bindable holder for crossover settings: three int values and a switch byte. Each setter stores
 * its value and notifies data binding with the matching BR id.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;

public class CrossOverModel extends BaseObservable {
   //交叉频率
    private int cross = 52;

    /**
     * The start values are written in hex, so subHP is 35 and outHP is 152 in decimal; cross
     * starts at 52 and switchHP at 0.
     */
    private int subHP = 0x23;

    private int outHP = 0x98;
    private byte switchHP;

    public void setCross(int value) {
        cross = value;
        notifyPropertyChanged(BR.cross);
    }

    public void setSubHP(int value) {
        subHP = value;
        notifyPropertyChanged(BR.subHP);
    }
    public void setOutHP(int value) {
        outHP = value;
        notifyPropertyChanged(BR.outHP);
    }

    public void setSwitchHP(byte value) {
        switchHP = value;
        notifyPropertyChanged(BR.switchHP);
    }

    @Bindable
    public int getCross() {
        return cross;
    }
    @Bindable
    public int getOutHP() {
        return outHP;
    }
    @Bindable
    public int getSubHP() {
        return subHP;
    }
    @Bindable
    public byte getSwitchHP() {
        return switchHP;
    }
}
