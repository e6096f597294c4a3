/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

/** Ends an action early with a non-success answer (business error 200001, token invalid 300001, ...). */
public final class ActionException extends Exception {

    private final Reply reply;

    public ActionException(Reply reply) {
        super(reply.getCode() + " " + reply.getMessage());
        this.reply = reply;
    }

    /** Business error (code 200001): the app toasts the message. */
    public static ActionException error(String message) {
        return new ActionException(Reply.error(message));
    }

    public Reply reply() {
        return reply;
    }
}
