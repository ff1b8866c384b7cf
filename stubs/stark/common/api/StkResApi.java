// Stand-in for the shared library's resource API (stark.common.api.StkResApi), written from its callers.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.bean.StkResBean;

/**
 * Fetches resource lists over HTTP. The answer is {"code":0,"msg":"...","data":[...]}.
 */
public class StkResApi {

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /**
     * GETs url with paramMap as query string on a background thread and reports the parsed
     * List&lt;StkResBean&gt; on the main thread. The system property "stk.res.host", when set,
     * replaces the scheme, host and port of url.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> paramMap, d3.a_2 callback) {
        String host = System.getProperty("stk.res.host");
        String target = host == null ? url : url.replaceFirst("^[a-z]+://[^/]+", host);
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder query = new StringBuilder();
                for (Map.Entry<String, String> e : paramMap.entrySet()) {
                    query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(target + query).openConnection();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                JsonObject answer = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
                String msg = answer.get("msg").getAsString();
                List<StkResBean> list = new Gson().fromJson(answer.get("data"), new TypeToken<List<StkResBean>>() {
                }.getType());
                handler.post(() -> callback.onResult(true, msg, list));
            } catch (Exception e) {
                handler.post(() -> callback.onResult(false, String.valueOf(e.getMessage()), null));
            }
        }).start();
    }
}
