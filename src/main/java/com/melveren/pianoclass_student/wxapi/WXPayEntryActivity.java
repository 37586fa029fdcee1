/*
 * Shows the outcome of a WeChat Pay payment and the matching order. onCreate, through the timing
 * wrapper, binds the views, passes the launching intent to the WeChat SDK, and calls getData to
 * fetch the order named by GlobalUtils.orderId. The SDK's response reaches onResp, whose error
 * code swResult turns into a success or failure screen. The order fetch fills in price, number,
 * time and payment way in OnSuccess. resultData is set only by that fetch, and it decides whether
 * the config button refetches, opens order details or restarts payment.
 */
package com.melveren.pianoclass_student.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.mine.OrderDetailActivity;
import com.melveren.pianoclass_student.activity.PayActivity;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.communication.bean.GsonGetOrderBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	
	private IWXAPI api;
	
	@BindView(R.id.iv_pic)
	ImageView ivPic;
	@BindView(R.id.tv_result)
	TextView tvResult;
	@BindView(R.id.tv_msg)
	TextView tvMsg;

	@BindView(R.id.tv_pop_price)
	TextView tvPopPrice;
	@BindView(R.id.tv_order_id)
	TextView tvOrderId;
	@BindView(R.id.tv_order_time)
	TextView tvOrderTime;
	@BindView(R.id.tv_pay_tname)
	TextView tvPayTname;
	@BindView(R.id.tv_pay_type)
	TextView tvPayType;
	@BindView(R.id.tv_config)
	TextView tvConfig;

	private GsonGetOrderBean.ResultDataBean resultData;

	// Delegates to the timing wrapper, which runs onCreateOriginal
	@Override
	public void onCreate(Bundle savedInstanceState) {
		WXPayEntryActivityTimer.measureOnCreate(this, savedInstanceState);
	}

	final void onCreateOriginal(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		ButterKnife.bind(this);
	
		// The api object is kept in a field so that onNewIntent can hand later intents to the same
		// instance.
		api = WXAPIFactory.createWXAPI(this, GlobalUtils.appId);
		// handleIntent can lead to onResp, which writes to the bound views, so ButterKnife.bind
		// must already have run.
		api.handleIntent(getIntent(), this);
		getData();
	}

	private void getData() {
		// With no network this returns right away, so neither the order fetch nor the intent's
		// "code" extra is handled.
		if(!NetHelper.isNetWorkAvailable(mContext)){
			ToastUtils.showNoNetToast(mContext);
			return;
		}
		// Without an order id, both the fetch and the "code" extra are skipped.
		if(GlobalUtils.orderId==null){
			return;
		}
		RetrofitUtils.getInstance().getOrder(GlobalUtils.orderId).enqueue(mcallpolicy.getCallbackInstance(this));
		// 100 marks a missing extra; any other value, such as 0 or -2, redraws the result as if
		// the SDK had reported it.
		int newCode=getIntent().getIntExtra("code",100);
		if(newCode!=100){
			swResult(newCode);
		}
	}

	@Override
	public void OnSuccess(HttpUrl url, Object o) {
		super.OnSuccess(url, o);
		try {
			GsonGetOrderBean bean = (GsonGetOrderBean) o;
			resultData = bean.getResultData();
			tvOrderId.setText(resultData.getOrderNum());
			tvOrderTime.setText(resultData.getUpdateDate());
			// The price string is parsed and shown with two decimals, so "12.5" becomes "12.50"; a
			// non-numeric price throws, and the payment way below is then never set.
			tvPopPrice.setText(String.format("%.2f",Double.valueOf(resultData.getTotalPrice())));
			String payWay = resultData.getPayWay();
			String isPayed = resultData.getIsPayed();
			// The payment-way label and value appear only when isPayed is "1"; INVISIBLE hides
			// them but keeps their layout space.
			if("1".equals(isPayed)){
				if ("1".equals(payWay)) {
					tvPayType.setText("现金支付");
				} else if ("2".equals(payWay)) {
					tvPayType.setText("微信支付");
				} else if ("3".equals(payWay)) {
					tvPayType.setText("支付宝支付");
				}else if("4".equals(payWay)){
					tvPayType.setText("转账");
				}else if("5".equals(payWay)){
					tvPayType.setText("其他");
				}else if("6".equals(payWay)){
					tvPayType.setText("刷卡");
				}else{
					tvPayType.setText("其他");
				}
			}else{
				tvPayTname.setVisibility(View.INVISIBLE);
				tvPayType.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void swResult(int code){
		// Posted before the switch, so subscribers hear "weixin_pay" for every code, including
		// ones the switch ignores.
		EventBus.getDefault().post("weixin_pay");
		// Codes other than 0, -1 and -2 leave the screen as it was.
		switch (code) {
			case 0:      //0：成功
				ivPic.setImageResource(R.drawable.chenggong);
				tvResult.setText("订单支付成功");
				tvMsg.setText(R.string.thank_you_pay);
				// onTvConfigClicked compares against this exact text to choose where to go, so
				// both strings must match.
				tvConfig.setText("查看订单详情");
				break;
			case -1:    //-1：错误
				ivPic.setImageResource(R.drawable.shibai);
				tvResult.setText("订单支付失败");
				tvMsg.setText("请重新支付");
				tvConfig.setText("重新支付");
				break;
			case -2:    //-2：用户取消
				ivPic.setImageResource(R.drawable.shibai);
				tvResult.setText("订单支付失败");
				tvMsg.setText("请重新支付");
				tvConfig.setText("重新支付");
				break;
		}
	}

	@Override
	public void OnFailed(int errorType, String message) {
		super.OnFailed(errorType, message);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets a later getData read the new "code" extra instead of
		// the old one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		swResult(resp.errCode);

	}

	@OnClick(R.id.ll_back)
	public void onLlBackClicked() {
		finish();
	}

	@OnClick(R.id.tv_config)
	public void onTvConfigClicked() {
		// Until the order fetch succeeds there is no order id to pass on, so a tap retries the
		// fetch instead.
		if(resultData==null){
			getData();
			return;
		}
		// Any other text, including the layout's initial text, leads to PayActivity.
		if("查看订单详情".equals(tvConfig.getText())){
			Intent intent = new Intent(mContext, OrderDetailActivity.class);
			intent.putExtra("id", resultData.getId());
			mContext.startActivity(intent);
		}else{
			Intent intent = new Intent(mContext, PayActivity.class);
			// Despite the key, this extra carries only the order id, not the bean.
			intent.putExtra("resultData", resultData.getId());
			intent.putExtra("payedAmount",resultData.getTotalPrice());
			intent.putExtra("goodsName",resultData.getGoodsName());
			mContext.startActivity(intent);
		}
		finish();
	}
}
