/* Stand-in for the RxHttp fork's DownloadFullParser: writes the body to a file and gives the (consumed) response. */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public class DownloadFullParser implements Parser<Response> {
    private final DownloadParser download;

    public DownloadFullParser(String destPath) {
        download = new DownloadParser(destPath);
    }

    @Override
    public Response onParse(Response response) throws IOException {
        download.onParse(response);
        return response;
    }
}
