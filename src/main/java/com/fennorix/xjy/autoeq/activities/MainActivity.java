/*
 * Hosts the volume, EQ, auto EQ and cross-over fragments in frameMain; showTab creates each one on
 * first use and afterwards only hides or shows it. onCreate registers this activity with the
 * SendReceive singleton as its disconnect and restart listener and marks the main screen active;
 * onDiscontent and restart clear that mark and unwind the activity stack on the main thread. The
 * screen is kept on only while resumed. showErrorDialog can send a fixed command frame whose last
 * byte is refreshed with SingleModel.checkSum before each send.
 */
package com.fennorix.xjy.autoeq.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.bleSendReceive.SendReceive;
import com.fennorix.xjy.autoeq.databinding.MainActivityBinding;
import com.fennorix.xjy.autoeq.fragments.AutoEQFragment;
import com.fennorix.xjy.autoeq.fragments.CrossOverFragment;
import com.fennorix.xjy.autoeq.fragments.EQFragment;
import com.fennorix.xjy.autoeq.fragments.VOLFragment;
import com.fennorix.xjy.autoeq.handlers.MainActivityHandler;
import com.fennorix.xjy.autoeq.interfaces.BleDiscontent;
import com.fennorix.xjy.autoeq.interfaces.OnReStartApp;
import com.fennorix.xjy.autoeq.models.SingleModel;
import com.fennorix.xjy.autoeq.utils.ConnectDialog;

import java.util.List;

/**
 * Main page that switches between the volume, EQ, auto EQ and cross-over tabs.
 */
public class MainActivity extends BaseActivity implements BleDiscontent.OnBleDiscontent, OnReStartApp.OnReStart {
    /**
     * Index 0 is the volume tab in showTab's switch.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Each fragment field stays null until its tab is first shown; showTab adds a fragment only
     * while its field is null, so no tab is added twice.
     */
    public CrossOverFragment crossOverFragment;
    public AutoEQFragment autoEqFragment;
    public VOLFragment volumeFragment;
    public EQFragment eqFragment;
    public MainActivityBinding binding;
    public AlertDialog alertDialog;
    public MainActivityHandler handler;
    /**
     * Shared frame; byte 5 is overwritten with the checksum each time OK is pressed, so the other
     * bytes must already be set by then.
     */
    public final byte[] command = {-22, 6, 7, 0, 0, 0};


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        binding.setCurrentTabName(getString(R.string.volume));
        handler = new MainActivityHandler();
        binding.setHandler(handler);

        SendReceive.getInstance().setOnBleDiscontent(this);
        SendReceive.getInstance().setOnRestartApp(this);
        // onDiscontent and restart set this back to false before closing the screen.
        SendReceive.getInstance().setMainActivity(true);
        //注册返回键处理
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back acts exactly like a tap on the home button, so the handler decides how the
                // screen is left.
                handler.onClick(binding.homeBt);
            }
        });
        showTab(INITIAL_PAGE);

    }

    /**
     * Finishes every activity that ActivityCollector tracks, this one included, except
     * ProductListActivity, so the device list is what remains.
     */
    public static void finishAllExceptProductList() {
        List<BaseActivity> activities = ActivityCollector.getActivities();
        for (BaseActivity activity : activities) {
            if (!(activity instanceof ProductListActivity)) {
                activity.finish();
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Closes the handler's dialogs so that none stays attached to a destroyed window.
            handler.dismissDialog();
            handler.resetDismissDialog();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with onResume: the screen stays on only while this activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The shared ConnectDialog is closed whenever this screen becomes visible.
        ConnectDialog.getInstance().dismiss();
    }

    /**
     * The link is lost: back to the device list from wherever the app is.
     */
    @Override
    public final void onDiscontent(String name) {
        // Posted to the main looper so the dialog and activity calls run on the UI thread,
        // whichever thread SendReceive calls from.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectDialog.getInstance().dismiss();
                SendReceive.getInstance().setMainActivity(false);
                finishAllExceptProductList();
            }
        });
    }

    /**
     * The device restored its factory settings: the app starts again at its start screen.
     */
    @Override
    public final void restart() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SendReceive.getInstance().setMainActivity(false);
                for (BaseActivity activity : ActivityCollector.getActivities()) {
                    activity.finish();
                }
                // StartActivity is started from this activity after the finish calls, which only
                // schedule destruction.
                startActivity(new Intent(MainActivity.this, StartActivity.class));
            }
        });
    }

    public final void showErrorDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(getString(R.string.auto_eq_error));
        // OK stops the auto-EQ run (value 0 in the auto-EQ command)
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The checksum is recomputed before every send and written into the last byte of
                // the frame.
                command[5] = SingleModel.checkSum(command, 1);
                SendReceive.getInstance().sendData(command);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        Window window = alert.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xff323538));
        //如果没显示，直接显示
        if (!alert.isShowing()) {
            alert.show();
        }

    }

    /**
     * Hides every fragment created so far and shows the one for index, all in a single
     * transaction; an index outside 0-3 leaves all of them hidden but still commits. It must run
     * before state is saved, because commit then throws IllegalStateException.
     */
    public final void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        //初始化界面状态
        {
            //隐藏音量控制界面
            if (volumeFragment != null) {
                transaction.hide(volumeFragment);
            }
            //隐藏CrossOver界面
            if (crossOverFragment != null) {
                transaction.hide(crossOverFragment);
            }
            //隐藏EQ界面
            if (eqFragment != null) {
                transaction.hide(eqFragment);
            }
            //隐藏AutoEq界面
            if (autoEqFragment != null) {
                transaction.hide(autoEqFragment);
            }
        }
        //显示打开的界面
        switch (index) {
            case 0: {
                //如果音量界面没有创建则创建Fragment
                if (volumeFragment == null) {
                    volumeFragment = new VOLFragment();
                    // Added to frameMain without a tag, so the field is the only reference showTab
                    // keeps to it.
                    transaction.add(binding.frameMain.getId(), volumeFragment, null);
                }
                transaction.show(volumeFragment);
                binding.setCurrentTabName(getString(R.string.volume));
            }
            break;
            case 1: {
                if (eqFragment == null) {
                    eqFragment = new EQFragment();
                    transaction.add(binding.frameMain.getId(), eqFragment, null);
                }
                transaction.show(eqFragment);
                binding.setCurrentTabName(getString(R.string.eq));
            }
            break;
            case 2: {
                if (autoEqFragment == null) {
                    autoEqFragment = new AutoEQFragment();
                    transaction.add(binding.frameMain.getId(), autoEqFragment, null);
                }
                transaction.show(autoEqFragment);

                binding.setCurrentTabName(getString(R.string.auto_eq));
            }
            break;
            case 3: {
                if (crossOverFragment == null) {
                    crossOverFragment = new CrossOverFragment();
                    transaction.add(binding.frameMain.getId(), crossOverFragment, null);
                }
                transaction.show(crossOverFragment);
                binding.setCurrentTabName(getString(R.string.cross_over));
            }
            break;
        }
        //提交事务
        transaction.commit();
    }
}
