/*
 * Stand-in for the app's backend (the HTTP API the app posts its actions to), written from the app's code for this
 * project: the real service can't be had here, so this small local server answers the actions from an in-memory state.
 */
package standin.server;

/**
 * One API action: reads the request (form fields, files, the caller's session) and the shared State, and answers
 * with the envelope the app's RequestImpl parses. Runs while the State lock is held.
 */
public interface Action {

    Reply run(Request request) throws ActionException;
}
