/*
 * Inspects each response after the network call. It fails the call with a RuntimeException when a
 * plain-text, unencoded body parses as JSON with code 2001. The body is read from a cloned buffer,
 * so the response is returned unchanged and later readers still get the full body. isPlaintext
 * judges from a short prefix whether the body is text, and Reply is the JSON shape read for the
 * check.
 */
package com.dx.myapplication.Http;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public class TokenInterceptor implements Interceptor {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());

// ****************************************进行token失效检测,主要为json类型检测*******************************************
		ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        if (!bodyEncoded(response.headers())) {
            BufferedSource source = responseBody.source();
            // Buffers the whole body in memory; reading a clone of this buffer later leaves the
            // source unconsumed for Retrofit's converter.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Uses the charset from Content-Type, or UTF-8 when none is declared. An
                    // unsupported charset returns the response unchecked.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }
            if (isPlaintext(buffer)) {
                if (contentLength != 100){
					// A body that is not a JSON object, or has no code, is passed on unchecked.
					Reply dataInfo = null;
					try {
						dataInfo = com.alibaba.fastjson.JSON.parseObject(buffer.clone().readString(charset), Reply.class);
					} catch (com.alibaba.fastjson.JSONException e) {
					}
					if (dataInfo != null && Integer.valueOf(2001).equals(dataInfo.code)) {
						// A code of 2001 makes the whole call fail with this message instead of
						// yielding a response.
						throw new RuntimeException("请重新登录");
					}
				}
            }
        }
// ****************************************进行token失效检测,主要为json类型检测,结束*******************************************

		return response;
	}

	private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header or "identity" means the body is not encoded; any other value, such as
        // gzip, skips the token check.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

	static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Looks at no more than the first 64 bytes and 16 code points. For example,
            // {"code":2001} passes, while a NUL byte or another non-whitespace control character
            // marks the body as binary. An empty body counts as text.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0L, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

	public static class Reply {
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
