/*
 * Turns an HTTP response into a File. It hands the response to a FileDownloader that writes to the
 * given destination and reports back to this callback, then closes the response.
 */
package unnamed;

import java.io.File;

import okhttp3.Response;

public abstract class FileDownloadCallback extends ResponseConverter<File> {

    private FileDownloader downloader;

    public FileDownloadCallback(String requestTag, String desFile) {
        downloader = new FileDownloader(requestTag, desFile);
        downloader.setCallback(this);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File base = downloader.downloadFile(response);
        response.close();
        return base;
    }
}
