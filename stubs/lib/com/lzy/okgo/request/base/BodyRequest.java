// Stand-in for OkGo 3 (com.lzy.okgo.request.base.BodyRequest): a request with a body. upJson sends
// the JSON text; params with files (or isMultipart(true)) make a multipart/form-data body; otherwise
// the params go as a url-encoded form. Body upload progress reaches Callback.uploadProgress.
package com.lzy.okgo.request.base;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private String json;
    private boolean isMultipart;
    private final List<FileParam> fileParams = new ArrayList<>();

    public BodyRequest(String url) {
        super(url);
    }

    /**
     * The body is this JSON text (params are then not sent).
     */
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    /**
     * Forces a multipart body even without files.
     */
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            fileParams.add(new FileParam(key, file));
        }
        return (R) this;
    }

    protected abstract String getMethod();

    @Override
    protected okhttp3.Request generateRequest() {
        return newRequestBuilder()
                .url(url)
                .method(getMethod(), new ProgressRequestBody(generateRequestBody()))
                .build();
    }

    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (FileParam fileParam : fileParams) {
                builder.addFormDataPart(fileParam.key, fileParam.file.getName(),
                        RequestBody.create(guessMediaType(fileParam.file.getName()), fileParam.file));
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private static MediaType guessMediaType(String fileName) {
        String contentType = URLConnection.guessContentTypeFromName(fileName.replace("#", ""));
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }

    private static final class FileParam {
        final String key;
        final File file;

        FileParam(String key, File file) {
            this.key = key;
            this.file = file;
        }
    }

    /**
     * Counts the bytes written and reports them to the callback on the main thread, at most every
     * 100 ms and once at the end.
     */
    private final class ProgressRequestBody extends RequestBody {

        private final RequestBody delegate;

        ProgressRequestBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink countingSink = new ForwardingSink(sink) {
                private long written;
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.uptimeMillis();
                    // This stub reports progress at least 100 ms apart, whereas OkGo spaces its
                    // reports by OkGo.REFRESH_TIME, 300 ms by default.
                    if (now - lastReport >= 100 || written == total) {
                        lastReport = now;
                        report(written, total);
                    }
                }
            };
            BufferedSink bufferedSink = Okio.buffer(countingSink);
            delegate.writeTo(bufferedSink);
            bufferedSink.flush();
        }

        private void report(long written, long total) {
            if (callback == null) {
                return;
            }
            final Progress progress = new Progress(written, total);
            OkGo.getInstance().getDelivery().post(() -> callback.uploadProgress(progress));
        }
    }
}
