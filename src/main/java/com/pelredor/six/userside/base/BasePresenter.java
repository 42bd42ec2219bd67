package com.pelredor.six.userside.base;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.Apis;

import java.io.IOException;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the view between takeView and dropView and the requests started for it. Relative paths of
 * Apis resolve against Apis.BASE_URL_SYSTEM; methods with an @Url use the address they are given.
 */
public class BasePresenter<T extends BaseView> implements RxPresenter<T> {

    private static OkHttpClient sOkHttpClient;

    protected T mView;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected Retrofit mRetrofit = new Retrofit.Builder()
            .baseUrl(Apis.BASE_URL_SYSTEM)
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    private static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
        return sOkHttpClient;
    }

    @Override
    public void takeView(T view) {
        mView = view;
    }

    /**
     * Cancels the requests still running, so no answer reaches a view that is gone.
     */
    @Override
    public void dropView() {
        mCompositeDisposable.clear();
        mView = null;
    }

    /**
     * Every request carries the app id header (unless the method sets its own) and, once logged
     * in, the user's token.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (request.header("Z-APP") == null) {
                builder.header("Z-APP", Apis.Z_APP);
            }
            if (App.user != null && App.user.getToken() != null && !App.user.getToken().isEmpty()) {
                builder.header("Authorization", App.user.getToken());
            }
            return chain.proceed(builder.build());
        }
    }
}
