package com.melveren.pianoclass_student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;
import com.melveren.pianoclass_student.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonPayBillBean;
import ysgq.yuehyf.com.communication.entry.OrderBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Pays an order that has been placed: "resultData" is the order's id, "payedAmount" and
 * "goodsName" what is shown. The user picks WeChat (pay way 2) or Alipay (3) and pays; the server
 * answers with the order's payment parameters, which go to WeChat. WeChat reports the outcome to
 * WXPayEntryActivity; when the payment can't be handed to a payment app (no WeChat on the phone,
 * no Alipay client in the app) that screen is opened with the error code, and it shows the order as
 * the server has it.
 */
public class PayActivity extends BaseActivity {

    private static final String WAY_WEIXIN = "2";
    private static final String WAY_ALIPAY = "3";
    /** BaseResp.ErrCode.ERR_COMM, the code WXPayEntryActivity shows as a failed payment. */
    private static final int PAY_NOT_DONE = -1;

    @BindView(R.id.tv_pop_price)
    TextView tvPopPrice;
    @BindView(R.id.tv_pop_name)
    TextView tvPopName;
    @BindView(R.id.iv_weixin)
    CheckBox ivWeixin;
    @BindView(R.id.iv_alipay)
    CheckBox ivAlipay;

    private String orderId;
    private String payWay = WAY_WEIXIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("resultData");
        String amount = getIntent().getStringExtra("payedAmount");
        tvPopName.setText(getIntent().getStringExtra("goodsName"));
        try {
            tvPopPrice.setText("￥" + String.format("%.2f", Double.valueOf(amount)));
        } catch (RuntimeException e) {
            tvPopPrice.setText(amount);
        }
        // Check boxes follow the chosen row; tapping them directly changes nothing.
        ivWeixin.setClickable(false);
        ivAlipay.setClickable(false);
        showWay();
    }

    private void showWay() {
        ivWeixin.setChecked(WAY_WEIXIN.equals(payWay));
        ivAlipay.setChecked(WAY_ALIPAY.equals(payWay));
    }

    public void onPayClicked(View view) {
        payWay = view.getId() == R.id.rl_alipay ? WAY_ALIPAY : WAY_WEIXIN;
        showWay();
    }

    public void onViewClicked() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        // WXPayEntryActivity reads the order back through this id.
        GlobalUtils.orderId = orderId;
        showProgressDialog();
        RetrofitUtils.getInstance().payBill(orderId, payWay).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object o) {
        super.OnSuccess(url, o);
        if (!(o instanceof GsonPayBillBean)) {
            return;
        }
        stopProgressDialog();
        OrderBean order = ((GsonPayBillBean) o).getResultData();
        boolean handedOver = false;
        if (order != null && WAY_WEIXIN.equals(payWay)) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, GlobalUtils.appId);
            PayReq req = new PayReq();
            req.appId = order.getAppid();
            req.partnerId = order.getPartnerid();
            req.prepayId = order.getPrepayid();
            req.nonceStr = order.getNoncestr();
            req.timeStamp = order.getTimestamp();
            req.packageValue = order.getPackageValue();
            req.sign = order.getSign();
            handedOver = api.sendReq(req);
        }
        if (!handedOver) {
            Intent intent = new Intent(this, WXPayEntryActivity.class);
            intent.putExtra("code", PAY_NOT_DONE);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void OnFailed(int i, String error) {
        super.OnFailed(i, error);
        stopProgressDialog();
    }

    public void onIvCloseClicked() {
        finish();
    }
}
