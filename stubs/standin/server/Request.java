/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One API call as received: the text fields (query string and form-urlencoded or multipart body), the file parts of a
 * multipart body, and the base URL the client used (http://host:port, no trailing slash).
 */
public final class Request {

    private final String path;
    private final Map<String, List<String>> params;
    private final Map<String, List<Part>> files;
    private final String baseUrl;

    Request(String path, Map<String, List<String>> params, Map<String, List<Part>> files, String baseUrl) {
        this.path = path;
        this.params = params;
        this.files = files;
        this.baseUrl = baseUrl;
    }

    public String path() {
        return path;
    }

    /** The form field "action", else the last segment of the path. */
    public String action() {
        String action = param("action");
        if (action != null && !action.isEmpty()) {
            return action;
        }
        String p = path;
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /** First value of a text field, or null when absent. */
    public String param(String key) {
        List<String> values = params.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** First value of a text field, or def when absent. */
    public String param(String key, String def) {
        String value = param(key);
        return value == null ? def : value;
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    public Map<String, List<String>> params() {
        return Collections.unmodifiableMap(params);
    }

    /** First file part under the name, or null. */
    public Part file(String name) {
        List<Part> list = files.get(name);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public List<Part> files(String name) {
        List<Part> list = files.get(name);
        return list == null ? Collections.<Part>emptyList() : Collections.unmodifiableList(list);
    }

    /** All file parts by field name, in the order received. */
    public Map<String, List<Part>> files() {
        return Collections.unmodifiableMap(files);
    }

    public String baseUrl() {
        return baseUrl;
    }

    static void add(Map<String, List<String>> params, String key, String value) {
        List<String> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
    }

    static Map<String, List<String>> newParams() {
        return new LinkedHashMap<>();
    }

    /** One file part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        /** The part's Content-Type, or null when it had none. */
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }
}
