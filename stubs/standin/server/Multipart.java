/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small multipart/form-data reader (RFC 7578): splits the body at the boundary and sorts the parts into text
 * fields (no filename) and file parts (with a filename).
 */
final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile(";\\s*([A-Za-z*]+)=(\"((?:[^\"\\\\]|\\\\.)*)\"|[^;]*)");

    private Multipart() {
    }

    /** The boundary of a multipart Content-Type, or null when it names none. */
    static String boundary(String contentType) {
        if (contentType == null) {
            return null;
        }
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    static void parse(byte[] body, String boundary, Map<String, List<String>> params, Map<String, List<Request.Part>> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] separator = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) {
            return;
        }
        pos += delimiter.length;
        while (pos + 1 < body.length) {
            // "--" after a delimiter closes the body.
            if (body[pos] == '-' && body[pos + 1] == '-') {
                return;
            }
            pos = skipLineEnd(body, pos);
            int headerEnd = indexOf(body, new byte[]{'\r', '\n', '\r', '\n'}, pos);
            if (headerEnd < 0) {
                return;
            }
            String headerText = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int start = headerEnd + 4;
            int end = indexOf(body, separator, start);
            if (end < 0) {
                return;
            }
            byte[] data = new byte[end - start];
            System.arraycopy(body, start, data, 0, data.length);
            addPart(headerText, data, params, files);
            pos = end + separator.length;
        }
    }

    private static void addPart(String headerText, byte[] data, Map<String, List<String>> params,
                                Map<String, List<Request.Part>> files) {
        String disposition = null;
        String contentType = null;
        for (String line : headerText.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("Content-Disposition")) {
                disposition = value;
            } else if (name.equalsIgnoreCase("Content-Type")) {
                contentType = value;
            }
        }
        if (disposition == null) {
            return;
        }
        Map<String, String> attributes = new LinkedHashMap<>();
        Matcher m = ATTRIBUTE.matcher(disposition);
        while (m.find()) {
            String value = m.group(3) != null ? m.group(3).replaceAll("\\\\(.)", "$1") : m.group(2).trim();
            attributes.put(m.group(1).toLowerCase(), value);
        }
        String name = attributes.get("name");
        if (name == null) {
            return;
        }
        String fileName = attributes.get("filename");
        if (fileName == null) {
            Request.add(params, name, new String(data, StandardCharsets.UTF_8));
        } else {
            List<Request.Part> list = files.get(name);
            if (list == null) {
                list = new ArrayList<>();
                files.put(name, list);
            }
            list.add(new Request.Part(name, fileName, contentType, data));
        }
    }

    private static int skipLineEnd(byte[] body, int pos) {
        while (pos < body.length && (body[pos] == ' ' || body[pos] == '\t')) {
            pos++;
        }
        if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
            return pos + 2;
        }
        if (pos < body.length && body[pos] == '\n') {
            return pos + 1;
        }
        return pos;
    }

    static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
