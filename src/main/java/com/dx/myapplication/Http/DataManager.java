/*
 * Builds request bodies and sends them through the BlogService calls, adding the current token and
 * channel code from Constants as headers on every request. Each public method creates a new
 * HttpData, so a new Retrofit client is built per call. The Rx Observable is returned without
 * subscribing. JSON posts serialize any object with fastjson, while multipart posts turn files
 * into parts and a string map into text parts.
 */
package com.dx.myapplication.Http;

import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Constants;

import com.alibaba.fastjson.JSON;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManager {

    //封装post请求中json类型上传参数
    private RequestBody getPostJsonData(Object postData) {
        // The object is serialized with fastjson and sent as application/json, so a String
        // argument is sent as a quoted JSON string literal rather than as raw text.
        return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(postData));
    }

    //**********************************封装get请求********************************
    public Observable<HttpDataBean> getHttpData(String httpUrl){
        // Token and channel are read from Constants on each call, so a changed token applies to
        // the next request built.
        return new HttpData().getService().getHttpData(httpUrl, Constants.getConstants().getToken(),Constants.getConstants().getChannelCode());
    }

    //**********************************封装post请求********************************
    /**
     * 封装post请求,普通json参数类型
     * @param httpUrl 接口url
     * @param data    上传时的josn类型的参数
     * */
    public Observable<HttpDataBean> postHttpData(String httpUrl, Object data){
        return new HttpData().getService().postHttpData(httpUrl, Constants.getConstants().getToken(),Constants.getConstants().getChannelCode(),getPostJsonData(data));
    }

    /**
     * 封装post请求,上传时带上传文件参数
     * @param httpUrl 接口url
     */
    public Observable<HttpDataBean> postHttpFile(String httpUrl, List<File> fileParms){
        return new HttpData().getService().postHttpFile(httpUrl, Constants.getConstants().getToken(),Constants.getConstants().getChannelCode(),getPostFormData(fileParms));
    }

    /**
     * 封装post请求,上传时带上传文件参数合其他的数据
     * @param httpUrl 接口url
     */
    public Observable<HttpDataBean> postHttpFileAndData(String httpUrl,List<File> fileParms, Map<String, String> data){
        return new HttpData().getService().postHttpFileAndData(httpUrl, Constants.getConstants().getToken(),Constants.getConstants().getChannelCode(),getPostFormData(fileParms),RequestBodyString(data));
    }

    /**
     * 动态添加不定长的上传参数
     */
    private List<MultipartBody.Part> getPostFormData(List<File> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A null list throws NullPointerException. Null entries are skipped, so two files and one
        // null give two parts, all under the form field name "file", each with its own file name.
        for (File file : paths) {
            if (file == null) {
                continue;
            }
            RequestBody requestFile = RequestBody
                    .create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(part);
        }
        return parts;
    }

    /**
     * 非文件的字符串数据
     */
    public static Map<String, RequestBody> RequestBodyString(Map<String, String> data) {
        Map<String, RequestBody> maps = new HashMap<>();
        for (String key : data.keySet()) {
            // Null and empty values are dropped: {"a":"1","b":""} yields a single part for "a". A
            // null map throws NullPointerException.
            if (data.get(key) != null && !"".equals( data.get(key))) {
                RequestBody value = RequestBody.create(MediaType.parse("multipart/form-data"), data.get(key));
                maps.put(key, value);
            }
        }
        return maps;
    }

}
