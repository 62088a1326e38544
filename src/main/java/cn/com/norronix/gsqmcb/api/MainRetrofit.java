/*
 * Builds the Retrofit client behind the IMain API. It combines an OkHttp client, which logs full
 * bodies in debug builds, with a converter that uses GSON and an RxJava 2 adapter. Rebase holds
 * one instance and hands out its IMain through main().
 */
package cn.com.norronix.gsqmcb.api;

import cn.com.norronix.gsqmcb.api.tool.DecodeConverterFactory;
import cn.ycoder.android.library.BaseApplication;
import cn.ycoder.android.library.api.IntegerDefaultAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

class MainRetrofit {
    // The system property "gsqmcb.endpoint" points the app at another server, such as a local stand-in.
    public static final String ENDPOINT = System.getProperty("gsqmcb.endpoint", "http://203.0.113.1:9001");
    /**
     * The H5 path is chosen from the debug flag once, when the class loads.
     */
    public static final String ENDPOINT_H5 = "http://203.0.113.2:9091" + (BaseApplication.debug ? "/test/file" : "/hbrs/h5");
    public static final boolean debug = BaseApplication.debug;

    /**
     * Boxed and primitive int fields both go through IntegerDefaultAdapter with 0. Dates use a
     * pattern with a literal T and a numeric zone offset.
     */
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter(0))
            .registerTypeAdapter(int.class, new IntegerDefaultAdapter(0))
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .create();

    final Rebase.IMain iMain;
    final OkHttpClient client;

    MainRetrofit() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (debug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs headers and whole request and response bodies, which is why only debug
            // builds add it.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
        }
        client = clientBuilder.build();
        iMain = new Retrofit.Builder()
                .baseUrl(HttpUrl.parse(ENDPOINT))
                .addConverterFactory(DecodeConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)
                .build().create(Rebase.IMain.class);
    }

    Rebase.IMain main() {
        return iMain;
    }
}
