/* Stand-in for the RxHttp fork's generated RxHttp_StreamParam: the builder RxHttp.putStream and RxHttp.postStream return. */
package rxhttp.wrapper;

import rxhttp.wrapper.param.StreamParam;

public class RxHttp_StreamParam extends RxHttp<StreamParam, RxHttp_StreamParam> {
    public RxHttp_StreamParam(StreamParam param) {
        super(param);
    }
}
