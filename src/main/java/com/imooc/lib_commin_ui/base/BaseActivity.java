/*
 * Base activity that adds itself to AppManager when created and asks AppManager to finish it when
 * destroyed. It lights the status bar in onCreate. Its setContentView override gives the status
 * bar a colour and makes the layout fit system windows, unless a subclass sets
 * translucentStatusBar first. It also wraps the runtime permission request and check. Subclasses
 * must set translucentStatusBar before calling setContentView or initSystemBarTint, because both
 * read it when they run.
 */
package com.imooc.lib_commin_ui.base;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.imooc.lib_commin_ui.R;
import com.imooc.lib_commin_ui.config.AppManager;
import com.imooc.lib_commin_ui.utils.StatusBarUtil;

/**
 * describe：Activity的基类
 */
public abstract class BaseActivity extends FragmentActivity
{
    public boolean translucentStatusBar;//是否需要将状态栏排除
    public boolean isDarkStyle = false;//是否使用深色主题

    private View contentView;

    /**
     * Paging defaults for subclasses: 20 items per page, with the page index starting at 1.
     */
    public int pageSize = 20;
    public int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with finishActivity in onDestroy, so AppManager keeps each live activity only
        // between these two calls.
        AppManager.get().addActivity(this);
        StatusBarUtil.statusBarLightMode(this);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        // The colour is set before inflating, and only for the default non-translucent case.
        if (!translucentStatusBar) setStatusBar();//不需要将状态栏排除
        contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        // Fitting system windows pads the content below the status bar, so it is not drawn
        // underneath it.
        if (!translucentStatusBar) contentView.setFitsSystemWindows(true);
        super.setContentView(contentView);
    }

    /**设置状态栏颜色*/
    protected void setStatusBar() {
        // Paints the status bar white through the jaeger StatusBarUtil, passing 0 as its third
        // argument.
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
    }


    //申请权限之后的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

    }

    //申请权限
    public void requestPermission(int requestCode, String... permissions)
    {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    //判断有没有该权限
    public boolean hasPermission(String... permissions)
    {
        // Stops at the first permission that is not granted; an empty argument list returns true.
        for (String permission : permissions)
        {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
            {
                return false;
            }
        }
        return true;
    }


    /**统一管理Activity*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.get().finishActivity(this);
    }


    /**
     * Does nothing unless translucentStatusBar is set. On API 21 and up it lays content behind a
     * black status bar; on API 19 and 20 it makes both system bars translucent; below 19 nothing
     * changes.
     */
    protected void initSystemBarTint() {
        Window window = getWindow();
        if (translucentStatusBar) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.BLACK);
            } else if (Build.VERSION.SDK_INT >= 19) {//4.4-5.0
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

}
