/*
 * Routes each click to one of several screen handlers, chosen by the integer kind fixed at
 * construction. The separate target field is set afterwards and cast to the type that branch
 * expects, so it must be assigned before the first click. Most device branches follow one path:
 * change shared AppState, write fields into a reusable byte packet, put AppState.checksum in that
 * packet's checksum slot, then hand it to the EqualizerController singleton. Other branches start
 * activities, write device rows through SettingsSync, validate equalizer input from CustomDialog,
 * or switch permission and edit-mode UI.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.AddProductActivity;
import com.fennorix.xjy.autoeq.activities.CheckPermissionActivity;
import com.fennorix.xjy.autoeq.activities.CustomDialog;
import com.fennorix.xjy.autoeq.activities.MainActivity;
import com.fennorix.xjy.autoeq.activities.PermissionActivity;
import com.fennorix.xjy.autoeq.activities.PresetActivity;
import com.fennorix.xjy.autoeq.activities.ProductListActivity;
import com.fennorix.xjy.autoeq.activities.ScanActivity;
import com.fennorix.xjy.autoeq.activities.SelectModeActivity;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * An instance handles exactly one kind, and onClick's switch is its only entry point for clicks.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; 0 to 15 have their own cases, and any other value,
     * including a negative one, falls to the default branch, which treats target as a ControlRow.
     */
    public final int kind;

    /** 点击事件的处理对象，具体类型由 kind 决定。 */
    public Object target;

    /**
     * Chooses the next activity from the clicked button id and records the product name in
     * AppState before starting it. Only the no button also finishes the hosting activity, which is
     * cast to SelectModeActivity, so that path needs the view's context to be one.
     */
    private void onSelectModeClick(View view) {
        // 模式选择界面点击“是”（R.id.yes_bt）所在模式为 MiniveeX进入 MainActivity
        // 模式选择界面点击“否”（R.id.no_bt）所在模式为 DEFAULT 进入 CheckPermissionActivity
        Intent intent = new Intent();
        if (view.getId()== R.id.yes_bt){
            intent.setClass(view.getContext(), MainActivity.class);
            // Written before startActivity, so the shared state already holds the name by the time
            // the new screen is created.
            AppState.current().productName = "MINIVEE X";
        } else if (view.getId() == R.id.no_bt){
            intent.setClass(view.getContext(), CheckPermissionActivity.class);
            AppState.current().productName = "DEFAULT";
        }
        // Finishing comes after startActivity, so the started screen replaces the selection screen
        // rather than the app returning to an earlier one.
        view.getContext().startActivity(intent);

        // 选择“否”时关闭模式选择界面
        if (view.getId() == R.id.no_bt){
            ((SelectModeActivity) view.getContext()).finish();
        }
    }

    /**
     * Sets byte 3 of the row's altPacket to 1 or 0 from the check state, rewrites the checksum in
     * the last byte and sends the packet. The write goes into the row's own array, so the value
     * stays there for later sends of the same packet.
     */
    private void onPowerReductionClick(View view) {
        // 点击降功率复选框
        ControlRow r = (ControlRow) target;
        byte[] command = r.altPacket;
        if (view.getId() == R.id.power_reduction){
            if (view instanceof CheckBox){
                boolean state = ((CheckBox) view).isChecked();
                if (state){
                    command[3] =  0x01;
                } else {
                    command[3] =  0x00;
                }
            }
            // The checksum must be the last write, after byte 3; it is recomputed and sent even
            // when the view is not a CheckBox, in which case byte 3 keeps its earlier value.
            command[command.length-1] = AppState.checksum(command);
            //串口发送
            EqualizerController.getInstance().sendCommand(command);
        }
    }

    /**
     * Collapses the action view of the expanded item reachable through the toolbar's L field; when
     * L or its expanded item is null the click does nothing.
     */
    private void onCollapseClick(View view) {
        // 折叠当前展开的操作视图
        Toolbar tb = (Toolbar) target;
        if (tb.L != null){
            ActionItem item = tb.L.expandedItem;
            if (item != null)
                item.collapseActionView();
        }
    }

    /**
     * target is left unset here; callers assign it before the view can deliver a click, since
     * every branch that reads it casts it straight away.
     */
    public DispatchClickListener(int kind) {
        this.kind = kind;
    }


    /**
     * Each case returns right after its work, so no branch runs into the next; a target of the
     * wrong type for the kind raises ClassCastException at the cast.
     */
    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // Kind 0 only forwards the click to the Refresher's refresh().
            case 0:
                ((Refresher) target).refresh();
                return;
            // Add-product screen: the add button saves the selected device as a new
            // bluetoothDevices row and closes the screen; cancel and home only close it.
            case 1:
                if (view.getId() == R.id.add) {
                    // With no selected device in AppState the add click does nothing at all, not
                    // even closing the screen.
                    DeviceItem item = AppState.current().selectedDevice;
                    if (item != null) {
                        SettingsSync helper = SettingsSync.open(view.getContext());
                        ContentValues values = new ContentValues();
                        // Both the name and the rename column start out as the device name; the
                        // rename flow in kind 12 later overwrites only deviceReName.
                        values.put("deviceName", item.name);
                        values.put("deviceReName", item.name);
                        values.put("deviceMac", item.mac);
                        helper.database.insert("bluetoothDevices", null, values);
                        // The instanceof check lets the listener sit on a view in another context
                        // without a cast failure; the row is then still inserted but nothing is
                        // closed.
                        if (view.getContext() instanceof AddProductActivity) {
                            ((AddProductActivity) view.getContext()).finish();
                        }
                    }
                } else if (view.getId() == R.id.cancel || view.getId() == R.id.home_bt) {
                    if (view.getContext() instanceof AddProductActivity) {
                        ((AddProductActivity) view.getContext()).finish();
                    }
                }
                return;
            case 2:
                // 通过 Handler 发送消息 1
                ((HandlerHolder) target).handler.obtainMessage(1, ((HandlerHolder) target).deviceId).sendToTarget();
                return;
            case 3:
                // 主界面按钮监听
                CommandHolder ch = (CommandHolder) target;
                //配置界面
                byte[] configCommand = ch.packet;

                if (view instanceof Button) {
                    // Scan button: byte 4 becomes 2 and the checksum goes in byte 5, a fixed index
                    // rather than the last one, so this path relies on byte 5 being the packet's
                    // checksum slot.
                    if (view.getId() == R.id.scanBt) {
                        configCommand[4] = 2;
                        configCommand[5] = AppState.checksum(configCommand);
                        EqualizerController.getInstance().sendCommand(configCommand);
                    }
                }
                // Checkboxes either show or hide a curve on the chart or start and stop a run; the
                // curve indexes are 0 original, 1 corrected and 2 golden in both the checked and
                // unchecked branches.
                if (view instanceof CheckBox) {
                    CompoundButton tb = (CompoundButton) view;
                    UiComponent uiComponent = null;
                    // uiComponent stays null when the context is not a MainActivity and is passed
                    // to callbackFor as it is.
                    if (view.getContext() instanceof MainActivity) {
                        uiComponent = (UiComponent) view.getContext();
                    }
                    // For the start box, checked sends byte 4 as 1 and unchecked sends 0, while
                    // the scan button above sends 2 in the same byte.
                    if (tb.isChecked()) {
                        EqualizerCallback callback = CommandHolder.callbackFor(uiComponent);
                        if (view.getId() == R.id.golden_curve) {
                            callback.setCurveVisible(2, true);
                        } else if (view.getId() == R.id.original) {
                            callback.setCurveVisible(0, true);
                        } else if (view.getId() == R.id.corrected) {
                            callback.setCurveVisible(1, true);
                        } else if (view.getId() == R.id.start) {
                            configCommand[4] = 1;
                            configCommand[5] = AppState.checksum(configCommand);
                            //串口发送
                            EqualizerController.getInstance().sendCommand(configCommand);
                        }
                    } else {
                        EqualizerCallback callback = CommandHolder.callbackFor(uiComponent);
                        if (view.getId() == R.id.golden_curve) {
                            callback.setCurveVisible(2, false);
                        } else if (view.getId() == R.id.original) {
                            callback.setCurveVisible(0, false);
                        } else if (view.getId() == R.id.corrected) {
                            callback.setCurveVisible(1, false);
                        } else if (view.getId() == R.id.start) {
                            configCommand[4] = 0;
                            configCommand[5] = AppState.checksum(configCommand);
                            //串口发送
                            EqualizerController.getInstance().sendCommand(configCommand);
                        }
                    }

                }
                return;
            case 4:
                // 点击扫频、截止和过渡区域的开关
                ControlRow controlRow = (ControlRow) target;
                byte[] receiverCmd;
                receiverCmd = controlRow.normalPacket;
                // In alt mode the row's altPacket is written instead of normalPacket; both arrays
                // are owned by the row, so bytes not written on this click keep the values left by
                // the last send of that array.
                if (AppState.current().altMode){
                    receiverCmd = controlRow.altPacket;
                }
                if (view instanceof CheckBox) {
                    // 更新所在区域的显示
                    ControlRow.update((LinearLayout) view.getParent(), (ConstraintLayout) view.getParent().getParent());
                    CheckBox cb = (CheckBox) view;
                    if (view.getId() == R.id.freSwitch) {
                        // 扫频
                        AppState.current().controls.setLevel(AppState.current().controls.bands.freBand);
                        View parent = (View) view.getParent();
                        AppState.current().controls.selectMode((byte) 3);
                        SeekBar seekBar = parent.findViewById(R.id.outHPseekBar);
                        // The two modes lay the packet out differently: the old one puts the
                        // on/off flag in byte 3 (0xFE on, 0xFF off) and the crossover level in
                        // byte 5, the new one puts the row code in byte 3 (2 for sweep), the flag
                        // in byte 4 (0 on, 1 off), the channel in byte 5 and the sweep level in
                        // byte 6.
                        if (!AppState.current().altMode){
                            // 旧模式
                            if (cb.isChecked()) {
                                AppState.current().controls.setEnabled((byte) 1);
                                receiverCmd[3] = (byte) 0xFE;
                                // The old mode enables the high-pass seek bar only while the
                                // switch is on; it is looked up in the switch's parent, so that
                                // view must contain R.id.outHPseekBar.
                                seekBar.setEnabled(true);
                            } else {
                                AppState.current().controls.setEnabled((byte) 0);
                                receiverCmd[3] = (byte) 0xFF;
                                seekBar.setEnabled(false);
                            }
                            receiverCmd[4] = (byte) 0x00;
                            // The & 255 keeps the low eight bits before the byte cast; for an int
                            // level, 300 would be sent as 44.
                            receiverCmd[5] = (byte) (AppState.current().controls.croLevel & 255);
                        }else {
                            // 新模式
                            if (cb.isChecked()){
                                AppState.current().controls.setEnabled((byte) 1);
                                receiverCmd[4] = (byte) 0x00;
                            }else {
                                AppState.current().controls.setEnabled((byte) 0);
                                receiverCmd[4] = (byte) 0x01;
                            }
                            receiverCmd[3] =  (byte) 0x02;
                            receiverCmd[5] = (byte) AppState.current().controls.channel;
                            receiverCmd[6] = (byte) (AppState.current().controls.freLevel & 255);
                        }
                        // The checksum goes in the last byte and must follow all the payload
                        // writes above.
                        receiverCmd[receiverCmd.length - 1] = AppState.checksum(receiverCmd);
                        //串口发送
                        EqualizerController.getInstance().sendCommand(receiverCmd);
                    } else if (view.getId() == R.id.subSwitch) {
                        // 截止频率
                        AppState.current().controls.setLevel(AppState.current().controls.bands.subBand);
                        AppState.current().controls.selectMode((byte) 2);

                        // In alt mode byte 4 is 0 when the switch is on and 1 when off, while
                        // subState itself is stored as 1 for on and 0 for off.
                        if (AppState.current().altMode){

                            if (cb.isChecked()) {
                                AppState.current().controls.subState = 1;
                                AppState.current().controls.notifyChanged(50);
                                receiverCmd[4] = (byte) 0x00;
                            } else {
                                AppState.current().controls.subState = 0;
                                AppState.current().controls.notifyChanged(50);
                                receiverCmd[4] = (byte) 0x01;
                            }
                            receiverCmd[3] = (byte) 0x01;
                            receiverCmd[5] = (byte) AppState.current().controls.channel;
                            receiverCmd[6] = (byte) (AppState.current().controls.subLevel & 255);
                        }
                        receiverCmd[receiverCmd.length - 1] = AppState.checksum(receiverCmd);
                        //串口发送
                        EqualizerController.getInstance().sendCommand(receiverCmd);
                    } else if (view.getId() == R.id.croSwitch) {
                        // 过渡频率

                        AppState.current().controls.selectMode((byte) 1);
                        // Crossover mirrors the cutoff branch, with croState, row code 0 in byte 3
                        // and croLevel in byte 6.
                        if (AppState.current().altMode){

                            if (cb.isChecked()) {
                                AppState.current().controls.croState = 1;
                                AppState.current().controls.notifyChanged(48);
                                receiverCmd[4] = (byte) 0x00;
                            } else {
                                AppState.current().controls.croState = 0;
                                AppState.current().controls.notifyChanged(48);
                                receiverCmd[4] = (byte) 0x01;
                            }
                            receiverCmd[3] = (byte) 0x00;
                            receiverCmd[5] = (byte) AppState.current().controls.channel;
                            receiverCmd[6] = (byte) (AppState.current().controls.croLevel & 255);
                        }
                        receiverCmd[receiverCmd.length - 1] = AppState.checksum(receiverCmd);
                        //串口发送
                        EqualizerController.getInstance().sendCommand(receiverCmd);
                    }
                } else {
                    if (view instanceof Button) {
                        // 在当前区域内循环切换频率段（1～4）
                        if (view.getId() == R.id.sople_bt) {
                            // activeMode picks which row's band advances; for any other value the
                            // packet is not filled but is still re-checksummed and sent.
                            if (AppState.current().controls.activeMode == 1) {
                                // 过渡频率
                                byte value = AppState.current().controls.bands.croBand;
                                byte nextBand;
                                // Bands cycle 1 to 4: band 2 becomes 3, band 4 wraps to 1, and a
                                // value below 1 simply increments, so 0 becomes 1.
                                if (value < 4) {
                                    // 切换到下一个频率段
                                    nextBand = (byte) (value + 1);
                                    AppState.current().controls.setLevel(nextBand);
                                    AppState.current().controls.bands.croBand = nextBand;
                                    AppState.current().controls.bands.notifyChanged(8);
                                } else {
                                    // 重新切换到第一频率段
                                    AppState.current().controls.setLevel((byte) 1);
                                    AppState.current().controls.bands.croBand = 1;
                                    AppState.current().controls.bands.notifyChanged(8);
                                    nextBand = 1;
                                }
                                // Byte 3 is the row code, byte 4 the stored croState, byte 5 the
                                // new band and byte 6 the low eight bits of croLevel.
                                receiverCmd[3] = (byte) 0x00;
                                receiverCmd[4] = AppState.current().controls.croState;
                                receiverCmd[5] = nextBand;
                                receiverCmd[6] = (byte) (AppState.current().controls.croLevel & 255);
                            } else if (AppState.current().controls.activeMode == 2) {
                                // 低通截止
                                byte value = AppState.current().controls.bands.subBand;
                                byte nextBand;
                                if (value < 4) {
                                    // 切换到下一个频率段
                                    nextBand = (byte) (value + 1);
                                    AppState.current().controls.setLevel(nextBand);
                                    AppState.current().controls.bands.subBand = nextBand;
                                    AppState.current().controls.bands.notifyChanged(47);
                                } else {
                                    // 重新切换到第一频率段
                                    AppState.current().controls.setLevel((byte) 1);
                                    AppState.current().controls.bands.subBand = 1;
                                    AppState.current().controls.bands.notifyChanged(47);
                                    nextBand = 1;
                                }
                                // Same layout with row code 1 and the cutoff state and level.
                                receiverCmd[3] = (byte) 0x01;
                                receiverCmd[4] = AppState.current().controls.subState;
                                receiverCmd[5] = nextBand;
                                receiverCmd[6] = (byte) (AppState.current().controls.subLevel & 255);
                            } else if (AppState.current().controls.activeMode == 3) {
                                // 扫频
                                byte value = AppState.current().controls.bands.freBand;
                                byte nextBand;
                                if (value < 4) {
                                    // 切换到下一个频率段
                                    nextBand = (byte) (value + 1);
                                    AppState.current().controls.setLevel(nextBand);
                                    AppState.current().controls.bands.freBand = nextBand;
                                    AppState.current().controls.bands.notifyChanged(22);
                                } else {
                                    // 重新切换到第一频率段
                                    AppState.current().controls.setLevel((byte) 1);
                                    AppState.current().controls.bands.freBand = 1;
                                    AppState.current().controls.bands.notifyChanged(22);
                                    nextBand = 1;
                                }
                                // Same layout with row code 2 and the sweep state and level.
                                receiverCmd[3] = (byte) 0x02;
                                receiverCmd[4] = AppState.current().controls.freState;
                                receiverCmd[5] = nextBand;
                                receiverCmd[6] = (byte) (AppState.current().controls.freLevel & 255);
                            }
                            // Shared by all three modes: the checksum in the last byte must be
                            // written after the mode's bytes.
                            receiverCmd[receiverCmd.length - 1] = AppState.checksum(receiverCmd);
                            //串口发送
                            EqualizerController.getInstance().sendCommand(receiverCmd);
                        }
                    } else if (view instanceof LinearLayout) {
                        // 点击扫频、截止和过渡区域切换当前区域
                        ControlRow.update((LinearLayout) view, (ConstraintLayout) view.getParent());
                        // Tapping a row only changes local state: after the layout refresh it
                        // makes that row active and loads its stored band as the level, and
                        // nothing is sent.
                        if (view.getId() == R.id.linearLayout4) {
                            // 过渡频率
                            AppState.current().controls.selectMode((byte) 1);
                            AppState.current().controls.setLevel(AppState.current().controls.bands.croBand);
                        } else if (view.getId() == R.id.linearLayout5) {
                            // 低通截止频率
                            AppState.current().controls.selectMode((byte) 2);
                            AppState.current().controls.setLevel(AppState.current().controls.bands.subBand);
                        } else if (view.getId() == R.id.linearLayout6) {
                            // 扫频
                            AppState.current().controls.selectMode((byte) 3);
                            AppState.current().controls.setLevel(AppState.current().controls.bands.freBand);
                        }
                    }
                }
                return;
            case 5:
                // 自定义dialog的“OK”“CANCEL”按钮
                // 自定义Dialog的OK按钮
                if (view.getId() == R.id.okBt) {
                    // OK button: checks the three fields in the order gain, frequency, Q; the
                    // first failure shows its message, focuses that field and returns with the
                    // dialog still open.
                    if (view.getContext() instanceof CustomDialog) {
                        CustomDialog cd = (CustomDialog) view.getContext();
                        String gainString = cd.binding.gainInput.getText().toString();
                        String freqString = cd.binding.frequencyInput.getText().toString();
                        String qString = cd.binding.qInput.getText().toString();
                        // 判断数字合法性
                        String regExp = "^-?(\\d+\\.\\d*|\\.\\d+|\\d+)$";
                        // The pattern allows an optional minus, then digits with an optional
                        // fraction or a fraction alone: "12", "-3." and ".5" pass, while "+1",
                        // "1e3", "-" and an empty field fail, so the Float.valueOf calls below
                        // always get a parseable string.
                        if (gainString == null || !Pattern.matches(regExp, gainString)){
                            cd.binding.messageText.setText(cd.getString(R.string.input_gain_invalid));
                            cd.binding.gainInput.setFocusable(true);
                            cd.binding.gainInput.setFocusableInTouchMode(true);
                            cd.binding.gainInput.requestFocus();
                        } else if (freqString == null || !Pattern.matches(regExp, freqString)){
                            cd.binding.messageText.setText(cd.getString(R.string.input_frequency_invalid));
                            cd.binding.frequencyInput.setFocusable(true);
                            cd.binding.frequencyInput.setFocusableInTouchMode(true);
                            cd.binding.frequencyInput.requestFocus();
                        } else if (qString == null || !Pattern.matches(regExp, qString)){
                            cd.binding.messageText.setText(cd.getString(R.string.input_q_invalid));
                            cd.binding.qInput.setFocusable(true);
                            cd.binding.qInput.setFocusableInTouchMode(true);
                            cd.binding.qInput.requestFocus();
                        } else {
                            // 数字合法
                            float freqVal = Float.valueOf(freqString);
                            float gainVal = Float.valueOf(gainString);
                            // Ranges are inclusive: gain -18 to 6, frequency 24 to 200, Q 0.1 to
                            // 15; a gain of 6.5 or a Q of 0.05 is rejected and the dialog stays
                            // open.
                            Float qVal = Float.valueOf(qString);

                            // 判断数字范围
                            if(gainVal < -18 || gainVal > 6){
                                cd.binding.messageText.setText(cd.getString(R.string.gain_range));
                                cd.binding.gainInput.setFocusable(true);
                                cd.binding.gainInput.setFocusableInTouchMode(true);
                                cd.binding.gainInput.requestFocus();
                            }else if (freqVal < 24 || freqVal > 200){
                                cd.binding.messageText.setText(cd.getString(R.string.frequency_range));
                                cd.binding.frequencyInput.setFocusable(true);
                                cd.binding.frequencyInput.setFocusableInTouchMode(true);
                                cd.binding.frequencyInput.requestFocus();
                            }else if (qVal > 15 || qVal < 0.1f){
                                cd.binding.messageText.setText(cd.getString(R.string.q_range));
                                cd.binding.qInput.setFocusable(true);
                                cd.binding.qInput.setFocusableInTouchMode(true);
                                cd.binding.qInput.requestFocus();
                            } else {
                                // Clears any error left from an earlier failed attempt before the
                                // values are applied.
                                cd.binding.messageText.setText("");
                                // 数字合法有效
                                EqPresenter eqPresenter = CustomDialog.activePresenter;
                                if (eqPresenter != null) {
                                    // 根据用户输入修改相应波段
                                    ((ChannelSettings) AppState.current().channels.get(eqPresenter.selectedBand)).setFrequency(freqVal);
                                    ((ChannelSettings) AppState.current().channels.get(eqPresenter.selectedBand)).qValue = qVal;
                                    ((ChannelSettings) AppState.current().channels.get(eqPresenter.selectedBand)).notifyChanged(40);
                                    ((ChannelSettings) AppState.current().channels.get(eqPresenter.selectedBand)).setDbIndex((int) gainVal + 18);
                                    // The channel model gets frequency, Q and a gain index of the
                                    // int gain plus 18, so -6 dB is stored as 12 and the full
                                    // range -18 to 6 maps to 0 to 24; the same values then go into
                                    // the curve view's arrays at the selected band.
                                    eqPresenter.ui.curveView.getFrequencys()[eqPresenter.selectedBand] = freqVal;
                                    eqPresenter.ui.curveView.getDbs()[eqPresenter.selectedBand] = gainVal;
                                    eqPresenter.ui.curveView.getqValues()[eqPresenter.selectedBand] = qVal;
                                    // 刷新曲线
                                    eqPresenter.ui.curveView.setFrequencys(eqPresenter.ui.curveView.getFrequencys());
                                    // The edited arrays are handed back through the setters so the
                                    // curve receives the new values.
                                    eqPresenter.ui.curveView.setDbs(eqPresenter.ui.curveView.getDbs());
                                    eqPresenter.ui.curveView.setqValues(eqPresenter.ui.curveView.getqValues());
                                    eqPresenter.ui.qValueText.setText(String.format("%.1f", qVal));
                                    eqPresenter.ui.frequencyText.setText(String.valueOf(freqVal));
                                    eqPresenter.ui.gainText.setText(String.valueOf(gainVal));
                                    eqPresenter.refresh();
                                    // The presenter's packet gets the band index in byte 4, gain
                                    // plus 18 in byte 5, frequency as high then low byte in bytes
                                    // 6 and 7, Q times ten in byte 8 and the checksum in byte 9.
                                    byte[] packet = eqPresenter.command;
                                    // 修改各波段命令数值
                                    packet[4] = (byte) eqPresenter.selectedBand;
                                    packet[5] = (byte) ((byte) (gainVal + 18) & 255);
                                    // Frequency is truncated to an int first: 120.7 gives 120, so
                                    // high byte 0 and low byte 120; with the range capped at 200
                                    // the high byte here is always 0.
                                    packet[6] = (byte) (((short) (int) freqVal >> 8) & 255);
                                    packet[7] = (byte) (((byte) (int) freqVal) & 255);
                                    // Q times ten is truncated, so 4.25 is sent as 42; 15 gives
                                    // 150, which Java stores as the signed byte -106 with the same
                                    // bit pattern.
                                    packet[8] = (byte) (int) (qVal * 10);
                                    packet[9] = AppState.checksum(packet);
                                    //串口发送
                                    EqualizerController.getInstance().sendCommand(packet);
                                }
                                // The dialog closes only after a successful check; every failure
                                // path above returns with it still open.
                                cd.finish();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                // Cancel closes the dialog without changing any state.
                if (view.getId() == R.id.btCancel && (view.getContext() instanceof CustomDialog)) {
                    ((CustomDialog) view.getContext()).finish();
                    return;
                }
                return;
            case 6:
                // 扫频界面的按钮
                if (view instanceof Button){
                    // Auto-adjust: applies the presenter's target frequencies at the absolute
                    // reference level, then resets the curve to six fixed bands at 0 dB and Q 4.2
                    // and queues one packet per band for a background send.
                    if (view.getId() == R.id.fat_bt){
                        // 自动调节按钮
                        if (Presenter.eqPresenterOf((MainActivity) view.getContext()) != null) {
                            EqPresenter eqPresenter = Presenter.eqPresenterOf((MainActivity) view.getContext());
                            float currentDb = eqPresenter.referenceDb;
                            float[] targetFrequencies = eqPresenter.targetFrequencies;
                            // 设置每一频率段
                            for (int i = 0; i < targetFrequencies.length; i++) {
                                // Math.abs makes the level non-negative whatever the sign of
                                // referenceDb: -12.6 becomes 12 after the int cast.
                                eqPresenter.applyBand(i, targetFrequencies[i], (int) Math.abs(currentDb));
                                ((ChannelSettings) AppState.current().channels.get(i)).setFrequency(targetFrequencies[i]);
                                ((ChannelSettings) AppState.current().channels.get(i)).setDbIndex((int) Math.abs(currentDb));
                            }
                            eqPresenter.refresh();
                            // 固定的各段频率
                            float[] fixedFrequencies = {30.0f, 39.0f, 51.0f, 66.0f, 90.0f, 120.0f};
                            // 每段一条命令，交给发送线程依次发送
                            ArrayList<byte[]> pendingCommands = new ArrayList<>();
                            // The loop runs over the curve view's frequency array but indexes the
                            // six-entry fixedFrequencies, so that array must hold at most six
                            // bands or the loop throws.
                            for (int i = 0; i < eqPresenter.ui.curveView.getFrequencys().length; i++) {
                                // Each packet starts from the template with the band index in byte
                                // 4; byte 5 holds 18 and byte 8 holds 42, the same values the
                                // dialog path writes for 0 dB and Q 4.2, matching the curve values
                                // set below.
                                byte[] commandBytes = {-22, 10, 3, 0, (byte) i, 18, 0, 18, 42, 0};
                                int freqInt = (int) fixedFrequencies[i];
                                // Frequency is split high byte first into bytes 6 and 7, so 120
                                // gives 0 and 120; the checksum then fills the last byte.
                                commandBytes[6] = (byte) ((freqInt >> 8) & 0xff);
                                commandBytes[7] = (byte) (freqInt & 0xff);
                                commandBytes[commandBytes.length - 1] = AppState.checksum(commandBytes);
                                eqPresenter.ui.curveView.getFrequencys()[i] = fixedFrequencies[i];
                                ((ChannelSettings) AppState.current().channels.get(i)).setFrequency(fixedFrequencies[i]);
                                eqPresenter.ui.curveView.getDbs()[i] = 0.0f;
                                eqPresenter.ui.curveView.getqValues()[i] = 4.2f;
                                pendingCommands.add(commandBytes);
                            }
                            // 刷新曲线
                            for (int i = 0; i < 6; i++) {
                                // Each pass hands the fixed frequencies and the edited gain and Q
                                // arrays to the view; all six passes set the same values.
                                eqPresenter.ui.curveView.setFrequencys(fixedFrequencies);
                                eqPresenter.ui.curveView.setDbs(eqPresenter.ui.curveView.getDbs());
                                eqPresenter.ui.curveView.setqValues(eqPresenter.ui.curveView.getqValues());
                            }
                            EqualizerController instance = EqualizerController.getInstance();
                            // Packets go out from a separate SendThread that reaches the
                            // controller through a WeakReference; the list is handed over and not
                            // used again here.
                            SendThread sendThread = new SendThread(0);
                            sendThread.controllerRef = new WeakReference<EqualizerController>(instance);
                            sendThread.packets = pendingCommands;
                            // The fence keeps the two field stores above ordered before start(),
                            // so the new thread sees the assigned reference and list.
                            VarHandle.storeStoreFence();
                            sendThread.start();
                            // 显示第一段的频率、增益和Q值
                            eqPresenter.ui.frequencyText.setText(String.format("%2dHz", (int) ((ChannelSettings) AppState.current().channels.get(0)).frequencyHz));
                            eqPresenter.ui.gainText.setText(String.format("%2ddB", Integer.valueOf(((ChannelSettings) AppState.current().channels.get(0)).dbIndex - 18)));
                            eqPresenter.ui.qValueText.setText(String.format("%.1f", Float.valueOf(((ChannelSettings) AppState.current().channels.get(0)).qValue)));
                            return;
                        }
                        return;
                    }
                    // Both preset buttons open PresetActivity and differ only in the saveMode flag
                    // written to AppState before the start: false for select, true for save.
                    if (view.getId() == R.id.select_preset){
                        AppState.current().saveMode = false;
                        Intent intent = new Intent();
                        intent.setClass(view.getContext(), PresetActivity.class);
                        view.getContext().startActivity(intent);
                        return;
                    }
                    if (view.getId() == R.id.save_preset){
                        AppState.current().saveMode = true;
                        Intent intent = new Intent();
                        intent.setClass(view.getContext(), PresetActivity.class);
                        view.getContext().startActivity(intent);
                        return;
                    }
                    // Q button: opens CustomDialog with the selected band's gain, frequency and Q
                    // as the float extras gain, freq and qValue; the OK branch of kind 5 later
                    // writes the edited values back.
                    if (view.getId() == R.id.qButton){
                        // q值
                        if (Presenter.eqPresenterOf((MainActivity) view.getContext()) != null) {
                            EqPresenter eqPresenter = Presenter.eqPresenterOf((MainActivity) view.getContext());
                            // Both the intent's context and the activity that starts it come from
                            // the presenter's host.
                            Intent intent = new Intent(eqPresenter.host == null ? null : eqPresenter.host.context, CustomDialog.class);
                            Bundle bundle = new Bundle();
                            bundle.putFloat("gain", eqPresenter.ui.curveView.getDbs()[eqPresenter.selectedBand]);
                            bundle.putFloat("freq", eqPresenter.ui.curveView.getFrequencys()[eqPresenter.selectedBand]);
                            bundle.putFloat("qValue", eqPresenter.ui.curveView.getqValues()[eqPresenter.selectedBand]);
                            intent.putExtras(bundle);
                            (eqPresenter.host == null ? null : eqPresenter.host.activity).startActivity(intent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // MainActivity 顶部按钮：退出与设备信息dialog
                DialogHolder holder = (DialogHolder) this.target;
                // Home: closes MainActivity, clears the controller's mainActivityOpen flag and
                // sets every band's gain in AppState to 0; with any other context the click does
                // nothing.
                if (view.getId() == R.id.home_bt){
                    if (view.getContext() instanceof MainActivity){
                        ((MainActivity) view.getContext()).finish();
                        EqualizerController.getInstance().mainActivityOpen = false;
                        java.util.ArrayList<EqBand> bands = AppState.current().bands;
                        int size = bands.size();
                        // The size is read once before the loop, so the list must not change
                        // length while gains are zeroed.
                        for (int i = 0; i < size; i++) {
                            // 退出时将各段增益归零
                            bands.get(i).setGain(0.0f);
                        }
                        return;
                    }
                    return;
                }
                // Info button: builds a message of model, firmware version, firmware release date
                // and app version, and shows it with a single dismiss button.
                if (view.getId() == R.id.edit_bt){
                    Context context = view.getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
                    builder.setTitle("Acoustra");
                    String model = AppState.current().deviceInfo.model;
                    int firmware = AppState.current().deviceInfo.firmware;
                    StringBuilder message = new StringBuilder();
                    // Firmware packs major and minor version as two hex digits: 35 (0x23) shows as
                    // v2.3.
                    int versionMajor = firmware / 16;
                    message.append(context.getString(R.string.device_info_model)).append(" : ").append(model).append("\n");
                    message.append(context.getString(R.string.fw_version)).append(" : v").append(versionMajor).append(".").append(firmware % 16).append("\n");
                    message.append(context.getString(R.string.fw_release_date)).append(" : ");
                    byte month = AppState.current().deviceInfo.month;
                    // Month and day below 10 get a leading zero, so 7 shows as 07.
                    message.append(month < 10 ? "0" + month : Integer.valueOf(month)).append("-");
                    byte day = AppState.current().deviceInfo.day;
                    message.append(day < 10 ? "0" + day : Integer.valueOf(day)).append("-");
                    // The year is kept as an offset that is added to 2000 for display.
                    message.append(AppState.current().deviceInfo.yearOffset + 2000).append("\n\n");
                    message.append(context.getString(R.string.app_version)).append(" : 2.1.3\n");
                    message.append(context.getString(R.string.app_release_date)).append(" : 08-17-2026");
                    builder.setMessage(message.toString());
                    builder.setNegativeButton(context.getString(R.string.ok), new DismissListener(1));
                    Dialog dialog = builder.create();
                    // holder.dialog is replaced by the new dialog on every click; a freshly
                    // created dialog is not yet showing, so show() runs.
                    holder.dialog = dialog;
                    if (!dialog.isShowing()) {
                        ((AlertDialog) holder.dialog).show();
                    }
                }
                return;
            case 8:
                // Passes the click to the binding's handler; with none set the click is ignored.
                ProductItemNewLayoutBinding binding = (ProductItemNewLayoutBinding) this.target;
                if (binding.handler != null) {
                    binding.handler.handle(view);
                    return;
                }
                return;
            case 9:
                // 权限申请界面
                if (view.getId() == R.id.home_bt) {
                    // 点击返回按钮，关闭权限界面
                    if (view.getContext() instanceof PermissionActivity) {
                        ((PermissionActivity) view.getContext()).finish();
                        return;
                    }
                    return;
                }
                // The bluetooth box only starts the system request to turn Bluetooth on, whatever
                // its checked state.
                if (view.getId() == R.id.bluetooth) {
                    // 点击蓝牙按钮，请求打开蓝牙
                    if (view instanceof CheckBox) {
                        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        view.getContext().startActivity(intent);
                        return;
                    }
                    return;
                }
                // The location box requests fine and coarse location under request code 10050 when
                // coarse location is not yet granted; checked, it does nothing more, but unchecked
                // it also records the grant state in AppState.locationState.
                if (view.getId() == R.id.locationAccess) {
                    // 点击定位权限按钮
                    if (view instanceof CheckBox) {
                        if (((CheckBox) view).isChecked()) {
                            // 选中时请求定位权限
                            if (view.getContext() instanceof PermissionActivity) {
                                PermissionActivity pa = (PermissionActivity) view.getContext();
                                if (ContextCompat.checkSelfPermission(pa, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(pa, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 10050);
                                } else {
                                    return;
                                }
                            }
                            return;
                        }
                        // 未选中，请求获取位置权限并更新状态
                        PermissionActivity activity = (PermissionActivity) view.getContext();
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 10050);
                            ItemState locationState = AppState.current().locationState;
                            // locationGranted is set false right after the request, before the
                            // user answers, and set true only when the grant already exists.
                            locationState.locationGranted = false;
                            locationState.notifyChanged(27);
                        } else {
                            ItemState locationState = AppState.current().locationState;
                            locationState.locationGranted = true;
                            locationState.notifyChanged(27);
                        }
                        return;
                    }
                    return;
                }
                // The location-on box opens the system location settings only when the click
                // leaves it checked.
                if (view.getId() == R.id.locationOn) {
                    if (view instanceof CheckBox) {
                        if (((CheckBox) view).isChecked()) {
                            Context context = view.getContext();
                            if (context instanceof PermissionActivity) {
                                ((PermissionActivity) context).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                            }
                        }
                    }
                    return;
                }
                // Scan-nearby hands off to the activity's own Bluetooth permission request.
                if (view.getId() == R.id.scanNearby) {
                    Context context = view.getContext();
                    if (context instanceof PermissionActivity) {
                        ((PermissionActivity) context).requestBluetoothPermissions();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // 选择预设列表中的一项
                if (view.getId() == R.id.popItem) {
                    // Preset pick: the row's tag must be an Integer index into AppState.presets;
                    // it becomes the activity's selected index and fills the name field, but only
                    // when the binding exists.
                    if (view.getContext() instanceof PresetActivity) {
                        PresetActivity presetActivity = (PresetActivity) view.getContext();
                        int intValue = ((Integer) view.getTag()).intValue();
                        PresetActivityLayoutBinding layoutBinding = presetActivity.binding;
                        if (layoutBinding != null) {
                            presetActivity.selectedIndex = intValue;
                            layoutBinding.presetNameText.setText(AppState.current().presets.get(intValue).name);
                        }
                        // The list, the row's parent RecyclerView, is then hidden and the more
                        // toggle in the grandparent unchecked, so the list closes after every
                        // pick.
                        if (((RecyclerView) view.getParent()).getVisibility() == View.VISIBLE) {
                            ((RecyclerView) view.getParent()).setVisibility(View.GONE);
                        }
                        ((CheckBox) ((View) view.getParent().getParent()).findViewById(R.id.pre_more_bt)).setChecked(false);
                        return;
                    }
                    return;
                }
                return;
            // Kind 11 forwards the view to the target ViewHandler.
            case 11:
                ((ViewHandler) this.target).handle(view);
                return;
            case 12:
                // Scan opens ScanActivity.
                if (view.getId() == R.id.scan_bt){
                    // 进入蓝牙扫描界面
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), ScanActivity.class);
                    view.getContext().startActivity(intent);
                    return;
                }
                if (view.getId() == R.id.edit_bt){
                    // 点击编辑按钮，进入设备重命名模式
                    if (view.getContext() instanceof ProductListActivity) {
                        ProductListActivity pl = (ProductListActivity) view.getContext();
                        ArrayList<DeviceItem> devices = pl.devices;
                        AppState.current().devices.size();
                        for (int i = 0; i<devices.size(); i++){
                            // The first item is selected before its editing flag is set, so it
                            // gets both change notifications.
                            if (i==0){
                                // 选中第一个设备
                                DeviceItem device = devices.get(0);
                                device.selected = true;
                                device.notifyChanged(17);
                            }
                            DeviceItem device = devices.get(i);
                            device.editing = true; //编辑
                            device.notifyChanged(12);
                        }
                        pl.binding.editModeLayout.setVisibility(View.VISIBLE);
                        pl.binding.normalModeLayout.setVisibility(View.GONE);
                        pl.adapter.refresh();
                        return;
                    }
                    return;
                }
                // Complete leaves edit mode: clears editing and selected on every item, then saves
                // each changed name, then restores the normal layout.
                if (view.getId() == R.id.complete_bt){
                    if (view.getContext() instanceof ProductListActivity) {
                        ProductListActivity pl = (ProductListActivity) view.getContext();
                        ArrayList<DeviceItem> devices = pl.devices;
                        Iterator<DeviceItem> editIterator = devices.iterator();
                        while (editIterator.hasNext()) {
                            DeviceItem item = editIterator.next();
                            item.editing = false;
                            item.notifyChanged(12);
                            item.selected = false;
                            item.notifyChanged(17);
                        }
                        SettingsSync helper = SettingsSync.open(view.getContext());
                        Iterator<DeviceItem> renameIterator = devices.iterator();
                        while (renameIterator.hasNext()) {
                            DeviceItem device = renameIterator.next();
                            // oldName must be non-null; a device whose new name differs gets
                            // oldName updated and the deviceReName column of the row whose _id
                            // matches its id; unchanged names cause no database write.
                            if (!device.oldName.equals(device.newName)) {
                                device.oldName = device.newName;
                                device.notifyChanged(15);
                                ContentValues values = new ContentValues();
                                values.put("deviceReName", device.newName);
                                // Concatenation turns the numeric id into the string argument the
                                // placeholder in the where clause takes.
                                String[] whereArgs = {"" + device.id};
                                helper.database.update("bluetoothDevices", values, "_id=?", whereArgs);
                            }
                        }
                        pl.binding.editModeLayout.setVisibility(View.GONE);
                        pl.binding.normalModeLayout.setVisibility(View.VISIBLE);
                        pl.adapter.refresh();
                    }
                    return;
                }
                return;
            // Kinds 13, 14 and 15 delegate to the private methods above.
            case 13:
                onSelectModeClick(view);
                return;
            case 14:
                onPowerReductionClick(view);
                return;
            // Any kind without its own case arrives here: byte 3 gets 1 or 0 from the checkbox and
            // the checksum goes in byte 4, so this packet's checksum slot must be byte 4; views
            // other than a CheckBox send nothing.
            default:
                // 根据复选框状态设置命令并发送
                byte[] command = ((ControlRow) target).altPacket;
                if (view instanceof CheckBox){
                    boolean state = ((CheckBox)view).isChecked();
                    if (state){
                        command[3] = 1;
                    }else {
                        command[3] = 0;
                    }
                    command[4] = AppState.checksum(command);
                    //串口发送
                    EqualizerController.getInstance().sendCommand(command);
                }
                return;
            // Kind 15 still reaches this case even though it follows default, because a switch
            // jumps straight to the matching label wherever default stands.
            case 15:
                onCollapseClick(view);
                return;

        }
    }
}
