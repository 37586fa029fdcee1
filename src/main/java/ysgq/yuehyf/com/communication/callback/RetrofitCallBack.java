package ysgq.yuehyf.com.communication.callback;

import okhttp3.HttpUrl;

/**
 * The screen side of CallBackProxy. OnSuccess gets the request's url, which tells the caller
 * which call answered, and the parsed reply bean.
 */
public interface RetrofitCallBack {

    void OnSuccess(HttpUrl url, Object bean);

    void OnFailed(int code, String msg);

    void OnOtherException(int code, String msg);
}
