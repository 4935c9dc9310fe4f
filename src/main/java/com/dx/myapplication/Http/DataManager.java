package com.dx.myapplication.Http;

import com.a.a.a_2;
import com.dx.myapplication.Bean.HttpDataBean;
import com.dx.myapplication.Constants;

import d.ac;
import d.w;
import d.x;

import g.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each call builds a new HttpData service and reads the token and channel code from Constants at
 * call time, so a changed token applies to the next request.
 */
public class DataManager {

    //封装post请求中json类型上传参数
    private ac getPostJsonData(Object postData) {
        // The object is serialized to JSON text and tagged "application/json", matching the
        // Content-type header declared on BlogService.postHttpData.
        ac RequestBody = ac.create(w.a("application/json"), a_2.toJSONString(postData));
        return RequestBody;
    }

    //**********************************封装get请求********************************
    public d_2<HttpDataBean> getHttpData(String httpUrl){
        return new HttpData().getService().getHttpData(httpUrl, Constants.getConstants().getToken(),Constants.getConstants().getChannelCode());
    }

    //**********************************封装post请求********************************
    /**
     * 封装post请求,普通json参数类型
     * @param httpUrl 接口url
     * @param data    上传时的josn类型的参数
     * */
    public d_2<HttpDataBean> postHttpData(String httpUrl, Object data){
        return new HttpData().getService().postHttpData(httpUrl, Constants.getConstants().getToken(),Constants.getConstants().getChannelCode(),getPostJsonData(data));
    }

    /**
     * 封装post请求,上传时带上传文件参数
     * @param httpUrl 接口url
     */
    public d_2<HttpDataBean> postHttpFile(String httpUrl, List<File> fileParms){
        return new HttpData().getService().postHttpFile(httpUrl, Constants.getConstants().getToken(),Constants.getConstants().getChannelCode(),getPostFormData(fileParms));
    }

    /**
     * 封装post请求,上传时带上传文件参数合其他的数据
     * @param httpUrl 接口url
     */
    public d_2<HttpDataBean> postHttpFileAndData(String httpUrl,List<File> fileParms, Map<String, String> data){
        return new HttpData().getService().postHttpFileAndData(httpUrl, Constants.getConstants().getToken(),Constants.getConstants().getChannelCode(),getPostFormData(fileParms),RequestBodyString(data));
    }

    /**
     * 动态添加不定长的上传参数
     */
    private List<x.b_2> getPostFormData(List<File> paths) {
        List<x.b_2> parts = new ArrayList<>();
        // Null entries are skipped and an empty list gives an empty part list. Every file goes
        // under the same part name "file" with its own file name.
        for (File file : paths) {
            if (file == null) {
                continue;
            }
            ac requestFile = ac
                    .create(w.a("multipart/form-data"), file);
            x.b_2 part = x.b_2.a("file", file.getName(), requestFile);
            parts.add(part);
        }
        return parts;
    }

    /**
     * 非文件的字符串数据
     */
    public static Map<String, ac> RequestBodyString(Map<String, String> data) {
        Map<String, ac> maps = new HashMap<>();
        for (String str : data.keySet()) {
            if (data.get(str) != null && !"".equals( data.get(str))) {
                ac value = ac.create(w.a("multipart/form-data"), data.get(str));
                maps.put(str, value);
            }
        }
        System.out.print("");
        return maps;
    }

}
