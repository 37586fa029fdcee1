/*
 * Binds server rows for the picker. Each row shows its name, a check mark when its URL equals
 * selectUrl, and a (当前) suffix when it equals GlobalUtils.baseUrl. Only the LOCAL_ENV row shows an
 * editable URL field. Edits reach currentLocalText and isCustom through one shared TextWatcher,
 * and the dialog reads them back through getEditString and isCustom.
 */
package com.melveren.pianoclass_student.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_student.base.ui.ViewHolder;
import com.melveren.pianoclass_student.bean.ServiceBean;

import java.util.List;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class ChangeServiceAdapter extends CommonRecyclerAdapter<ServiceBean> {


    /**
     * Compared with equals against each row URL, so it must not be null; the dialog sets it.
     */
    public String selectUrl = "";
    public String currentLocalText = "";
    /**
     * Set by typing or by clicking the local row, and cleared by the dialog when another row is
     * clicked. While false, binding resets the field to the stored URL.
     */
    public boolean isCustom = false;

    public ChangeServiceAdapter(Context context, List<ServiceBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Trimmed so stray spaces around a typed URL are dropped.
     */
    public String getEditString() {
        return currentLocalText.trim();
    }

    @Override
    public void convert(ViewHolder helper, int position) {
        super.convert(helper, position);
    }

    @Override
    public void convert(ViewHolder holder, ServiceBean bean) {
        EditText et = (EditText) holder.getView(R.id.local_edit);
        // Holders are recycled, so the watcher is detached before setText. Otherwise binding would
        // fire afterTextChanged, set isCustom and overwrite currentLocalText.
        et.removeTextChangedListener(textWatcher);
        if (selectUrl.equals(bean.getServiceUrl())) {
            holder.setViewVisibility(R.id.iv_check_url,View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.iv_check_url,View.GONE);
        }
        String serviceName = bean.getServiceName();
        if (GlobalUtils.baseUrl.equals(bean.getServiceUrl())) {
            serviceName = serviceName + " (当前)";
        }
        if (bean.getServiceName().equals(ServiceBean.LOCAL_ENV)) {
            // The local row shows the stored URL until the user types. Typed text is kept
            // when the list refreshes, for example after a row click.
            if (!isCustom) {
                currentLocalText = bean.getServiceUrl();
            }
            et.setText(currentLocalText);
            holder.setViewVisibility(R.id.local_edit,View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.local_edit,View.GONE);
        }
        holder.setText(R.id.tv_service_name, serviceName);
        et.addTextChangedListener(textWatcher);
    }

    /**
     * A single instance shared by every row, which is why removal by reference in convert works.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            isCustom = true;
            currentLocalText = s.toString();
        }
    };
}
