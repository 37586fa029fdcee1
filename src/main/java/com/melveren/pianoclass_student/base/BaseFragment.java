/*
 * Base class for the app's fragments. It wires each fragment into EventBus and a network-callback
 * proxy, and keeps a lazy-loading visibility hook for ViewPager pages. Network results close the
 * progress dialog of the host activity, which must be a BaseActivity. Launch, status-bar and
 * click-debounce helpers mirror those in BaseActivity.
 */
package com.melveren.pianoclass_student.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.melveren.pianoclass_student.R;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;
import ysgq.yuehyf.com.communication.proxy.CallBackProxy;

/**
 * BaseFragment
 */
public abstract class BaseFragment extends Fragment implements
        View.OnClickListener , RetrofitCallBack {

    protected CallBackProxy mcallpolicy;
    private long lastTime_base;
    /**
     * Set true in onResume and false in onPause.
     */
    protected boolean dialogResurm = true;

    /** 当前是否可见*/
    private boolean isFragmentVisible;
    public Activity context;
    public MyApplication application;


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The attached activity is stored here and returned by getContext, which therefore returns
        // null before onAttach.
        this.context = context;
        application = (MyApplication) context.getApplication();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //判断是否viewpager的显示页
        if (getUserVisibleHint()) {
            //进行懒加载
            onVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 设置Menu有效
        setHasOptionsMenu(true);
        mcallpolicy = new CallBackProxy();
        //初始化isFragment值
        isFragmentVisible = false;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseMemory();
    }

    @Override
    public void onDestroy() {
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        mcallpolicy.unRegisterCallback();
        super.onDestroy();
    }

    /**
     * 释放内存
     */
    public void releaseMemory() {
        System.gc();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 查找相应id的控件
     */
    public View findViewById(int id) {
        // Only valid while the view exists, between onCreateView and onDestroyView.
        return getView().findViewById(id);
    }



    /**
     * 显示Activity
     */
    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    /**
     * 显示Activity
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示Activity
     */
    public void openActivity(String action) {
        openActivity(action, null);
    }

    /**
     * 显示Activity
     */
    public void openActivity(String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示Activity
     */
    public void openActivityResult(Class<?> clazz, Bundle bundle,
                                   int requestCode) {
        Intent intent = new Intent(getContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        dialogResurm = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        dialogResurm = false;
    }

    // 请求失败时回调
    @Override
    public void OnFailed(int code, String desString) {
        // The cast requires a BaseActivity host. Unlike BaseActivity, a 401 here only posts the
        // "401" event and does not finish anything.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            activity.stopProgressDialog();
        if (code == 401) {
                EventBus.getDefault().post("401");
        }
    }

    // 请求结束后回调
    @Override
    public void OnSuccess(HttpUrl url, Object baseBean) {
        // A failed cast is caught and printed here; OnFailed and OnOtherException do not catch it.
        try {
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null)
                activity.stopProgressDialog();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void OnOtherException(int code, String desString) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null)
            activity.stopProgressDialog();
    }

    /**
     * Debounce: true only if at least 1000 ms have passed since the last accepted click in this
     * fragment.
     */
    protected boolean onBaseClicked() {
        long time = System.currentTimeMillis();
        if (time - lastTime_base < 1000) {
            return false;
        }
        lastTime_base = time;
        return true;
    }

    //设置状态栏样式和背景色
    public void initStatusBar(ViewGroup view,boolean show) {
        // show=true gives dark icons on a gray_bg bar; false gives light icons on an orange bar.
        // The top padding matches the status-bar height on any Android version.
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (show) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(getResources().getColor(R.color.gray_bg));
            }else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(getResources().getColor(R.color.orange));
            }

        }
        view.setPadding(0,getStatusBarHeight(),0,0);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 懒加载的方式
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visible hint fires onVisibleChange(true); a hidden hint fires false only if the
        // page was marked visible, so repeated hidden hints fire nothing.
        if (isVisibleToUser) {
            onVisibleChange(true);
            isFragmentVisible = true;
        }else{
            if (isFragmentVisible) {
                onVisibleChange(false);
                isFragmentVisible = false;
            }
        }
    }
    protected void onVisibleChange(boolean addIstener){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String falg){
    }

}
