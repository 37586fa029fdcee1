/*
 * Shows a form for a recipient's name, phone and address, where the address field is filled from a
 * picker dialog. Setup parses region.json from assets with Gson into a list of AddressBean trees
 * and hands that list to an AreaPickerView. It registers a callback that stores the chosen indexes
 * and writes the matching labels, joined by "-", into etAddress. Tapping etAddress reopens the
 * picker preselected with the last indexes, so addressBeans and selectedIndexes are shared between
 * init and the click handlers.
 */
package com.melveren.pianoclass_student.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.view.AreaPickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.AddressBean;

/**
 * 编辑收货地址页面
 */
public class ConfigAddressActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Parsed once in init, and the picker callback indexes into this same list, so its order must
     * match the list given to the picker.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Stays null until the picker first reports a choice.
     */
    private int[] selectedIndexes;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_all_address)
    EditText etAllAddress;

    /**
     * ButterKnife.bind must come before init, because init writes text into the bound views.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_address);
        ButterKnife.bind(this);
        init();
    }

    // Goes through the woven wrapper, which times onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConfigAddressActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    private void init(){
        toolbarTitle.setText("收货信息");
        tvRight.setText("保存");

        Gson gson = new Gson();
        // The TypeToken keeps the List<AddressBean> element type, which Gson cannot see from a
        // plain List class.
        addressBeans = gson.fromJson(getCityJson(), new TypeToken<List<AddressBean>>(){}.getType());
        areaPickerView = new AreaPickerView(ConfigAddressActivity.this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... ints) {
                selectedIndexes = ints;
                // Three indexes walk three levels: for {2,0,5}, the labels of entry 2, its child 0
                // and that child's child 5 are joined as "A-B-C". Any other length reads only the
                // first two indexes, so at least two are required.
                if(ints.length == 3){
                    etAddress.setText(addressBeans.get(ints[0]).getLabel() + "-" +
                            addressBeans.get(ints[0]).getChildren().get(ints[1]).getLabel() + "-" +
                            addressBeans.get(ints[0]).getChildren().get(ints[1]).getChildren().get(ints[2]).getLabel());
                }else{
                    etAddress.setText(addressBeans.get(ints[0]).getLabel() + "-" +
                            addressBeans.get(ints[0]).getChildren().get(ints[1]).getLabel());
                }
            }
        });
    }


    @OnClick(R.id.ll_back)
    public void onLlBackClicked() {
        finish();
    }

    @OnClick(R.id.et_address)
    public void onAddressClicked() {
        // Before the first choice this passes null.
        areaPickerView.setSelect(selectedIndexes);
        areaPickerView.show();
    }

    private String getCityJson(){
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        // try-with-resources closes the reader and the asset stream even when reading fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("region.json")))) {
            String line;
            // readLine drops the line breaks, so lines are joined directly, which JSON text
            // tolerates.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On IOException, whatever was read before the failure is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
    }

}
