/*
 * Bridges Retrofit calls into RxJava 2 and subscribes them using the app's reply-code convention,
 * plus two small helpers. toRxJava wraps a Call in a cold Observable that runs the request
 * synchronously when subscribed. execute, execute2 and httpRun then subscribe on the io scheduler,
 * deliver on the Android main thread and return the Disposable the caller must hold to cancel. In
 * the toRxJava, execute and httpRun paths, a replyCode of "0" means success and "401" posts the
 * string "401" on the default EventBus.
 */
@file:JvmName("ExtKt")

package com.example.commonlib

import android.content.Context
import android.content.res.Configuration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.bean.GsonBaseBean
import ysgq.yuehyf.com.communication.bean.HttpResult

//线程执行方式
fun <T : GsonBaseBean> Call<T>.toRxJava(): Observable<T> {
    // execute() blocks the subscribing thread, so this Observable must be subscribed off the main
    // thread, which the helpers below do with Schedulers.io(). Disposing the subscription cancels
    // the Call through setCancellable.
    return Observable.create<T> {

        //请求取消监听
        it.setCancellable {
            this.cancel()
        }
        try {

            val response = this.execute()

            //停止或取消状态下不给返回结果
            if (!it.isDisposed && !this.isCanceled) {
                val bean = response.body()
                if (bean != null) {
                    val replyCode = bean.replyCode
                    if (replyCode == "0") {
                        //请求成功
                        it.onNext(bean)
                        it.onComplete()
                    } else if (replyCode == "401") {
                        // For 401 the EventBus post is the only signal; the emitter gets neither
                        // onNext nor onError.
                        EventBus.getDefault().post("401")
                    } else {
                        //请求失败
                        it.onError(CarodHttpException(bean.replyCode, bean.replyMsg))
                    }
                } else {
                    // Retrofit gives a null body for non-2xx responses, so this branch reports the
                    // HTTP status, e.g. a 500 becomes CarodHttpException("500", the response
                    // message).
                    it.onError(CarodHttpException(response.code().toString(), response.message()))
                }
            }
        } catch (e: Exception) {
            // Network and conversion exceptions from execute() go downstream only while the
            // subscriber is still attached; after disposal they are dropped.
            if (!it.isDisposed) {
                it.onError(e)
            }
        }
    }
}

fun <T : GsonBaseBean> Observable<T>.execute(
        onSuccess: ((T) -> Unit)?,
        onError: ((String/*code*/, Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null)
        : Disposable
{
    // onError's first argument depends on the path: for a non-"0" reply item it is the replyCode,
    // but for an upstream error it is the throwable's message. With toRxJava upstream, failed
    // replies arrive as CarodHttpException, so the code argument then holds the replyMsg. Here a
    // 401 item calls onError before the EventBus post.
    return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                        if (it == null) {
                            return@subscribe
                        }
                        val replyCode = it.replyCode
                        if (replyCode == "0") {
                            //请求成功
                            onSuccess?.invoke(it)
                        } else if (replyCode == "401") {
                            onError?.invoke(replyCode, Exception(it.replyMsg))
                            EventBus.getDefault().post("401")
                        } else {
                            //请求失败
                            onError?.invoke(replyCode, Exception(it.replyMsg))
                        }
                    },
                    {
                        it.printStackTrace()
                        onError?.invoke(it.message ?: "", it)
                    },
                    {
                        onComplete?.invoke()
                    }
            )
}


//包装类
fun <T> Observable<T>.execute2(
        onSuccess: ((T) -> Unit)?,
        onError: ((String, Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null)
        : Disposable {
    // Passes items through without reading any reply code, so it suits Observables whose type is
    // not a GsonBaseBean.
    return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                        onSuccess?.invoke(it)
                    },
                    {
                        it.printStackTrace()
                        onError?.invoke(it.message ?: "", it)
                    },
                    {
                        onComplete?.invoke()
                    }
            )
}

fun <T> Observable<HttpResult<T>>.httpRun(
        onSuccess: ((HttpResult<T>) -> Unit)?,
        onError: ((String/*code*/, Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null)
        : Disposable
{
    return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                        // Unlike execute, a 401 here calls neither onSuccess nor onError, and a
                        // null replyMsg becomes an empty exception message.
                        val replyCode = it.replyCode
                        if (replyCode == "0") {
                            //请求成功
                            onSuccess?.invoke(it)
                        } else if (replyCode == "401") {
                            EventBus.getDefault().post("401")
                        } else {
                            //请求失败
                            onError?.invoke(it.replyCode, CarodHttpException(it.replyCode, it.replyMsg ?: ""))
                        }
                    },
                    {
                        it.printStackTrace()
                        onError?.invoke(it.message ?: "", it)
                    },
                    {
                        onComplete?.invoke()
                    }
            )

}


/**
 * Tests only the first element. An empty list throws NoSuchElementException from first(), and a
 * null list gives false.
 */
inline fun <reified T> List<*>?.checkType():Boolean{
    return this?.first() is T

}

fun Context.isLandscape():Boolean {

    var orientation:Int = resources.configuration.orientation;

    if (orientation != Configuration.ORIENTATION_LANDSCAPE
            && orientation != Configuration.ORIENTATION_PORTRAIT) {

        // Used when the configuration reports neither landscape nor portrait, e.g.
        // ORIENTATION_UNDEFINED. A square screen counts as landscape, because only width < height
        // yields portrait.
        orientation = if (ScreenUtil.getScreenWidth(this) < ScreenUtil.getScreenHeight(this))
            Configuration.ORIENTATION_PORTRAIT
        else
            Configuration.ORIENTATION_LANDSCAPE;


    }

    return (orientation == Configuration.ORIENTATION_LANDSCAPE)
}
