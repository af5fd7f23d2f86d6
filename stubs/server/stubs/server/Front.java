package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in server (see StandInServer): the loopback front the app talks to. The app's
 * old-API factory (NetworkRequestFactory) sends a header named "xindaiquan/", which the JDK's
 * HttpServer refuses with 400 while a web server's front drops such a line and serves the request.
 * The front does the same: per connection it drops header lines whose name is not an HTTP token,
 * asks for the connection to be closed after the reply, and pipes the rest to the HttpServer.
 */
final class Front implements Runnable {
    private final ServerSocket socket;
    private final int backPort;

    private Front(ServerSocket socket, int backPort) {
        this.socket = socket;
        this.backPort = backPort;
    }

    /** Listens on loopback port (0: any free one) in front of the HttpServer on backPort. */
    static Front open(int port, int backPort) throws IOException {
        Front f = new Front(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), backPort);
        daemon(f, "stand-in-front");
        return f;
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> serve(client), "stand-in-front-conn");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; Socket back = new Socket(InetAddress.getLoopbackAddress(), backPort)) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            StringBuilder head = new StringBuilder();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                String name = colon < 0 ? "" : line.substring(0, colon);
                if (head.length() == 0 || name.matches("[!#$%&'*+.^_`|~0-9A-Za-z-]+") && !name.equalsIgnoreCase("connection")) {
                    head.append(line).append("\r\n");
                }
            }
            OutputStream up = back.getOutputStream();
            up.write((head + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            up.flush();
            daemon(() -> pipe(in, up), "stand-in-front-body");
            pipe(back.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
            // the client or the server went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) >= 0 && ch != '\n'; ) {
            if (ch != '\r') {
                b.write(ch);
            }
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static void pipe(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = from.read(buf)) > 0; ) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
            // closed at the other end
        }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }
}
