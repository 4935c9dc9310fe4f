package com.dx.myapplication.Http;

import d.ad;
import d.ae;
import d.t;
import d.v;
import d.w;

import e.c_2;
import e.e_2;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Inspects each response body. It throws "请重新登录" when the JSON code is 2001 and otherwise returns
 * the response unchanged.
 */
public class TokenInterceptor implements v {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	@Override
	public ad intercept(v.a_2 chain) throws IOException {
		ad response = chain.a(chain.a());

// ****************************************进行token失效检测,主要为json类型检测*******************************************
		ae responseBody = response.h();
        long contentLength = responseBody.contentLength();
        // Bodies with any Content-Encoding other than "identity" are passed through without being
        // inspected.
        if (!bodyEncoded(response.g())) {
            e_2 source = responseBody.source();
            source.b(Long.MAX_VALUE);
            c_2 buffer = source.b();

            Charset charset = UTF8;
            w contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.a(UTF8);
                } catch (UnsupportedCharsetException e) {
                    // An unsupported charset in Content-Type returns the response without the
                    // login check.
                    return response;
                }
            }
            if (isPlaintext(buffer)) {
                if (contentLength != 100){
					data dataInfo = com.a.a.a_2.parseObject(buffer.C().a(charset), data.class);
					// Code 2001 ends the call with a RuntimeException instead of returning the
					// response.
					if (dataInfo.code == 2001) {
						throw new RuntimeException("请重新登录");
					}
				}
            }
        }
// ****************************************进行token失效检测,主要为json类型检测,结束*******************************************

		return response;
	}

	private boolean bodyEncoded(t headers) {
        String contentEncoding = headers.a("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

	/**
	 * Looks at no more than 64 bytes and 16 code points. Any control character other than
	 * whitespace means not text, so tabs and newlines pass. A truncated sequence counts as not
	 * text.
	 */
	static boolean isPlaintext(c_2 buffer) throws EOFException {
        try {
            c_2 prefix = new c_2();
            long byteCount = buffer.a() < 64 ? buffer.a() : 64;
            buffer.a(prefix, 0L, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.f()) {
                    break;
                }
                int codePoint = prefix.v();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

	/**
	 * The response JSON shape read by intercept: code, data and errMsg.
	 */
	public static class data{
		private Integer code;
		private Object data;
		private String errMsg;

		public Integer getCode() {
			return code;
		}

		public void setCode(Integer code) {
			this.code = code;
		}

		public String getErrMsg() {
			return errMsg;
		}

		public void setErrMsg(String errMsg) {
			this.errMsg = errMsg;
		}

		public Object getData() {
			return data;
		}

		public void setData(Object data) {
			this.data = data;
		}
	}
}
