package lib.network;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a loopback http server answering every request with a set status and body, and
 * remembering the last request.
 */
public class LoopbackServer {

    /**
     * These fields are volatile because the server's handler thread writes them and the test
     * thread reads them.
     */
    public volatile int status = 200;
    public volatile String reply = "";
    public volatile String method, query, body, header;
    public volatile int hits;
    private final HttpServer mServer;

    public LoopbackServer() throws Exception {
        // Port 0 lets the OS pick a free port, and url() reads the chosen port back from the bound
        // address.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", ex -> {
            method = ex.getRequestMethod();
            query = ex.getRequestURI().getRawQuery();
            header = ex.getRequestHeaders().getFirst("X-Test");
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads the whole request body in 4096-byte chunks until read returns 0 or less.
            for (int n; (n = in.read(buf)) > 0; ) {
                bo.write(buf, 0, n);
            }
            body = bo.toString("UTF-8");
            hits++;
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body,
            // so an empty reply is sent as -1.
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            // Closing the response stream completes the exchange.
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        mServer.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
    }

    public void stop() {
        // A delay of 0 stops the server without waiting for exchanges in progress.
        mServer.stop(0);
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void await(Callable<Boolean> done) throws Exception {
        // The condition is checked before each idle, with a 10 ms sleep between checks so
        // background threads can progress. After 10 s it fails with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
