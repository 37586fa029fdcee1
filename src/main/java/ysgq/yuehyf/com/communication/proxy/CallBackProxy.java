/*
 * Adapts a Retrofit Callback into the app's RetrofitCallBack, turning HTTP status and body reply
 * codes into OnSuccess, OnFailed and OnOtherException calls. Callbacks built here read the
 * mUICallback field when a response arrives. So unRegisterCallback silences calls already in
 * flight, and a later getCallbackInstance redirects them to the new UI callback.
 */
package ysgq.yuehyf.com.communication.proxy;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;

public class CallBackProxy {
    private RetrofitCallBack mUICallback = null;
    private Callback mretrofitCallback = null;

    /**
     * Each call builds a new Retrofit callback, but every one shares this proxy's single
     * mUICallback field.
     */
    public Callback getCallbackInstance(RetrofitCallBack back) {
        mUICallback = back;
        mretrofitCallback = getCallBack();
        return mretrofitCallback;
    }

    private Callback<GsonBaseBean> getCallBack() {

        return new Callback<GsonBaseBean>() {
            @Override
            public void onResponse(Call<GsonBaseBean> call, Response<GsonBaseBean> response) {

                // Only status 200 reaches the body's reply code; any other status, other 2xx codes
                // included, takes the error branch.
                if (response.code() == 200) {
                    if ("0".equals(response.body().getReplyCode())) {
                        //请求成功
                        if (mUICallback != null) {
                            mUICallback.OnSuccess(call.request().url(), response.body());
                        }

                    } else if (mUICallback != null) {
                        // Reply codes "401" and "110055" pass through as the same numbers; any
                        // other non-zero code collapses to 999 with the server's message.
                        if("401".equals(response.body().getReplyCode())){
                            mUICallback.OnFailed(401, response.body().getReplyMsg());
                        }else if ("110055".equals(response.body().getReplyCode())){
                            mUICallback.OnFailed(110055, response.body().getReplyMsg());
                        }else{
                            mUICallback.OnFailed(999, response.body().getReplyMsg());
                        }
                    }
                } else {
                    // A non-200 status, for example 500, reaches the UI twice: OnFailed and then
                    // OnOtherException, both with the status and reason phrase.
                    if (mUICallback != null) {
                        mUICallback.OnFailed(response.code(), response.message());
                        mUICallback.OnOtherException(response.code(), response.message());
                    }

                }


            }

            @Override
            public void onFailure(Call<GsonBaseBean> call, Throwable t) {

                Log.e("aaa", "onFailure" + t);
                // 请求失败，返回通信异常的信息
                if (mUICallback != null) {
                    // Transport and conversion failures, such as no connection or a timeout, all
                    // report 1001 with the throwable's message, which may be null.
                    mUICallback.OnFailed(1001, t.getMessage());
                }
            }
        };
    }
    /**
     * Later responses are dropped, because every delivery path checks mUICallback for null first.
     */
    public void unRegisterCallback() {
        mUICallback = null;
    }

}
