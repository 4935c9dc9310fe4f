package com.dx.myapplication.Http;

import com.dx.myapplication.Bean.HttpDataBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/*使用Retrofit封装请求协议*/
public interface BlogService {
    /*封装get请求*/
    //第一个参数为请求地址的后半部分，第二个参数为添加到请求header中的token，第三个参数为渠道号
    @GET
    @Headers("Content-type:application/json")
    Observable<HttpDataBean> getHttpData(@Url String url, @Header("token") String token,@Header("channel") String channel);

    /*封装post请求*/
    //第一个参数为请求地址的后半部分，第二个参数为添加到请求header中的token，第三个参数为渠道号，第四个参数为传入的json类型参数，系统将给自动转化成支持的类型
    @Headers("Content-type:application/json")
    @POST
    Observable<HttpDataBean> postHttpData(@Url String url, @Header("token") String token,@Header("channel") String channel,@Body RequestBody postHttpData);

    /*封装post请求*/
    //第一个参数为请求地址的后半部分，第二个参数为添加到请求header中的token,第三个参数为渠道号，第四个参数为文件参与网络请求
    @Multipart
    @POST
    Observable<HttpDataBean> postHttpFile(@Url String url, @Header("token") String token,@Header("channel") String channel,@Part List<MultipartBody.Part> parts);

    /*封装post请求*/
    //第一个参数为请求地址的后半部分，第二个参数为添加到请求header中的token,第三个参数为渠道号，第四个参数为文件参与网络请求,第五个参数为其他参数的集合
    @Multipart
    @POST
    Observable<HttpDataBean> postHttpFileAndData(@Url String url,
                                          @Header("token") String token,
                                          @Header("channel") String channel,
                                          @Part List<MultipartBody.Part> parts,
                                          @PartMap Map<String, RequestBody> strMap);

}
