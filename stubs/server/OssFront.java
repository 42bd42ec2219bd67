// Part of the backend stand-in: the address the OSS SDK uploads to, in front of the backend's HTTP server.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * With an address (not a host name) as endpoint the OSS SDK sends "PUT //key". The JDK's HTTP
 * server reads such a target as the authority "key" with an empty path, finds no context for it
 * and drops the connection, so an object without a folder in its key could not be stored. This
 * front takes each connection, turns the target's leading "//" into "/", asks for the connection
 * to be closed after the answer and passes everything else on unchanged.
 */
class OssFront {

    private final InetAddress loopback;
    private final int backendPort;
    private final ServerSocket socket;

    OssFront(InetAddress loopback, int backendPort) throws IOException {
        this.loopback = loopback;
        this.backendPort = backendPort;
        socket = new ServerSocket(0, 50, loopback);
        Thread t = new Thread(this::accept, "backend-oss");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "backend-oss");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; Socket backend = new Socket(loopback, backendPort)) {
            InputStream in = c.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                return;
            }
            OutputStream toBackend = backend.getOutputStream();
            toBackend.write(rewrite(new String(head, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1));
            toBackend.flush();
            Thread body = new Thread(() -> pipe(in, toBackend), "backend-oss");
            body.setDaemon(true);
            body.start();
            pipe(backend.getInputStream(), c.getOutputStream());
        } catch (IOException e) {
            // the client or the backend has gone
        }
    }

    /** The request line and headers, up to and with the empty line; null when the client left. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            head.write(b);
            if (b == '\r') {
                matched = matched == 2 ? 3 : 1;
            } else if (b == '\n' && (matched == 1 || matched == 3)) {
                matched++;
            } else {
                matched = 0;
            }
        }
        return head.toByteArray();
    }

    private static String rewrite(String head) {
        String[] lines = head.split("\r\n");
        String[] request = lines[0].split(" ", 3);
        String target = request[1];
        while (target.startsWith("//")) {
            target = target.substring(1);
        }
        StringBuilder out = new StringBuilder(request[0]).append(' ').append(target).append(' ').append(request[2]).append("\r\n");
        for (int i = 1; i < lines.length; i++) {
            if (!lines[i].isEmpty() && !lines[i].toLowerCase().startsWith("connection:")) {
                out.append(lines[i]).append("\r\n");
            }
        }
        return out.append("Connection: close\r\n\r\n").toString();
    }

    private static void pipe(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = from.read(buf)) >= 0; ) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException e) {
            // one side closed
        }
    }
}
