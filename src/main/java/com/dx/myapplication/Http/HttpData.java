package com.dx.myapplication.Http;

import com.dx.myapplication.Constants;

import d.ac;
import d.b.a_2;
import d.y;

import e.c_2;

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
        // A new Retrofit and client are built on every call, so nothing is shared between
        // requests. The base URL and timeouts are applied again each time.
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
        a_2.a_3 level = a_2.a_3.BODY;

        //新建log拦截器
        a_2 loggingInterceptor = new a_2(new a_2.b_2() {
            @Override
            public void log(String s) {
                // 不输出token请求头的值
                if (s.toLowerCase().startsWith("token:")) {
                    // Only log lines starting with "token:" in any case are masked. The header
                    // must keep the name "token" for its value to stay out of the log.
                    s = "token: <redacted>";
                }
                System.out.println("------------http请求数据:"+s);
            }
        });
        loggingInterceptor.a(level);

        //定制OkHttp
        y.a_2 httpClientBuilder = new y.a_2();
        // 添加拦截器,把拦截器加到ok http中
        httpClientBuilder.a(loggingInterceptor);
        //设置超时
        httpClientBuilder.a(Timeout, TimeUnit.SECONDS);
        httpClientBuilder.b(Timeout, TimeUnit.SECONDS);
        httpClientBuilder.a(new TokenInterceptor());//拦截器的调用
        httpClientBuilder.c(Timeout, TimeUnit.SECONDS);

        y httpClient = httpClientBuilder.c();

        // The @Url paths passed to BlogService are resolved against this base URL from Constants.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constants.getConstants().getBaseUrl())
                .client(httpClient)
                //使用FastJson解析
                .addConverterFactory(FastJsonConverterFactory.create())
                // 添加Rx适配器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = builder.build();

        return  retrofit;
    }

    private static String bodyToString(final ac request){
        try {
            final ac copy = request;
            final c_2 buffer = new c_2();
            if(copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.s();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
