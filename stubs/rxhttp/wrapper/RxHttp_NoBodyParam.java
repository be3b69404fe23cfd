/* Stand-in for the RxHttp fork's generated RxHttp_NoBodyParam: the builder RxHttp.get and RxHttp.head return. */
package rxhttp.wrapper;

import rxhttp.wrapper.param.NoBodyParam;

public class RxHttp_NoBodyParam extends RxHttp<NoBodyParam, RxHttp_NoBodyParam> {
    public RxHttp_NoBodyParam(NoBodyParam param) {
        super(param);
    }
}
