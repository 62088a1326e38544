/*
 * Gives the app one shared IMain, the Retrofit interface for the server's POST endpoints, and
 * builds the URLs of the H5 pages. Every endpoint takes a Request body and returns an Observable
 * of a Response wrapper, typed with its payload where one is declared. The page URL builders add
 * the token as it is and URL-encode the name.
 */
package cn.com.norronix.gsqmcb.api;

import cn.com.norronix.gsqmcb.api.type.Request;
import cn.com.norronix.gsqmcb.api.type.Response;
import cn.com.norronix.gsqmcb.model.DataCount;
import cn.com.norronix.gsqmcb.model.Person;
import cn.com.norronix.gsqmcb.model.Person2;
import cn.com.norronix.gsqmcb.model.User;
import cn.com.norronix.gsqmcb.model.Version;
import cn.ycoder.android.library.tool.EncodeUtils;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class Rebase {
    /**
     * Created when Rebase is first used, so the endpoint and debug settings are read at that
     * moment.
     */
    static final MainRetrofit retrofit = new MainRetrofit();

    private static IMain main;

    /**
     * Returns the IMain built by that one MainRetrofit. The null check is repeated inside the lock
     * on MainRetrofit.class, so main is assigned at most once.
     */
    public static IMain get() {
        if (main == null) {
            synchronized (MainRetrofit.class) {
                if (main == null)
                    main = retrofit.main();
            }
        }
        return main;
    }

    /**
     * The token is appended without encoding, so it must already be valid in a query string, while
     * the name is URL-encoded.
     */
    public static String getAddPerson(String token, String name) {
        return MainRetrofit.ENDPOINT_H5 + "/survey_regist.html?token=" + token + "&name=" + EncodeUtils
                .urlEncode(name);
    }

    public static String getEditPerson(String token, String name) {
        return MainRetrofit.ENDPOINT_H5 + "/edit_info.html?token=" + token + "&name=" + EncodeUtils.urlEncode(name);
    }

    public static String getStatistics(String token, String name) {
        return MainRetrofit.ENDPOINT_H5 + "/statistics.html?token=" + token + "&name=" + EncodeUtils.urlEncode(name);
    }

    public static String getQueryInfo(String token, String name) {
        return MainRetrofit.ENDPOINT_H5 + "/search_info.html?token=" + token + "&name=" + EncodeUtils.urlEncode
                (name);
    }

    public interface IMain {
        @POST("gs_qmcb_app/dotask/login")
        Observable<Response<User>> login(@Body Request params);


        @POST("gs_qmcb_app/dotask/addPerson")
        Observable<Response> addPeople(@Body Request params);


        @POST("gs_qmcb_app/dotask/dcdjCheck")
        Observable<Response> investigationRegister(@Body Request params);


        @POST("gs_qmcb_app/dotask/dcdjCheck")
        Observable<Response> modifyInfo(@Body Request params);


        @POST("gs_qmcb_app/user/report")
        Observable<Response<DataCount>> getDataCount(@Body Request params);


        /**
         * The list endpoint returns Person2 entries, while the detail endpoint below returns a
         * single Person.
         */
        @POST("gs_qmcb_app/user/perlist")
        Observable<Response<List<Person2>>> getPersonList(@Body Request params);

        @POST("gs_qmcb_app/user/detail")
        Observable<Response<Person>> getPersonInfo(@Body Request params);

        @POST("gs_qmcb_app/dotask/latestVersion")
        Observable<Response<Version>> latestVersion(@Body Request params);
    }
}
