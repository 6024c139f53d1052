package app.push;

/**
 * Told of the push service's reply to a fetch of the player (its JSON, with "tags").
 */
public abstract class TagsHandlerBase {
    /**
     * result is the raw reply text, and parsing it is left to the subclass.
     */
    public abstract void onSuccess(String result);
}
