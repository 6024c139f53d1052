package app.push;

/**
 * The state of this install's player: its subscription (notification_types); PushDeviceHandler
 * adds the device fields to what is sent.
 */
public class DevicePlayer extends NotificationSubscriptionState {

    public DevicePlayer(String name, boolean load) {
        super(name, load);
    }

    /**
     * A new state starts empty, because load is false and nothing is read from SharedPreferences.
     */
    @Override
    public PlayerBase newState(String name) {
        return new DevicePlayer(name, false);
    }
}
