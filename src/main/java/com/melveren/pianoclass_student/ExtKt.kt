/*
 * Adapts Retrofit calls to RxJava and subscribes to them with callbacks. toRxJava runs the call
 * synchronously inside Observable.create, while execute runs the upstream on the IO scheduler and
 * delivers on the main thread. execute then routes each reply by replyCode to onSuccess or
 * onError. Both functions post the string "401" to the default EventBus for a 401 reply, so any
 * subscriber there can react to it.
 */
@file:JvmName("ExtKt")

package com.melveren.pianoclass_student

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonBaseBean

/**
 * Blocking call via execute(); disposing cancels it. Only replyCode "0" reaches onNext, a null
 * body emits no item, and "401" goes to EventBus instead.
 */
fun <T : GsonBaseBean> Call<T>.toRxJava() = Observable.create<T> { emitter ->
    emitter.setCancellable { cancel() }
    var response: Response<T>? = null
    try {
        response = execute()
        // If the subscriber disposed or the call was cancelled while execute() blocked, nothing at
        // all is emitted, not even onComplete.
        if (!emitter.isDisposed && !isCanceled) {
            val result = response.body()
            if (result != null) {
                when (result.replyCode) {
                    "0" -> {
                        emitter.onNext(result)
                    }
                    else -> {
                        when (result.replyCode) {
                            "401" -> {
                                EventBus.getDefault().post("401")
                            }
                            else -> {
                                emitter.onError(Exception(result.replyMsg))
                            }
                        }

                    }
                }
            }
            // Runs for "0", "401" and a null body alike, so a 401 completes the stream with no
            // item and no error; after the onError above the emitter has already terminated and
            // this call has no effect.
            emitter.onComplete()
        }
    } catch (e: Exception) {
        // Disposal cancels the call, which can make execute() throw; the isDisposed check keeps
        // such errors away from a subscriber that is gone.
        if (!emitter.isDisposed) emitter.onError(e)
    }
}


fun <T : GsonBaseBean> Observable<T>.execute(
        onSuccess: ((bean: T) -> Unit)? = null,
        onError: ((code: String, e: Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
): Disposable {
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result != null) {
                    when (result.replyCode) {
                        "0" -> {
                            onSuccess?.invoke(result)
                        }
                        "401" -> {
                            // For a 401 the caller's onError runs first, with code "401", and the
                            // EventBus post follows.
                            onError?.invoke("401", Exception(result.replyMsg))
                            EventBus.getDefault().post("401")
                        }
                        else -> {
                            onError?.invoke(result.replyCode, Exception(result.replyMsg))
                        }
                    }
                }
            }, { e ->
                e.printStackTrace()
                // Stream errors carry no reply code, so the code is passed as an empty string.
                onError?.invoke("", e)
            }, {
                onComplete?.invoke()
            })
}
