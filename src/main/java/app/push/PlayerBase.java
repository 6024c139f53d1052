package app.push;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A player's state, saved in SharedPreferences under its name: localValues are flags kept on the
 * device, syncValues the fields the push service holds (with "tags").
 */
public abstract class PlayerBase {
    public final String name;
    public JSONObject localValues = new JSONObject();
    public JSONObject syncValues = new JSONObject();

    /**
     * load reads the values last saved under name (if any).
     */
    public PlayerBase(String name, boolean load) {
        this.name = name;
        // Without appContext, prefs() cannot be read, so the state starts empty.
        if (load && PushManager.appContext != null) {
            String saved = PushManager.prefs().getString(name, null);
            if (saved != null) {
                try {
                    JSONObject json = new JSONObject(saved);
                    localValues = json.getJSONObject("local");
                    syncValues = json.getJSONObject("sync");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** A new, empty state of the same kind. */
    public abstract PlayerBase newState(String name);

    /** Derives the fields to sync from the local values. */
    public abstract void updateState();

    /** A copy of this state under another name. */
    public PlayerBase copy(String name) {
        PlayerBase state = newState(name);
        // copyOf makes deep copies, so a later edit to either state never reaches the other.
        state.localValues = copyOf(localValues);
        state.syncValues = copyOf(syncValues);
        return state;
    }

    /** Saves the state, when the settings keep it across starts. */
    public void save() {
        // The state is also saved when no settings are set yet. Only settings with
        // persistenceMessageSaved false skip the save.
        if (PushManager.initSettings != null && !PushManager.initSettings.persistenceMessageSaved)
            return;
        try {
            JSONObject json = new JSONObject().put("local", localValues).put("sync", syncValues);
            SharedPreferences.Editor editor = PushManager.prefs().edit();
            editor.putString(name, json.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the tags of a player fetched from the service, with the local edits laid over them
     * (an edit of "" drops the tag).
     */
    public void merge(JSONObject fetched, JSONObject edits) throws JSONException {
        // This starts from a copy, so fetched is left unchanged. A reply without tags starts from
        // an empty object.
        JSONObject tags = copyOf(fetched.optJSONObject("tags"));
        if (edits != null) {
            Iterator<String> keys = edits.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = edits.get(key);
                // Example: fetched tags {a:1,b:2} with edits {b:"",c:3} give tags {a:1,c:3}.
                if ("".equals(value))
                    tags.remove(key);
                else
                    tags.put(key, value);
            }
        }
        // The whole tags object is replaced, and the other sync fields stay as they are.
        syncValues.put("tags", tags);
    }

    /**
     * This is a deep copy made by re-parsing the text. A null argument gives an empty object.
     */
    static JSONObject copyOf(JSONObject json) {
        if (json == null)
            return new JSONObject();
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
