/*
 * Builds the Retrofit client behind BlogService. It uses an OkHttpClient with a body-level logger
 * that hides the token header, 60-second connect, read and write timeouts, and TokenInterceptor.
 * The client points at the base URL from Constants, with fastjson conversion and RxJava
 * Observables. getService builds a new client and Retrofit on every call, so no client is shared
 * between requests.
 */
package com.dx.myapplication.Http;

import com.dx.myapplication.Constants;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class HttpData {
    /**
     获取BlogService接口实例
     */
    public BlogService getService(){
        // Returns a proxy whose methods send the requests declared in BlogService; the relative
        // @Url values passed in resolve against the base URL.
        return getRetrofit().create(BlogService.class);
    }
    /**
     * 超时时间，单位秒
     */
    private final int Timeout = 60;
    /**
     * 创建Retrofit
     */
    private Retrofit getRetrofit() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                // 不输出token请求头的值
                if (s.toLowerCase().startsWith("token:")) {
                    // The prefix is matched case-insensitively, so a "Token: x" line is also
                    // replaced before printing.
                    s = "token: <redacted>";
                }
                System.out.println("------------http请求数据:"+s);
            }
        });
        loggingInterceptor.setLevel(level);

        //定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // 添加拦截器,把拦截器加到ok http中
        httpClientBuilder.addInterceptor(loggingInterceptor);
        //设置超时
        httpClientBuilder.connectTimeout(Timeout, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(Timeout, TimeUnit.SECONDS);
        // Interceptors run in the order added, so the logger wraps TokenInterceptor and logs the
        // response around the token check.
        httpClientBuilder.addInterceptor(new TokenInterceptor());//拦截器的调用
        httpClientBuilder.writeTimeout(Timeout, TimeUnit.SECONDS);

        OkHttpClient httpClient = httpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constants.getConstants().getBaseUrl())
                .client(httpClient)
                //使用FastJson解析
                .addConverterFactory(FastJsonConverterFactory.create())
                // 添加Rx适配器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        return builder.build();
    }

    /**
     * A null body gives an empty string, and a write failure gives the fixed text "did not work"
     * instead of throwing.
     */
    private static String bodyToString(final RequestBody request){
        try {
            final Buffer buffer = new Buffer();
            if(request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
