/*
 * Lets the user shape a six-band equaliser by dragging six buttons over a curve view, and sends
 * each change to the device. Band data lives in SingleModel's eqModes list, where gain is stored
 * offset by 18, so 0..24 means -18..+6 dB; the curve's arrays hold the same bands in plain dB. A
 * drag turns the button's position into a frequency (log scale, 20 to 200 Hz) and a gain, updates
 * the model and the curve, and sends a 10-byte packet through SendReceive. When layout, presets or
 * the Q dialog change the values, the mapping runs the other way, from model to button position.
 * qIndex marks the last dragged band, which the Q dialog edits.
 */
package com.fennorix.xjy.autoeq.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.activities.CustomDialog;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.databinding.EqFragmentBinding;
import com.fennorix.xjy.autoeq.handlers.EQHandler;
import com.fennorix.xjy.autoeq.interfaces.OnFreqQGainSetListener;
import com.fennorix.xjy.autoeq.interfaces.OnPresetChanged;
import com.fennorix.xjy.autoeq.models.EQMode;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ULog;

import java.util.ArrayList;
import java.util.List;

public class EQFragment extends BaseFragment implements View.OnTouchListener, OnPresetChanged.PresetChanged, OnFreqQGainSetListener {

    private static final String TAG = EQFragment.class.getSimpleName();
    /**
     * Once moveView is measured, this holds its width minus the dB label column; the span a
     * button's left edge can cover for frequency is this value minus the button's width.
     */
    private int screenWidth;//屏幕宽度，预留要放dB(文字)数值高度的区域
    private int screenHeight;//屏幕总高度
    /**
     * Makes sure moveView's measured size is copied into screenWidth and screenHeight only once,
     * on the first pre-draw after a layout.
     */
    private boolean hasMeasured = false;
    /**
     * One-shot flag so the model bands are copied into the curve only once per created view.
     */
    private boolean hasCureMeasured = false;
    private boolean cureViewShow = false;

