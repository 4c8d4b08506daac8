/*
 * Retrofit call adapter factory that delegates to RxJava2CallAdapterFactory and converts stream
 * errors into ApiException. get asks the wrapped factory for an adapter and, if one exists, wraps
 * it in RxCallAdapterWrapper along with the Retrofit instance, which ApiException needs to parse
 * error bodies. At call time, adapt builds the Rx type as usual and then attaches
 * onErrorResumeNext, so subscribers receive the result of ApiException.asApiException instead of
 * the raw throwable. Instances come only from create.
 */
package biz.welrodor.app.network.error

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

class RxErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {

    //the wrapped RxJava2CallAdapterFactory
    private val original: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the wrapped factory means it does not handle this return type; returning
        // null then lets Retrofit try its next factory.
        return original.get(returnType, annotations, retrofit)?.let {
            @Suppress("UNCHECKED_CAST")
            RxCallAdapterWrapper<Any>(it as CallAdapter<Any, *>, retrofit)
        }
    }

    private class RxCallAdapterWrapper<R>(
        private val wrapped: CallAdapter<R, *>,
        private val retrofit: Retrofit
    ) : CallAdapter<R, Any> {

        /**
         * Delegated so Retrofit converts the body into the same type the wrapped adapter expects.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        // Errors of the adapted Rx stream are replaced by the matching ApiException
        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): Any {
            var result: Any = wrapped.adapt(call)
            // Single, Maybe, Observable and Completable get error mapping. Any other result, such
            // as a Flowable, is returned unchanged and its errors stay raw.
            result = when (result) {
                is Single<*> -> {
                    (result as Single<Any>).onErrorResumeNext(Function<Throwable, Single<Any>> { throwable ->
                        Single.error(ApiException.asApiException(retrofit, throwable))
                    })
                }

                is Maybe<*> -> {
                    (result as Maybe<Any>).onErrorResumeNext(Function<Throwable, Maybe<Any>> { throwable ->
                        Maybe.error(ApiException.asApiException(retrofit, throwable))
                    })
                }

                is Observable<*> -> {
                    (result as Observable<Any>).onErrorResumeNext(Function<Throwable, Observable<Any>> { throwable ->
                        Observable.error(ApiException.asApiException(retrofit, throwable))
                    })
                }

                is Completable -> {
                    // Completable has no type parameter, so no cast is needed, and the resume
                    // function returns a CompletableSource.
                    result.onErrorResumeNext(Function<Throwable, CompletableSource> { throwable ->
                        Completable.error(ApiException.asApiException(retrofit, throwable))
                    })
                }

                else -> result
            }

            return result
        }
    }

    companion object {

        fun create(): CallAdapter.Factory {
            return RxErrorHandlingCallAdapterFactory()
        }
    }
}
