package com.melveren.pianoclass_student.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.AddressBean;

/**
 * A bottom dialog for picking a province, a city and (where the city has them) a district, side
 * by side. When the last level is picked, the callback gets the indexes of the picks in the
 * address tree and the dialog closes.
 */
public class AreaPickerView extends Dialog {

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    private final List<AddressBean> addressBeans;
    private final ListView provinces;
    private final ListView cities;
    private final ListView areas;
    private AreaPickerViewCallback callback;
    private int province = -1;
    private int city = -1;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans == null ? new ArrayList<>() : addressBeans;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(0xFFFFFFFF);
        provinces = new ListView(context);
        cities = new ListView(context);
        areas = new ListView(context);
        int height = (int) (300 * context.getResources().getDisplayMetrics().density);
        for (ListView list : new ListView[]{provinces, cities, areas}) {
            root.addView(list, new LinearLayout.LayoutParams(0, height, 1));
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        List<String> names = new ArrayList<>();
        for (AddressBean bean : this.addressBeans) {
            names.add(bean.getLabel());
        }
        provinces.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        provinces.setOnItemClickListener((parent, view, position, id) -> showCities(position));
        cities.setOnItemClickListener((parent, view, position, id) -> showAreas(position));
        areas.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.callback(province, city, position);
            }
            dismiss();
        });
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        this.callback = callback;
    }

    /** Opens on an earlier pick (the indexes the callback gave), or on nothing picked. */
    public void setSelect(int... value) {
        if (value == null || value.length < 2) {
            return;
        }
        showCities(value[0]);
        provinces.setSelection(value[0]);
        if (value.length > 2) {
            showAreas(value[1]);
            cities.setSelection(value[1]);
            areas.setSelection(value[2]);
        }
    }

    private void showCities(int position) {
        province = position;
        city = -1;
        List<String> names = new ArrayList<>();
        List<AddressBean.CityBean> children = addressBeans.get(position).getChildren();
        if (children != null) {
            for (AddressBean.CityBean bean : children) {
                names.add(bean.getLabel());
            }
        }
        cities.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        areas.setAdapter(null);
    }

    private void showAreas(int position) {
        city = position;
        AddressBean.CityBean cityBean = addressBeans.get(province).getChildren().get(position);
        if (cityBean.getChildren() == null || cityBean.getChildren().isEmpty()) {
            // A city without districts ends the pick at two levels.
            if (callback != null) {
                callback.callback(province, city);
            }
            dismiss();
            return;
        }
        List<String> names = new ArrayList<>();
        for (AddressBean.CityBean.AreaBean bean : cityBean.getChildren()) {
            names.add(bean.getLabel());
        }
        areas.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
