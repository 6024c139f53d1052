/*
 * Player state that turns its local values into a notification-types code and stores that code
 * under notification_types in its sync values on updateState.
 */
package app.push;

import org.json.JSONException;

public class NotificationSubscriptionState extends PlayerBase {

    public NotificationSubscriptionState(String name, boolean load) {
        super(name, load);
    }

    @Override
    public PlayerBase newState(String existingJSONStr) {
        return new NotificationSubscriptionState(existingJSONStr, false);
    }

    /**
     * Checks in order: a subscribableStatus below -2 is returned unchanged, androidPermission
     * false gives 0, userSubscribePref true gives 1, and anything else gives -2. Missing keys
     * default to 1 and true, so empty values yield 1.
     */
    public final int getNotificationTypes() {
        int CUSTOM_INT_SUBS = 1;
        int subscribableStatus = localValues.optInt("subscribableStatus",  CUSTOM_INT_SUBS);
        if (subscribableStatus < -2)
            return subscribableStatus;

        boolean androidPermissionOn = localValues.optBoolean("androidPermission",  true);
        if (!androidPermissionOn)
            return 0;

        boolean userSubscribePrefOn = localValues.optBoolean("userSubscribePref",  true);

        if (userSubscribePrefOn)
            return CUSTOM_INT_SUBS;

        return -2;
    }

    @Override
    public void updateState() {
        try {
            syncValues.put("notification_types", getNotificationTypes());
        } catch (JSONException t) {}
    }
}