    private boolean clickormove = true;
    /**
     * Keeps its default until touchBtListener measures the label text; it is both the left reserve
     * and the offset added to every button x position.
     */
    private float gainTextWidth = 20;//表示dB文字view的宽度
    private float gainTextHeigh = 20;//表示dB文字view的高度
    private Paint textPaint = new Paint();
    private EqFragmentBinding efb;
    private int downX;
    private int downY;
    private float density = 2;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Factory band centres in Hz that resetEQ restores, one per button in button order.
     */
    private final float[] frequencies = {30, 39, 51, 66, 90, 120};
    private int maxFrequency = 200;
    private int minFrequency = 20;
    /**
     * log10(200) is about 2.301 and log10(20) is about 1.301, so the log span is exactly 1 and
     * button x is linear in log10(freq).
     */
    private float maxValue = (float) Math.log10(maxFrequency);//频率最大值
    private float minValue = (float) Math.log10(minFrequency);//频率最小值
    /**
     * Displayed gain covers 24 dB; model gain = dB + |dbMin|, so 0 dB is stored as 18 and -18 dB
     * as 0.
     */
    private float dbMax = 6;
    private float dbMin = -18;
    /**
     * Band of the last dragged button; setQValue reads this band and onFreqQGainChanged writes it.
     */
    private int qIndex = 0;
    /**
     * Reused single-band packet. Bytes 4 to 9 are rewritten before each send with the band index,
     * model gain, frequency high byte, frequency low byte, Q times ten and a checksum; bytes 0 to
     * 3 stay as set here.
     */
    private byte[] eqs = new byte[]{(byte) 0xEA, 0x0A, 0x03, 0, 0, 0x14, 0, 0x14, 0x04, 0x00};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Screen metrics act as the size fallback until moveView has been measured.
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        efb = DataBindingUtil.inflate(inflater, R.layout.eq_fragment, container, false);
        efb.touch1.setOnTouchListener(this);//为控制按键绑定监听事件
        efb.touch2.setOnTouchListener(this);
        efb.touch3.setOnTouchListener(this);
        efb.touch4.setOnTouchListener(this);
        efb.touch5.setOnTouchListener(this);
        efb.touch6.setOnTouchListener(this);
        // One-shot pre-draw: it removes itself, then posts a task that copies every model band
        // into the curve's arrays (gain minus 18). The post delays the copy until the current draw
        // pass is done. The loop bound is the model size, so the curve arrays must be at least
        // that long.
        efb.eqCurve.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //绑定监听的view只需执行一次，所以在执行后解除绑定
                efb.eqCurve.getViewTreeObserver().removeOnPreDrawListener(this);
                //返回true表示执行完监听代码后，继续绘制这个view
                if (!hasCureMeasured) {
                    hasCureMeasured = true;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            float[] dbs = efb.eqCurve.getDbs();
                            float[] frequencys = efb.eqCurve.getFrequencys();
                            float[] qValues = efb.eqCurve.getqValues();
                            for (int index = 0; index < SingleModel.getInstance().getEqModes().size(); index++) {
                                frequencys[index] = SingleModel.getInstance().getEqModes().get(index).getFreq();
                                dbs[index] = SingleModel.getInstance().getEqModes().get(index).getGain() - Math.abs(dbMin);
                                qValues[index] = SingleModel.getInstance().getEqModes().get(index).getQvalue();
                                ULog.e(TAG, "sssTem====" + qValues[index] + "  " + dbs[index]);
                            }
                            efb.eqCurve.setDbs(dbs);
                            efb.eqCurve.setFrequencys(frequencys);
                            efb.eqCurve.setqValues(qValues);
                        }
                    });
                }
                return true;
            }
        });

        // Runs on each layout pass. Each call adds a one-shot pre-draw listener that places the
        // buttons from the model values, so buttons follow the model after every relayout,
        // including positions set by view.layout() during a drag.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                touchBtListener();
            }
        };
        efb.eqCurve.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        EQHandler handler = new EQHandler();
        efb.setHandler(handler);
        // Registers this fragment for preset events and for the Q dialog result; both callbacks
        // write to efb views.
        SendReceive.getInstance().setOnPresetListener(this);
        CustomDialog.setGainQFreq(this);

        // Shows band 0: stored gain minus 18 gives dB, e.g. 12 gives "-6dB"; frequencies above 999
        // show as kHz with two decimals (1500 gives "1.50KHz"), others as whole Hz.
        efb.textDb.setText(String.format("%ddB", SingleModel.getInstance().getEqModes().get(0).getGain() - 18));
        float freq = SingleModel.getInstance().getEqModes().get(0).getFreq();
        String text;
        if (freq > 999) {
            text = String.format("%.2fKHz", freq / 1000);
        } else {
            text = String.format("%dHz", (int) freq);
        }
        efb.textFrequency.setText(text);
        efb.qValueText.setText(String.format("%.1f", SingleModel.getInstance().getEqModes().get(0).getQvalue()));
        return efb.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ULog.d(TAG, "curve============" + (efb.eqCurve.getVisibility() == View.VISIBLE));
    }

    /**
     * 指定btn的监听器，以及获取gainText的实际宽度
     */
    private void touchBtListener() {

        //创建监听器，在界面绘制前执行测量
        efb.moveView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The label column width comes from measuring "-12   " at 10dp text size; its
                // height comes from descent minus ascent.
                textPaint.setTextSize(dp2px(10));
                gainTextWidth = textPaint.measureText("-12   ");
                //这是获取value的text height，预留位置给它
                gainTextHeigh = textPaint.descent() - textPaint.ascent();

                //绑定监听的view只需执行一次，所以在执行后解除绑定
                efb.moveView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (!hasMeasured) {
                    hasMeasured = true;
                    screenHeight = efb.moveView.getMeasuredHeight();//实际高度
                    screenWidth = (int) (efb.moveView.getMeasuredWidth() - gainTextWidth);//可用宽度,预留要放dB(文字)数值高度的区域
                }
                // Runs on every pre-draw this listener is added for, not just the first, so the
                // buttons are re-placed after each layout.
                setBtPosition(efb.touch1, 0);
                setBtPosition(efb.touch2, 1);
                setBtPosition(efb.touch3, 2);
                setBtPosition(efb.touch4, 3);
                setBtPosition(efb.touch5, 4);
                setBtPosition(efb.touch6, 5);

                return true;
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Both getX() and downX are relative to the button, so their difference is the drag
            // distance since ACTION_DOWN. The button is shifted by that distance, clamped, laid
            // out, and its position is then converted to a band value.
            case MotionEvent.ACTION_MOVE:
                //通过getX()和getY()获取到的x、y坐标是相对于left、top的坐标值
                int moveX = (int) event.getX() - downX;
                int moveY = (int) event.getY() - downY;
                int left = moveX + view.getLeft();
                int top = moveY + view.getTop();
                int right = moveX + view.getRight();
                int bottom = moveY + view.getBottom();
                //开始限制view的移动位置
                if (left < gainTextWidth + dp2px(5)) {
                    left = (int) gainTextWidth + dp2px(5);
                    right = left + view.getWidth();
                }
                if (right > screenWidth + gainTextWidth) {
                    right = (int) (screenWidth + gainTextWidth);
                    left = right - view.getWidth();
                }
                if (top < dp2px(5)) {//限制dB大小
                    top = dp2px(5);
                    bottom = top + view.getHeight();
                }
                if (bottom > screenHeight - dp2px(10)) {//限制dB大小
                    bottom = screenHeight - dp2px(10);
                    top = bottom - view.getHeight();
                }

                view.layout(left, top, right, bottom);
                // Inverse of setBtPosition's x mapping: left minus gainTextWidth runs from 0 to
                // screenWidth minus the width. Because the log span is 1, f = 10^(fraction +
                // 1.301); halfway gives about 63 Hz and the far right gives 200 Hz. The result is
                // rounded to whole Hz.
                float frequency = (float) Math.pow(10, (maxValue - minValue) / (screenWidth - view.getWidth()) * (left - gainTextWidth) + minValue);
                frequency = Math.round(frequency);

                // Gives gain in model units: with top at 5dp the result is 6 - (-18) = 24; at the
                // lowest clamped top (top - 5dp = screenHeight - height - 15dp) it is 6 - 6 = 0.
                // So the range is 0..24, which is -18..+6 dB after subtracting 18.
                int dbNum = Math.round(dbMax -
                        ((dbMax - dbMin) / (screenHeight - view.getHeight() - dp2px(15)) * (top - dp2px(5)) + dbMin));

                // The button id picks the band. qIndex is updated so later Q edits go to this
                // band, and setDbFrequency sends a packet on every MOVE event.
                if (view.getId() == R.id.touch1) {
                    qIndex = 0;
                    setDbFrequency(0, frequency, dbNum);
                } else if (view.getId() == R.id.touch2) {
                    qIndex = 1;
                    setDbFrequency(1, frequency, dbNum);

                } else if (view.getId() == R.id.touch3) {
                    qIndex = 2;
                    setDbFrequency(2, frequency, dbNum);

                } else if (view.getId() == R.id.touch4) {
                    qIndex = 3;
                    setDbFrequency(3, frequency, dbNum);

                } else if (view.getId() == R.id.touch5) {
                    qIndex = 4;
                    setDbFrequency(4, frequency, dbNum);

                } else if (view.getId() == R.id.touch6) {
                    qIndex = 5;
                    setDbFrequency(5, frequency, dbNum);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                //手指触屏的位置都是以相对button的位置为基准的，而非相对的屏幕位置
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;

            // On release, movement over 10 px on either axis counts as a move, otherwise as a
            // click; the result goes to clickormove.
            case MotionEvent.ACTION_UP:
                //按下与抬起的距离不超过10像素视为点击，否则视为移动
                float xe = event.getX() - downX;
                float ye = event.getY() - downY;

                if (xe < 0) {
                    xe = -xe;
                }
                if (ye < 0) {
                    ye = -ye;
                }

                int moveX1 = (int) xe;
                int moveY1 = (int) ye;

                if ((moveX1 > 10) || (moveY1 > 10)) {
                    clickormove = false;
                } else {
                    clickormove = true;
                }

                break;

            default:
                break;
        }
        // Returning true consumes every event, so the button keeps receiving MOVE and UP.
        return true;
    }

    /**
     * 设置btn的位置
     *
     * @param button btn
     * @param index  0~5位置的移动
     */
    private void setBtPosition(Button button, int index) {
        // Frequency is clamped to 20..200 before the log so the button stays in the track; gain is
        // used as stored (0..24).
        float frequency = SingleModel.getInstance().getEqModes().get(index).getFreq();
        if (frequency < minFrequency) {
            frequency = minFrequency;
        }
        if (frequency > maxFrequency) {
            frequency = maxFrequency;
        }
        float logFreq = (float) Math.log10(frequency);
        float gain = SingleModel.getInstance().getEqModes().get(index).getGain();
        //按频率的对数值换算成在控件中实际的水平位置
        int cacLeft = (int) ((logFreq - minValue) * (screenWidth - button.getWidth()) / (maxValue - minValue) + gainTextWidth + dp2px(3));
        //按增益换算成在控件中实际的垂直位置
        int cacTop = (int) ((dbMax - dbMin - gain) * (screenHeight - button.getHeight() - dp2px(10)) / (dbMax - dbMin) + dp2px(5));
        ULog.w(TAG, "cacTop==" + index + "==" + gain + "=====" + cacTop);
        // The button's current width and height are kept; only its position changes.
        int cacBottom = cacTop + (button.getBottom() - button.getTop());
        int cacRight = cacLeft + (button.getRight() - button.getLeft());
        button.layout(cacLeft, cacTop, cacRight, cacBottom);
    }

    /**
     * Sets each band to its factory frequency and gain 18 (0 dB). setDbFrequency sends one packet
     * per band as it goes; then the buttons are re-placed, fatSend resends all bands with Q 4.2,
     * and the labels show band 0.
     */
    public void resetEQ() {
        ULog.w(TAG, "重置EQ");
        for (int i = 0; i < frequencies.length; i++) {
            setDbFrequency(i, frequencies[i], (int) Math.abs(dbMin));
            SingleModel.getInstance().getEqModes().get(i).setFreq(frequencies[i]);
            SingleModel.getInstance().getEqModes().get(i).setGain((int) Math.abs(dbMin));
        }
        resetTouchBt();
        fatSend();
        // "%2d" pads the number to at least two characters.
        efb.textFrequency.setText(String.format("%2dHz", (int) SingleModel.getInstance().getEqModes().get(0).getFreq()));
        efb.textDb.setText(String.format("%2ddB",  SingleModel.getInstance().getEqModes().get(0).getGain()-18));
        efb.qValueText.setText(String.format("%.1f", SingleModel.getInstance().getEqModes().get(0).getQvalue()));

    }

    /**
     * 重置所有按键位置
     */
    private void resetTouchBt() {
        Button[] bts = new Button[]{efb.touch1, efb.touch2, efb.touch3, efb.touch4, efb.touch5,
                efb.touch6};
        for (int i = 0; i < bts.length; i++) {
            setBtPosition(bts[i], i);
        }
    }

    public void setQValue() {
        // Opens CustomDialog with the curve values of the qIndex band; the gain passed is in dB
        // (-18..+6), not model units. The result comes back through onFreqQGainChanged, because
        // onCreateView registered this fragment with CustomDialog.setGainQFreq.
        Intent intent = new Intent(getContext(), CustomDialog.class);
        Bundle bundle = new Bundle();
        bundle.putFloat("gain", efb.eqCurve.getDbs()[qIndex]);
        bundle.putFloat("freq", efb.eqCurve.getFrequencys()[qIndex]);
        bundle.putFloat("qValue", efb.eqCurve.getqValues()[qIndex]);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * 预设以及搜索更新的数据
     *
     */
    private void presetEQ() {
        // Copies six model bands into the curve arrays (gain minus 18) and re-places each button;
        // it changes views, so it has to run on the main thread.
        Button[] bts = new Button[]{efb.touch1, efb.touch2, efb.touch3, efb.touch4, efb.touch5, efb.touch6};
        float[] frequencys = efb.eqCurve.getFrequencys();
        float[] dbs = efb.eqCurve.getDbs();
        float[] qValues = efb.eqCurve.getqValues();
        for (int index = 0; index < 6; index++) {
            frequencys[index] = SingleModel.getInstance().getEqModes().get(index).getFreq();
            dbs[index] = SingleModel.getInstance().getEqModes().get(index).getGain() - Math.abs(dbMin);
            qValues[index] = SingleModel.getInstance().getEqModes().get(index).getQvalue();
            setBtPosition(bts[index], index);
        }
        efb.eqCurve.setFrequencys(frequencys);
        efb.eqCurve.setDbs(dbs);
        efb.eqCurve.setqValues(qValues);
    }

    /**
     * db is in model units (0..24): the curve gets round(db - 18), the label shows the truncated
     * dB, the model stores (int) db, and packet byte 5 carries db itself. Every call sends a
     * packet.
     */
    private void setDbFrequency(int index, float freq, float db) {
        float[] dbs = efb.eqCurve.getDbs();
        float[] frequencys = efb.eqCurve.getFrequencys();
        float[] qValues = efb.eqCurve.getqValues();
        ULog.w("sbbbb", "index=======" + index + "   " + Math.round(db - Math.abs(dbMin)));
        dbs[index] = Math.round(db - Math.abs(dbMin));
        frequencys[index] = freq;
        efb.textDb.setText(String.format("%ddB", (int) (db - Math.abs(dbMin))));
        String text;
        if (freq > 999) {
            text = String.format("%.2fKHz", freq / 1000);
        } else {
            text = String.format("%dHz", (int) freq);
        }
        // Frequency is split big-endian, so 120 Hz gives byte 6 = 0x00 and byte 7 = 0x78. Q is
        // sent times ten, so Q 2.5 gives 25.
        eqs[4] = (byte) index;
        eqs[5] = (byte) ((byte) db & 0xFF);
        eqs[6] = (byte) ((short) freq >> 8 & 0xFF);
        eqs[7] = (byte) ((byte) freq & 0xFF);
        eqs[8] = (byte) (qValues[index] * 10);
        efb.textFrequency.setText(text);
        efb.qValueText.setText(String.format("%.1f", qValues[index]));
        efb.eqCurve.setDbs(dbs);
        efb.eqCurve.setFrequencys(frequencys);
        // The checksum is computed only after all other bytes are set; SingleModel.checkSum is
        // called with start index 1.
        eqs[9] = SingleModel.checkSum(eqs, 1);

        SingleModel.getInstance().getEqModes().get(index).setFreq(freq);
        SingleModel.getInstance().getEqModes().get(index).setGain((int) db);
        SendReceive.getInstance().sendData(eqs);
    }

    /**
     * Builds one packet per curve band with its factory frequency, gain byte 0x12 (18, i.e. 0 dB)
     * and Q byte 0x2A (42, i.e. Q 4.2), and sends the whole list in one call. It also writes the
     * frequency and Q into the model and 0 dB into the curve. frequencys1 has six entries, so the
     * curve must not hold more than six bands.
     */
    public void fatSend() { //出厂预设定频点
        float[] frequencys1 = {30,  39,  51, 66,   90,  120};

        List<byte[]> EQ = new ArrayList<>();
        for (int index = 0; index < efb.eqCurve.getFrequencys().length; index++) {
            byte[] itaByte = new byte[10];
            itaByte[0] = (byte) 0xEA;
            itaByte[1] = 0x0A;
            itaByte[2] = 0x03;
            itaByte[3] = 0x00;
            itaByte[4] = (byte) index;
            itaByte[5] = 0x12;
            ULog.w(TAG, "ss==========" + frequencys1[index]);
            itaByte[6] = (byte) ((int) frequencys1[index] >> 8 & 0xFF);
            itaByte[7] = (byte) ((int) frequencys1[index] & 0xFF);
            itaByte[8] = 0x2A;
            itaByte[9] = SingleModel.checkSum(itaByte, 1);
            efb.eqCurve.getFrequencys()[index] = frequencys1[index];
            SingleModel.getInstance().getEqModes().get(index).setFreq(frequencys1[index]);
            SingleModel.getInstance().getEqModes().get(index).setQvalue(4.2F);
            efb.eqCurve.getDbs()[index] = 0;
            efb.eqCurve.getqValues()[index] = 4.2F;
            EQ.add(itaByte);
        }
        for (int index = 0; index < 6; index++) {
            efb.eqCurve.setFrequencys(frequencys1);
            efb.eqCurve.setDbs(efb.eqCurve.getDbs());
            efb.eqCurve.setqValues(efb.eqCurve.getqValues());
        }
        SendReceive.getInstance().sendData(EQ);
    }

    /**
     * 预设点击事件
     */
    @Override
    public void onPreset() {
        // When called off the main thread, the update is posted to the main looper, because
        // presetEQ changes views.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            presetEQ();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    presetEQ();
                }
            });
        }
    }


    /**
     * 自定义q、gain、freq设置完毕后的回调方法
     *
     * @param freq  频率
     * @param gain  增益
     * @param qFreq Q值
     */
    @Override
    public void onFreqQGainChanged(float freq, float gain, float qFreq) {
        // The dialog gain is in dB: the model stores gain + 18 (-6 gives 12) while the curve takes
        // the dB value directly. The buttons are then re-placed from the model, and the qIndex
        // band is sent using the same packet layout as setDbFrequency.
        SingleModel.getInstance().getEqModes().get(qIndex).setFreq(freq);
        SingleModel.getInstance().getEqModes().get(qIndex).setQvalue(qFreq);
        SingleModel.getInstance().getEqModes().get(qIndex).setGain((int) gain+18);
        efb.eqCurve.getFrequencys()[qIndex] = freq;
        efb.eqCurve.getDbs()[qIndex] = gain;
        efb.eqCurve.getqValues()[qIndex] = qFreq;
        efb.eqCurve.setFrequencys(efb.eqCurve.getFrequencys());
        efb.eqCurve.setDbs(efb.eqCurve.getDbs());
        efb.eqCurve.setqValues(efb.eqCurve.getqValues());
        efb.qValueText.setText(String.format("%.1f", qFreq));
        // These labels show the raw float text, e.g. "63.0", not the kHz and dB formats used
        // elsewhere.
        efb.textFrequency.setText(String.valueOf(freq));
        efb.textDb.setText(String.valueOf(gain));
        resetTouchBt();
        eqs[4] = (byte) qIndex;
        eqs[5] = (byte) ((byte) (gain+18) & 0xFF);
        eqs[6] = (byte) ((short) freq >> 8 & 0xFF);
        eqs[7] = (byte) ((byte) freq & 0xFF);
        eqs[8] = (byte) (qFreq * 10);
        eqs[9] = SingleModel.checkSum(eqs, 1);
        SendReceive.getInstance().sendData(eqs);
        ULog.w(TAG, "onFreqQGainChanged=============" + gain);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 gives 13.75 + 0.5, which truncates to 14
     * px.
     */
    private int dp2px(float dp) {
        return (int) (dp * density + 0.5);
    }
}
