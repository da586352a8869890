/*
 * Holds an HTTP response's status code, header list, content length and body stream, all stored as
 * given. getHeaders wraps the list read-only, and the body stream is returned unchanged.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class HttpResponse {
    public final int statusCode;
    public final List headers;
    public final int contentLength;
    public final InputStream body;

    public HttpResponse(int status, List headers, int contentLength, InputStream body) {
        this.statusCode = status;
        this.headers = headers;
        this.contentLength = contentLength;
        this.body = body;
    }

    public final List getHeaders() {
        // Builds a new read-only wrapper on each call; changes made later through the list given
        // to the constructor still show through it.
        return Collections.unmodifiableList(this.headers);
    }

    public final int getContentLength() {
        return this.contentLength;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final InputStream getBody() {
        return this.body;
    }
}
