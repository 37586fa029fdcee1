/*
 * Shows the detail screen for one order. onCreate goes through the timing wrapper into
 * onCreateOriginal, which binds the views and calls getData to request the order named by the
 * intent's "id" extra. The response arrives in OnSuccess, which stores it in resultData and fills
 * the texts, the course list, and a status-dependent set of labels, icon and row visibilities;
 * getPayWay turns the pay-way code into a label. The cancel button reads resultData, so it does
 * nothing until a load has succeeded, and the event "weixin_pay" closes the screen.
 */
package com.melveren.pianoclass_student.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.adapter.OrderdetailAdapter;
import com.melveren.pianoclass_student.base.BaseActivity;
import com.melveren.pianoclass_student.utils.NetHelper;
import com.melveren.pianoclass_student.utils.ToastUtils;

import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonGetOrderNewBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.ProductOrderSonResponsesBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class OrderDetailActivity extends BaseActivity {

    public static final boolean IS_OPEN_NEW_ORDER_UI= true;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_reality_jine)
    TextView tvRealityJine;
    @BindView(R.id.tv_reality_price)
    TextView tvRealityPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_tname)
    TextView tvPayTname;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_product_jine)
    TextView tvProductJine;
    @BindView(R.id.rl_pay)
    View rlPay;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_beizhu_name)
    View tv_beizhu_name;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.list_course)
    RecyclerView listCourse;
    @BindView(R.id.ll_pay_time)
    View llPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    /**
     * Order from the last successful load; null until OnSuccess assigns it, which is why
     * onViewClicked checks it before sending a cancel request.
     */
    private GsonGetOrderNewBean.ResultDataBean resultData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to OrderDetailActivityTiming, which runs onCreateOriginal and logs how long it
        // took; super.onCreate is called inside onCreateOriginal, not here.
        OrderDetailActivityTiming.timeOnCreate(this, savedInstanceState);
    }

    /**
     * Setup order matters: ButterKnife.bind must follow setContentView so the views exist, and the
     * layout manager is set before getData so the adapter set later in OnSuccess can lay out.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.order_detail);
        listCourse.setLayoutManager(new LinearLayoutManager(mContext));
        getData();
    }

    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        // Constant-first equals means a null event simply falls through.
        if ("weixin_pay".equals(event)) {
            finish();
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Without a network the request is not sent and the screen keeps its layout defaults;
        // nothing retries later.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            return;
        }
        // The order id comes from the "id" intent extra; if the extra is absent, null is passed to
        // getOrderNew.
        String id = getIntent().getStringExtra("id");
        // The callback from mcallpolicy routes the result back to OnSuccess or OnFailed on this
        // activity.
        RetrofitUtils.getInstance().getOrderNew(id).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object obj) {
        super.OnSuccess(url, obj);
        // Any runtime exception while filling views, such as a failed cast or a null result, is
        // caught and printed, leaving the views filled only up to that point.
        try {
            GsonGetOrderNewBean detailBean = (GsonGetOrderNewBean) obj;
            resultData = detailBean.getResultData();
            tvOrderId.setText(resultData.getOrderNum());
            tvOrderTime.setText(resultData.getCreateDate());
            tvName.setText(resultData.getBranchName());

            // Remarks that are null or empty hide both the label and the value.
            if (TextUtils.isEmpty(resultData.getForeignRemarks())) {
                tvBeizhu.setVisibility(View.GONE);
                tv_beizhu_name.setVisibility(View.GONE);
            } else {
                tvBeizhu.setText(resultData.getForeignRemarks());
            }
            List<ProductOrderSonResponsesBean> sitems = resultData.getProductOrderSonResponses();
            // goods_total is formatted with the item count, so three items pass 3 as its argument;
            // the adapter is only set when the list is non-null.
            if (sitems != null) {
                tvProductJine.setText(getString(R.string.goods_total, sitems.size()));
                listCourse.setAdapter(new OrderdetailAdapter(mContext, sitems, R.layout.item_order_detail311));
            }
            // Discount is shown with a minus sign and two decimals, e.g. 12.5 becomes "- ¥12.50";
            // String.format uses the default locale for the decimal separator.
            tvDiscountPrice.setText("- ¥" + String.format("%.2f", resultData.getDiscountAmount()));
            String status = resultData.getStatus();
            String payWay = resultData.getPayWay();


            // Each status branch sets the amount label, status text, icon and which pay rows show;
            // a status matching no branch leaves the layout defaults untouched.
            if ("0".equals(status)) {//待支付
                tvPayTname.setVisibility(View.GONE);
                tvPayType.setVisibility(View.GONE);
                tvRealityJine.setText(R.string.should_pay);
                tvType.setText(R.string.wait_pay);
                ivType.setImageResource(R.drawable.pay0);
            } else if ("1".equals(status) || "2".equals(status) || "3".equals(status) || "4".equals(status) || "20".equals(status)) {
                getPayWay(payWay);
                tvRealityJine.setText(R.string.has_pay);
                tvType.setText(R.string.completed);
                ivType.setImageResource(R.drawable.pay1);
                rlPay.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(resultData.getPayDate());
            } else if ("9".equals(status)) {//已取消
                tvRealityJine.setText(R.string.has_cancle);
                tvType.setText(R.string.has_cancle);
                ivType.setImageResource(R.drawable.pay3);
                rlPay.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                tvPayTname.setVisibility(View.GONE);
                tvPayType.setVisibility(View.GONE);
            } else if ("65".equals(status)) {
                tvRealityJine.setText(R.string.yzf);
                tvType.setText(R.string.yzf);
                ivType.setImageResource(R.drawable.pay3);
                rlPay.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                tvPayTname.setVisibility(View.GONE);
                tvPayType.setVisibility(View.GONE);
            } else if ("10".equals(status)) {//已删除
                tvRealityJine.setText(R.string.has_delete);
                tvType.setText(R.string.has_delete);
                ivType.setImageResource(R.drawable.pay3);
                rlPay.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                tvPayTname.setVisibility(View.GONE);
                tvPayType.setVisibility(View.GONE);
            } else if ("11".equals(status)) {
                tvRealityJine.setText("");
                tvType.setText(R.string.qbtf);
                ivType.setImageResource(R.drawable.pay3);
                rlPay.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                tvPayTname.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                getPayWay(payWay);
            } else if ("12".equals(status)) {
                tvRealityJine.setText("");
                tvType.setText(R.string.bftf);
                ivType.setImageResource(R.drawable.pay3);
                rlPay.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
                tvPayTname.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                getPayWay(payWay);
            }
            // Paid amount is set for every status, formatted like the discount, e.g. 99 becomes
            // "¥99.00".
            tvRealityPrice.setText("¥" + String.format("%.2f", resultData.getPayedAmount()));
            tvProductName.setText(resultData.getGoodsName());
            // The product name is set and then hidden in the same pass, so it is never shown here.
            tvProductName.setVisibility(View.GONE);
            tvProductPrice.setText("¥" + String.format("%.2f", resultData.getPrice()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付方式
     */
    private void getPayWay(String type) {
        // Maps the pay-way code string to a label resource, e.g. "2" gives R.string.play_weixing;
        // null or any unlisted code such as "7" falls to play_othermethod.
        if ("1".equals(type)) {
            tvPayType.setText(R.string.play_cach);
        } else if ("2".equals(type)) {
            tvPayType.setText(R.string.play_weixing);
        } else if ("3".equals(type)) {
            tvPayType.setText(R.string.play_zfub);
        } else if ("4".equals(type)) {
            tvPayType.setText(R.string.play_zhuanz);
        } else if ("5".equals(type)) {
            tvPayType.setText(R.string.play_other);
        } else if ("6".equals(type)) {
            tvPayType.setText(R.string.play_shuaka);
        } else if ("100".equals(type)) {
            tvPayType.setText(R.string.play_sybweix);
        } else if ("101".equals(type)) {
            tvPayType.setText(R.string.play_sybzfb);
        } else {
            tvPayType.setText(R.string.play_othermethod);
        }
    }

    @Override
    public void OnFailed(int httpcode, String message) {
        // No handling beyond the base class; views keep their layout defaults.
        super.OnFailed(httpcode, message);
    }

    @OnClick({R.id.ll_back, R.id.tv_cance})
    public void onViewClicked(View view) {
        // Both ids bound by @OnClick arrive here; ll_back just closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_cance:
                // A cancel tap before the order has loaded is ignored, because resultData.getId is
                // needed for the request.
                if (resultData == null) {
                    break;
                }
                // This request uses its own callback, so its result does not pass through
                // OnSuccess.
                RetrofitUtils.getInstance().cancelBill(resultData.getId()).enqueue(new Callback<GsonSimpleBean>() {
                    @Override
                    public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                        // On an HTTP success code the reply message is toasted and the screen
                        // closes; any other response code leaves the screen open with no message.
                        if (response.isSuccessful()) {
                            GsonSimpleBean simpleBean = response.body();
                            ToastUtils.showToast(mContext, simpleBean.getReplyMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                        // A transport failure also closes the screen, without a message.
                        finish();
                    }
                });
                break;
        }
    }
}
