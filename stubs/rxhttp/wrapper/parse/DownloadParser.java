/* Stand-in for the RxHttp fork's DownloadParser: writes the body to a file and gives its path. */
package rxhttp.wrapper.parse;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.wrapper.utils.IOUtil;

public class DownloadParser implements Parser<String> {
    private final String destPath;

    public DownloadParser(String destPath) {
        this.destPath = destPath;
    }

    @Override
    public String onParse(Response response) throws IOException {
        try (ResponseBody body = Parser.successBody(response)) {
            IOUtil.write(body.byteStream(), new File(destPath), false, null);
        }
        return destPath;
    }
}
