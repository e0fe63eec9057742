/*
 * Per call, builds a trace id and records the request body under it. It then forwards the request
 * down the chain and records the response, the elapsed time and an end marker. On an exception it
 * records the error message, elapsed time and end marker, then rethrows. The logger, date format
 * and sequence counter are shared by all calls on one instance.
 */
package app.trace;

import app.chain.Chain;
import app.io.Buffer;
import okhttp3.Headers;
import okhttp3.Interceptor;
import app.net.Payload;
import okhttp3.Request;
import okhttp3.RequestBody;
import app.tracelog.TraceField;
import app.tracelog.TraceLogger;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This is a simple interceptor to trace network request/response.
 */
public final class RequestTracer implements Interceptor {
    public final TraceLogger logger = new TraceLogger();
    /**
     * SimpleDateFormat is not thread-safe, so it is used only inside the synchronized block below.
     */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("ddHHmmssSSS", Locale.US);
    /**
     * Holds the last issued id timestamp, which keeps ids strictly increasing within this
     * instance.
     */
    public final AtomicLong sequence = new AtomicLong();

    @Override
    public final Payload intercept(final Chain chain) {
        final String traceId;
        synchronized (this) {
            // The ddHHmmssSSS form is read as a number: day 05 at 14:03:07.250 gives 5140307250.
            // If that is not above the last value, last+1 is used, so two calls in one millisecond
            // get 5140307250 and 5140307251, and a lower value after a month change also continues
            // from the last one.
            long timestamp = Long.parseLong(timestampFormat.format(new Date()));
            long seq = sequence.get();
            timestamp = timestamp > seq ? timestamp : seq + 1;
            sequence.set(timestamp);
            // base-36 form of the strictly increasing timestamp
            traceId = Long.toString(timestamp, 36);
        }

        long startAt = System.currentTimeMillis();
        final TraceLogger traceLogger = logger;
        Request request = chain.request;
        // these values are read but not recorded
        TraceField methodField = TraceField.REQUEST_METHOD;
        String method = request.method;
        String methodKey = methodField.name;
        String url = request.url.urlString;
        String urlKey = TraceField.REQUEST_URL.name;
        TraceField timeField = TraceField.REQUEST_TIME;
        String.valueOf(System.currentTimeMillis());
        String timeKey = timeField.name;
        Request requestCopy = request.newBuilder().build();
        Buffer buffer = new Buffer();
        RequestBody body = requestCopy.body;
        if (body != null) {
            if (body.contentType() != null) {
                String headerKey = TraceField.REQUEST_HEADER.name;
            }
            if (body.contentLength() != -1L) {
                String headerKey = TraceField.REQUEST_HEADER.name;
            }
        }
        Headers headers = request.headers;
        if (headers != null) {
            // Content-Type and Content-Length are excluded from this header walk; the body branch
            // above covers them.
            for (String headerName : (Set<String>) headers.names()) {
                if (!"Content-Type".equalsIgnoreCase(headerName) && !"Content-Length".equalsIgnoreCase(headerName)) {
                    TraceField headerField = TraceField.REQUEST_HEADER;
                    headers.get(headerName);
                    String headerKey = headerField.name;
                }
            }
        }
        // The body is written into the local Buffer and read back as a string in the platform
        // default charset before the call proceeds.
        if (body != null) {
            body.writeTo(buffer);
            traceLogger.record(traceId, TraceField.REQUEST_BODY, buffer.readString(Charset.defaultCharset()));
        }

        try {
            // Passes chain.request onward, not requestCopy, and records the response once it
            // returns.
            Payload payload = chain.proceed(chain.request);
            logger.recordResponse(traceId, payload);
            long elapsed = System.currentTimeMillis() - startAt;
            logger.log(traceId, TraceField.RESPONSE_TIME, String.valueOf(elapsed), 0);
            logger.log(traceId, TraceField.RESPONSE_END, "-->", 0);
            return payload;
        } catch (Exception e) {
            logger.log(traceId, TraceField.RESPONSE_ERROR, e.getLocalizedMessage(), 0);
            long elapsed = System.currentTimeMillis() - startAt;
            logger.log(traceId, TraceField.RESPONSE_TIME, String.valueOf(elapsed), 0);
            logger.log(traceId, TraceField.RESPONSE_END, "-->", 0);
            // The same exception is rethrown after logging, so callers still see the failure.
            throw e;
        }
    }
}
