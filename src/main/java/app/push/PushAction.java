package app.push;

/**
 * The action of an opened notification, handed to the settings' action handler by
 * ActionForwardRunner.
 */
public class PushAction {
}
