/* Stand-in for the RxHttp fork's FormParam: values sent as an application/x-www-form-urlencoded body. */
package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FormParam extends Param {
    private final FormBody.Builder form = new FormBody.Builder();

    FormParam(String url, String method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        return form.build();
    }
}
