package com.melveren.pianoclass_student.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_student.R;
import com.melveren.pianoclass_student.activity.ConfigOrderActivity;
import com.melveren.pianoclass_student.activity.PayActivity;
import com.melveren.pianoclass_student.activity.mine.MyOrderListActivity;
import com.melveren.pianoclass_student.activity.mine.OrderDetailActivity;
import com.melveren.pianoclass_student.wxapi.WXPayEntryActivity;

import org.junit.Test;

import ysgq.yuehyf.com.communication.bean.GsonGetOrderBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/** An order is placed, paid for with WeChat (which this phone lacks) and stays unpaid. */
public class PurchaseTest extends ScreensTest {

    @Test
    public void anOrderIsPlacedAndStaysUnpaid() throws Exception {
        signIn();
        ConfigOrderActivity order = start(ConfigOrderActivity.class, new Intent(app(), ConfigOrderActivity.class)
                .putExtra("goodsId", "g9").putExtra("price", "199").putExtra("goodsPrice", "149.5")
                .putExtra("goodsName", "钢琴陪练 10 课时"));
        assertEquals("￥149.5", text(order, R.id.tv_config_price));
        click(order, R.id.tv_config);
        Intent pay = next(order);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("resultData");
        assertNotNull(orderId);

        PayActivity payment = start(PayActivity.class, pay);
        assertEquals("￥149.50", text(payment, R.id.tv_pop_price));
        click(payment, R.id.btn_pay);
        Intent result = next(payment);
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(-1, result.getIntExtra("code", 0));
        assertEquals(orderId, GlobalUtils.orderId);

        GsonGetOrderBean.ResultDataBean placed = RetrofitUtils.getInstance().getOrder(orderId).execute().body().getResultData();
        assertEquals("0", placed.getIsPayed());
        assertEquals("2", placed.getPayWay());
        assertEquals(1, RetrofitUtils.getInstance().orderList(GlobalUtils.uid).execute().body()
                .getResultData().stream().filter(o -> orderId.equals(o.getId()) && "0".equals(o.getStatus())).count());

        // the order takes its goods' name and price: the result page and the order list show them
        assertEquals("149.50", text(start(WXPayEntryActivity.class, result), R.id.tv_pop_price));
        // a result page with no order to load: its button loads again and the page stays
        GlobalUtils.orderId = null;
        WXPayEntryActivity unknown = start(WXPayEntryActivity.class, result);
        click(unknown, R.id.tv_config);
        assertFalse(unknown.isFinishing());
        GlobalUtils.orderId = orderId;
        MyOrderListActivity mine = start(MyOrderListActivity.class);
        RecyclerView orders = mine.findViewById(R.id.recyclelist);
        View newest = orders.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("钢琴陪练 10 课时", ((TextView) newest.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("¥149.50", ((TextView) newest.findViewById(R.id.tv_price)).getText().toString());

        // cancelled from its page: the toast says so, and the row reads cancelled with nothing to pay
        newest.performClick();
        OrderDetailActivity detail = start(OrderDetailActivity.class, next(mine));
        click(detail, R.id.tv_cance);
        assertEquals("订单已取消", toast());
        newest = ((RecyclerView) start(MyOrderListActivity.class).findViewById(R.id.recyclelist)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(detail.getString(R.string.has_cancle), ((TextView) newest.findViewById(R.id.tv_order_type)).getText().toString());
        assertEquals("", ((TextView) newest.findViewById(R.id.tv_heji)).getText().toString());
    }
}
