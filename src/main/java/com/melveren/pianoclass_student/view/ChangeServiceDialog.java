/*
 * Lets the user pick the API base URL and an optional H5 host from a bottom sheet. onCreateView
 * inflates the layout, restores the H5 checkbox and text from SharedPreferences and wires the
 * confirm button. onActivityCreated runs after it and builds the six server rows and the adapter.
 * Confirm takes the typed URL when the adapter's isCustom flag is set, otherwise the selected row.
 * It then writes the URL to GlobalUtils.baseUrl and the cache through APIManager, saves the H5
 * settings, notifies the callback and dismisses.
 */
package com.melveren.pianoclass_student.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.bean.ServiceBean;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class ChangeServiceDialog extends BottomSheetDialogFragment {

    private final List<ServiceBean> mServiceBeans = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ChangeServiceAdapter mServiceAdapter;
    private TextView tvConfirm;
    private ChangeServiceDialogCallBack mDialogCallBack;
    private CheckBox cb_customh5url;
    private EditText et_customh5url;

    public void setDialogCallBack(ChangeServiceDialogCallBack callBack) {
        mDialogCallBack = callBack;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mRecyclerView is already found when buildData uses it.
        buildData();
    }

    private void buildData() {
        ServiceBean bean;

        bean = new ServiceBean();
        // The first row shows the cached custom URL, or APIManager.CUSTOM_API_URL when nothing
        // non-empty is cached.
        if (SharedPreferencesUtils.getString("cache_custom_url") == null || SharedPreferencesUtils.getString("cache_custom_url").isEmpty()) {
            bean.setServiceUrl(APIManager.CUSTOM_API_URL);
            mServiceBeans.add(bean);
        } else {
            bean.setServiceUrl(SharedPreferencesUtils.getString("cache_custom_url"));
            mServiceBeans.add(bean);
        }

        // The remaining rows are fixed hosts. Two differ only by scheme, and the adapter compares
        // whole strings, so they count as separate choices.
        bean = new ServiceBean();
        bean.setServiceUrl("https://api-test11.service.example");
        mServiceBeans.add(bean);

        bean = new ServiceBean();
        bean.setServiceUrl("http://203.0.113.39");
        mServiceBeans.add(bean);

        bean = new ServiceBean();
        bean.setServiceUrl("https://prodapi.service.example");
        mServiceBeans.add(bean);

        bean = new ServiceBean();
        bean.setServiceUrl("http://api-pre.service.example");
        mServiceBeans.add(bean);

        bean = new ServiceBean();
        bean.setServiceUrl("https://api-pre.service.example");
        mServiceBeans.add(bean);

        mServiceAdapter = new ChangeServiceAdapter(getContext(), mServiceBeans, R.layout.item_change_service);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Preselects the current base URL; if it matches no row, no check mark is shown.
        mServiceAdapter.selectUrl = GlobalUtils.baseUrl;

        mRecyclerView.setAdapter(mServiceAdapter);

        mServiceAdapter.setOnItemClickListener(position -> {
            mServiceAdapter.selectUrl = mServiceBeans.get(position).getServiceUrl();
            // Only a row named ServiceBean.LOCAL_ENV sets isCustom, so picking any other row makes
            // confirm ignore typed text. The full refresh moves the check mark.
            mServiceAdapter.isCustom = ServiceBean.LOCAL_ENV.equals(mServiceBeans.get(position).getServiceName());
            mServiceAdapter.notifyDataSetChanged();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_change_service, container, false);
        mRecyclerView = contentView.findViewById(R.id.rv_change_service);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        cb_customh5url = contentView.findViewById(R.id.cb_customh5url);
        et_customh5url = contentView.findViewById(R.id.et_customh5url);

        // The checkbox keeps its layout state unless the cached flag is true.
        if (SharedPreferencesUtils.getBoolean("cache_h5url_type",false)) {
            cb_customh5url.setChecked(true);
        }
        et_customh5url.setText(SharedPreferencesUtils.getString("cache_custom_h5url", "http://192.168.1.75:8081/teach/"));

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果是自定义服务器，那么请求地址使用输入框
                if (mServiceAdapter.isCustom) {
                    APIManager.CUSTOM_API_URL = mServiceAdapter.getEditString();
                    mServiceAdapter.selectUrl = APIManager.CUSTOM_API_URL;
                    GlobalUtils.baseUrl = APIManager.CUSTOM_API_URL;
                } else if (!GlobalUtils.baseUrl.equals(mServiceAdapter.selectUrl)) {
                    GlobalUtils.baseUrl = mServiceAdapter.selectUrl;
                }
                // Saved on every confirm, even when the URL did not change.
                APIManager.saveUrlTypeToCache(GlobalUtils.baseUrl);

                // The H5 host is written only when checked. Unchecking clears the cached flag.
                if (cb_customh5url.isChecked()) {
                    APIManager.H5_HOST = et_customh5url.getText().toString();
                    APIManager.saveH5UrlTypeToCache(APIManager.H5_HOST, true);
                } else {
                    // H5_HOST is left unchanged here, but the field text is still cached with the
                    // false flag.
                    APIManager.saveH5UrlTypeToCache(et_customh5url.getText().toString(), false);
                }

                // For a custom entry, selectUrl already equals the typed URL, set in the first
                // branch above.
                if (mDialogCallBack != null)
                    mDialogCallBack.startChangeService(mServiceAdapter.selectUrl);
                // The state-loss variant avoids an exception if the host's state was already
                // saved.
                dismissAllowingStateLoss();
            }
        });
        return contentView;
    }

    /**
     * Called after the globals and cache are updated, with the chosen URL.
     */
    public interface ChangeServiceDialogCallBack {
        void startChangeService(String url);
    }
}
