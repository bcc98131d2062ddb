package i.f.i;

import com.rxjava.rxlife.f_2;

import okhttp3.FormBody;
import okhttp3.Request;

/** Stand-in (see o): a form request being built. */
public final class q {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    q(String url) {
        this.url = url;
    }

    /** Adds a form field. */
    public q q(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /** The request, its answer to be parsed as type. */
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(o.client, new Request.Builder().url(url).post(form.build()).build(), type);
    }
}
