/*
 * Base activity for screens that extend it. It makes the window fullscreen and adds the instance
 * to ActivityCollector on create, then removes it on destroy, so the collector's list tracks the
 * live screens. It also offers a check that every given runtime permission is granted.
 */
package com.fennorix.xjy.autoeq.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActivityCollector.addActivity(this);//把当前activity添加到集合中
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityCollector.removeActivity(this);//取消当前activity的管理
    }

    /**
     * Returns false at the first permission that is not granted, and true for an empty array.
     */
    public boolean permissionCheck(String[] permission) {
        for (int i = 0; i < permission.length; i++) {
            if (ActivityCompat.checkSelfPermission(this, permission[i])
                    != PackageManager.PERMISSION_GRANTED) {
                return false;//如果有没有允许的权限就返回false
            }
        }
        return true;//如果都授权了就返回true
    }
}
