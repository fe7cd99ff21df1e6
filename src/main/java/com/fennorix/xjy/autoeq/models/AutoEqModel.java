/*
 * Bindable holder for four dB floats, all starting at 0. Each setter stores its value and fires
 * notifyPropertyChanged with the matching generated BR id, so data-bound layouts re-read the
 * @Bindable getter.
 */
package com.fennorix.xjy.autoeq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fennorix.xjy.autoeq.BR;

public class AutoEqModel extends BaseObservable {
    private float orgDb;//原始db值

    private float preDb;//前级db

    private float croDb;//交叉db

    private float temDb;//温感
    /**
     * Setters notify even when the value is unchanged, so bound views refresh on every call.
     */
    public void setCroDb(float value) {
        croDb= value;
        notifyPropertyChanged(BR.croDb);
    }

    public void setTemDb(float value) {
        temDb= value;
        notifyPropertyChanged(BR.temDb);
    }

    public void setOrgDb( float value) {
        orgDb= value;
        notifyPropertyChanged(BR.orgDb);
    }

    public void setPreDb(float value) {
        preDb= value;
        notifyPropertyChanged(BR.preDb);
    }

    @Bindable
    public float getCroDb() {
        return croDb;
    }
    @Bindable
    public float getOrgDb() {
        return orgDb;
    }
    @Bindable
    public float getPreDb() {
        return preDb;
    }
    @Bindable
    public float getTemDb() {
        return temDb;
    }
}
