package com.fennorix.xjy.autoeq.activities;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.b;

import com.fennorix.xjy.autoeq.R;

import java.io.PrintWriter;
import java.util.ArrayList;

import unnamed.ActivityStack;
import unnamed.AppState;
import unnamed.BackPressHandler;
import unnamed.BaseVolumeFragment;
import unnamed.BindingUtil;
import unnamed.BleConnection;
import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.ConnectionManager;
import unnamed.ConnectionMonitor;
import unnamed.CrossOverFragment;
import unnamed.DialogHolder;
import unnamed.EqPresenter;
import unnamed.EqualizerCallback;
import unnamed.FragmentHost;
import unnamed.FragmentRegistry;
import unnamed.FragmentTransactionRecord;
import unnamed.LogcatWriter;
import unnamed.MainActivityBinding;
import unnamed.MainThreadTask;
import unnamed.SplVolumeFragment;
import unnamed.StandByFragment;
import unnamed.StateChecks;
import unnamed.UiComponent;
import unnamed.VolumeFragment;

/**
 * Main page that switches between the volume, EQ, auto EQ, cross-over and stand-by tabs.
 */
public class MainActivity extends UiComponent implements BleConnection {
    public static final int INITIAL_PAGE = 0;
    public CrossOverFragment crossOverFragment;
    public EqualizerCallback autoEqFragment;
    public StandByFragment standByFragment;
    public BaseVolumeFragment volumeFragment;
    public EqPresenter eqFragment;
    public MainActivityBinding binding;
    public AlertDialog alertDialog;
    public DialogHolder dialogHolder;
    public final byte[] command = {-22, 6, 7, 0, 0, 0};


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MainActivityBinding) BindingUtil.bindContentView(this, R.layout.main_activity);
        binding.setTitle(getString(R.string.volume));
        binding.mainState = AppState.getInstance().mainState;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(44);
        binding.requestRebind();
        DialogHolder holder = new DialogHolder(5);
        holder.command = new byte[]{-22, 5, -85, 0, 0};
        dialogHolder = holder;
        binding.dialogHolder = holder;
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(21);
        binding.requestRebind();

        ConnectionManager.getInstance().connectionListener = this;
        ConnectionManager.getInstance().mainPage = this;
        //注册返回键处理
        BackPressHandler backPressHandler = new BackPressHandler(MainActivity.this);
        b dispatcher = j();
        dispatcher.b(backPressHandler);
        showTab(INITIAL_PAGE);

    }

    public static void finishAllExceptProductList() {
        ArrayList<UiComponent> activities = ActivityStack.activities;
        for (UiComponent activity : activities) {
            if (!(activity instanceof ProductListActivity)) {
                activity.finish();
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (dialogHolder != null) {
            AlertDialog dialog = (AlertDialog) dialogHolder.dialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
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
        ConnectionMonitor.getInstance().check();
    }

    @Override
    public final void onConnectionStateChanged() {
        new Handler(Looper.getMainLooper()).post(new MainThreadTask(2));
    }

    public final void showErrorDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(getString(R.string.auto_eq_error));
        ConfirmClickListener confirmListener = new ConfirmClickListener(0);
        confirmListener.activity = this;
        builder.setPositiveButton(getString(R.string.ok), confirmListener);
        builder.setNegativeButton(getString(R.string.cancel), new CancelClickListener(0));
        AlertDialog alert = builder.create();
        Window window = alert.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xff323538));
        //如果没显示，直接显示
        if (!alert.isShowing()) {
            alert.show();
        }

    }

    public final void showTab(int index) {
        FragmentRegistry fragmentManager = ((FragmentHost) fragmentController.hostCallback).fragmentRegistry;
        FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);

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
            //隐藏StandBy界面
            if (standByFragment != null) {
                transaction.hide(standByFragment);
            }
        }
        //显示打开的界面
        switch (index) {
            case 0: {
                //如果音量界面没有创建则创建Fragment
                if (volumeFragment == null) {
                    if (!AppState.getInstance().deviceName.toUpperCase().startsWith("SPL")) {
                        volumeFragment = new VolumeFragment();
                        transaction.add(binding.container.getId(), volumeFragment, null);
                    } else {
                        volumeFragment = new SplVolumeFragment();
                        transaction.add(binding.container.getId(), volumeFragment, null);
                    }
                }
                transaction.show(volumeFragment);
                binding.setTitle(getString(R.string.volume));
            }
            break;
            case 1: {
                if (eqFragment == null) {
                    eqFragment = new EqPresenter();
                    transaction.add(binding.container.getId(), eqFragment, null);
                }
                transaction.show(eqFragment);
                binding.setTitle(getString(R.string.eq));
            }
            break;
            case 2: {
                if (autoEqFragment == null) {
                    autoEqFragment = new EqualizerCallback();
                    transaction.add(binding.container.getId(), autoEqFragment, null);
                }
                transaction.show(autoEqFragment);

                binding.setTitle(getString(R.string.auto_eq));
            }
            break;
            case 3: {
                if (crossOverFragment == null) {
                    crossOverFragment = new CrossOverFragment();
                    transaction.add(binding.container.getId(), crossOverFragment, null);
                }
                transaction.show(crossOverFragment);
                binding.setTitle(getString(R.string.cross_over));
            }
            break;
            case 4: {
                if (standByFragment == null) {
                    standByFragment = new StandByFragment();
                    transaction.add(binding.container.getId(), standByFragment, null);
                }
                transaction.show(standByFragment);
                binding.setTitle(getString(R.string.stand_by));
            }
            break;
        }
        //提交事务
        if (!transaction.committed) {
            if (FragmentRegistry.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "Commit: " + transaction);
                LogcatWriter logWriter = new LogcatWriter();
                PrintWriter writer = new PrintWriter(logWriter);
                transaction.dump("  ", writer, true);
                writer.close();
            }
            transaction.committed = true;
            if (transaction.addToBackStack) {
                transaction.index = transaction.manager.backStackIndex.getAndIncrement();
            } else {
                transaction.index = -1;
            }
            FragmentRegistry manager = transaction.manager;
            if (manager.host == null) {
                if (manager.destroyed) {
                    StateChecks.fail("FragmentManager has been destroyed");
                    return;
                }
                StateChecks.fail("FragmentManager has not been attached to a host.");
                return;
            }
            if (!manager.stateSaved && !manager.stopped) {
                synchronized (manager.pendingActions) {
                    if (manager.host == null) {
                        throw new IllegalStateException("Activity has been destroyed");
                    }
                    manager.pendingActions.add(transaction);
                    manager.scheduleCommit();
                }
                return;
            }
            StateChecks.fail("Can not perform this action after onSaveInstanceState");
            return;
        }
        StateChecks.fail("commit already called");
    }
}
