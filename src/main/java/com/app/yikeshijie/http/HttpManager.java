/*
 * Builds the app's single API client once and runs its calls. The base URL comes from the system
 * property if set, else from the string setting. The token is read fresh for every request, so a
 * new login takes effect without rebuilding the client. execute runs each call on the IO scheduler
 * and delivers the reply on the main thread to the HttpCallback.
 */
package com.app.yikeshijie.http;

import com.app.yikeshijie.MApplication;
import com.app.yikeshijie.R;
import com.app.yikeshijie.api.ApiService;
import com.app.yikeshijie.base.BaseBean;
import com.app.yikeshijie.util.AppStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service on the base URL set by the system property "api.base.url" (else the
 * api_base_url setting). Each request carries the stored user token, runs off the main thread and
 * replies on it.
 */
public class HttpManager {
    private static HttpManager instance;
    private final ApiService apiService;

    /**
     * Reads the application context, so it must not run before the application's onCreate has
     * stored it.
     */
    private HttpManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", AppStore.getUserToken(MApplication.getContext())).build()))
                .build();
        String baseUrl = System.getProperty("api.base.url", MApplication.getContext().getString(R.string.api_base_url));
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized, so two threads asking at once still share one instance and one client.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * The callback's onSubscribe gets the Disposable, which a presenter's callback adds to its set
     * so the call is cancelled when the screen closes.
     */
    public <T> void execute(Observable<BaseBean<T>> observable, HttpCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
