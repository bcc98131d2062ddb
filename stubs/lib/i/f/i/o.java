package i.f.i;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the app's HTTP request library (not served; names as its callers use them):
 * form POSTs to the base URL on OkHttp, answers parsed by Gson.
 */
public final class o {
    static OkHttpClient client = new OkHttpClient();
    static String baseUrl = "";

    public static void init(OkHttpClient okHttpClient, String url) {
        client = okHttpClient;
        baseUrl = url;
    }

    /** A form POST to the base URL followed by path. */
    public static q n(String path) {
        return new q(baseUrl + path);
    }
}
