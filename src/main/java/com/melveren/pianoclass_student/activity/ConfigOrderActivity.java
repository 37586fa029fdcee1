/*
 * Shows an order form for one product passed in by Intent extras, together with the buyer's name
 * and phone, and submits it as a bill request. init reads the goods extras and picks the amount to
 * pay into payPrice: goodsPrice if present, otherwise price. It then fills the price, buyer and
 * cover image views. Tapping tv_config posts a JSON body built from these fields through
 * RetrofitUtils.addBill. A GsonSimpleBean reply in OnSuccess opens PayActivity with the returned
 * resultData, payPrice and goodsName, and the activity finishes itself when the "weixin_pay" main
 * event arrives.
 */
package com.melveren.pianoclass_student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.ImageLoadoptions;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 填写订单页
 */
public class ConfigOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_product_color)
    TextView tvProductColor;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_reality_price)
    TextView tvRealityPrice;
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.tv_config_price)
    TextView tvConfigPrice;
    @BindView(R.id.tv_config_count)
    TextView tvConfigCount;
    @BindView(R.id.tv_inset_msg)
    TextView tvInsetMsg;

    /**
     * name and phone are read in init and reused in the request map, so init must run before any
     * submit.
     */
    private String name;
    private String phone;
    /**
     * Prices arrive as strings. payPrice is whichever of goodsPrice or price applies, and it is
     * sent both as payedAmount and to PayActivity.
     */
    private String goodsId, cover, price,goodsPrice,goodsName,goodsType,payPrice;

    /**
     * Views are bound before init because init writes into them.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configorder);
        ButterKnife.bind(this);
        init();
    }

    // Goes through the woven wrapper, which times onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ConfigOrderActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    private void init() {
        toolbarTitle.setText("填写订单");

        Intent intent = getIntent();
        // A missing extra comes back as null.
        goodsId = intent.getStringExtra("goodsId");
        cover = intent.getStringExtra("cover");
        price = intent.getStringExtra("price");
        goodsPrice = intent.getStringExtra("goodsPrice");
        goodsName = intent.getStringExtra("goodsName");
        goodsType = intent.getStringExtra("goodsType");

        tvProductName.setText(goodsName);
        // An empty or missing goodsPrice means no discount: price "199" shows a "￥0" discount and
        // "￥199" to pay, and sets payPrice to "199".
        if(TextUtils.isEmpty(goodsPrice)){
            tvDiscountPrice.setText("￥0");
            tvRealityPrice.setText("￥" + price);
            tvConfigPrice.setText("￥" + price);
            payPrice = price;
        }else{
            // Otherwise the discount is price minus goodsPrice to two decimals, so price "199" and
            // goodsPrice "159.5" give "￥39.50". Both values must parse as doubles, or
            // Double.valueOf throws.
            tvDiscountPrice.setText("￥" + String.format("%.2f", (Double.valueOf(price) - Double.valueOf(goodsPrice))));
            tvRealityPrice.setText("￥" + goodsPrice);
            tvConfigPrice.setText("￥" + goodsPrice);
            payPrice = goodsPrice;
        }
        tvProductPrice.setText("￥" + price);

        // Hides the insert message row and shows the name and phone rows.
        tvInsetMsg.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        tvPhone.setVisibility(View.VISIBLE);

        // phone comes from shared preferences under the key "phone", and name comes from the
        // application's user info.
        phone = SharedPreferencesUtils.getString("phone");
        name = application.getUserInfoData().getNiceng();

        tvName.setText(name);
        tvPhone.setText(phone);

        ImageLoader.getInstance().displayImage(cover, ivPic, ImageLoadoptions.getFangOptions());
    }


    @OnClick({R.id.ll_back, R.id.tv_fapiao_type, R.id.tv_config, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All four clickable ids share this handler, and the binding passes the clicked view
            // so its id selects the branch.
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_address:
                ToastUtils.showToast(mContext, "暂时不支持修改收货人信息");
                break;
            case R.id.tv_fapiao_type:
                break;
            case R.id.tv_config:
                // goodsNum, orderType and payType are fixed numbers, and payWay is the string "3".
                // price is the list price, and payedAmount is the amount after any discount.
                Map<String, Object> map = new HashMap<>();
                map.put("branchId", GlobalUtils.branchId);
                map.put("buyerPhone", phone);
                map.put("goodsId", goodsId);
                map.put("goodsNum", 1);
                map.put("orderType", 1);
                map.put("payType", 1);
                map.put("payWay", "3");
                map.put("payedAmount", payPrice);
                map.put("price", price);
                map.put("userId", GlobalUtils.uid);
                map.put("userName", name);
                // The request is queued asynchronously, with a callback that mcallpolicy builds
                // for this activity.
                RetrofitUtils.getInstance().addBill(RetrofitUtils.getJsonRequestBody(map))
                        .enqueue(mcallpolicy.getCallbackInstance(ConfigOrderActivity.this));
                break;
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        // The base handling runs first. Only a GsonSimpleBean reply opens PayActivity, and other
        // reply types do nothing more here.
        if (o instanceof GsonSimpleBean) {
            GsonSimpleBean gsonSimpleBean = (GsonSimpleBean) o;
            String result = gsonSimpleBean.getResultData();
            Intent intent = new Intent(mContext, PayActivity.class);
            intent.putExtra("resultData", result);
            intent.putExtra("payedAmount",payPrice);
            intent.putExtra("goodsName",goodsName);
            startActivity(intent);
        }
    }

    @Override
    public void OnFailed(int code, String Message) {
        super.OnFailed(code, Message);
    }

    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        // The constant is on the left, so a null event is ignored rather than throwing.
        if("weixin_pay".equals(event)){
            finish();
        }
    }
}
