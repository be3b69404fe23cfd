/* Stand-in for the RxHttp fork's generated RxHttp_FormParam: the builder of form-body requests (postForm, putForm, ...). */
package rxhttp.wrapper;

import rxhttp.wrapper.param.FormParam;

public class RxHttp_FormParam extends RxHttp<FormParam, RxHttp_FormParam> {
    public RxHttp_FormParam(FormParam param) {
        super(param);
    }
}
