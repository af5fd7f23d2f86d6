/*
 * Splits a multipart/form-data body on its boundary and fills the request: named parts with a
 * filename go to files and fileData, and other named parts go to params as UTF-8 text.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in server (see StandInServer): reads a multipart/form-data body into the
 * request's params (text fields) and files (file fields: "name (bytes)").
 */
final class Multipart {
    private Multipart() {
    }

    static void parse(byte[] body, String contentType, Req rq) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so offsets match the bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int pos = all.indexOf(sep);
        while (pos >= 0) {
            int start = pos + sep.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf(sep, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int head = part.indexOf("\r\n\r\n");
            if (head >= 0) {
                String headers = part.substring(0, head);
                String content = part.substring(head + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attr(headers, "name");
                String file = attr(headers, "filename");
                if (name != null) {
                    if (file != null) {
                        rq.files.put(name, file + " (" + content.length() + ")");
                        rq.fileData.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    } else {
                        rq.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1),
                                StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        String k = " " + key + "=\"";
        int i = headers.indexOf(k);
        if (i < 0) {
            k = ";" + key + "=\"";
            i = headers.indexOf(k);
        }
        if (i < 0) {
            return null;
        }
        int e = headers.indexOf('"', i + k.length());
        return e < 0 ? null : headers.substring(i + k.length(), e);
    }
}
