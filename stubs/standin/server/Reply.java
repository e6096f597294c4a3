/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The answer envelope of every action, {"code":"000000","message":"...","data":...} (http/HTTPCallback,
 * http/HTTPResponse). code is always a JSON string. data must have the shape the action's RequestImpl casts to
 * (object, array or string); answers without data carry an empty array.
 */
public final class Reply {

    /** Success: onSuccess(data, message). */
    public static final String OK = "000000";
    /** Business error: the message is toasted and passed to onError where the RequestImpl forwards it. */
    public static final String ERROR = "200001";
    /** Token invalid: the app clears its login and goes back to the start screen. */
    public static final String TOKEN_INVALID = "300001";

    private final String code;
    private final String message;
    private final Object data;

    private Reply(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(Object data, String message) {
        return new Reply(OK, message, data == null ? new JSONArray() : data);
    }

    public static Reply ok(Object data) {
        return ok(data, "请求成功");
    }

    /** Success without data (the app only reads the message): data is an empty array. */
    public static Reply done(String message) {
        return ok(new JSONArray(), message);
    }

    public static Reply error(String message) {
        return new Reply(ERROR, message, new JSONArray());
    }

    public static Reply of(String code, String message, Object data) {
        return new Reply(code, message, data == null ? new JSONArray() : data);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    /**
     * The body as sent: fastjson writes non-ASCII characters raw (no \\u escapes), which the app requires because it
     * rewrites every \\uXXXX in the body before parsing.
     */
    public String toJson() {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        return JSON.toJSONString(envelope);
    }
}
