/* Stand-in for the RxHttp fork's BitmapParser: the body decoded as an image. */
package rxhttp.wrapper.parse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class BitmapParser implements Parser<Bitmap> {
    @Override
    public Bitmap onParse(Response response) throws IOException {
        try (ResponseBody body = Parser.successBody(response)) {
            return BitmapFactory.decodeStream(body.byteStream());
        }
    }
}
