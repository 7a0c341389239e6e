/*
 * Gathers the action strings, extra keys and int codes shared by the service and its clients. It
 * has no state and no methods, only constants. A sender and a receiver agree on an intent only
 * when both use the same constant, so a changed value must change on both sides.
 */
package lanbebex.service;

/**
 * Interface of LanbeBexService
 */
public class LanbeBexServiceInterface {

    /**
     * These are bare names, unlike the ACTION_* strings, which carry the "lanbebex.service.action."
     * prefix.
     */
    public interface Broadcast {
        String EVENT_BUTTON = "EVENT_BUTTON";
        String CONFIGURATION_STATUS = "CONFIGURATION_STATUS";
        String CONTENT_STATUS = "CONTENT_STATUS";
    }

    public static final String ACTION_EVENT_BATTERY = "lanbebex.service.action.EVENT_BATTERY";
    public static final String ACTION_EVENT_ACCELEROMETER = "lanbebex.service.action.EVENT_ACCELEROMETER";
    public static final String ACTION_EVENT_COMPASS = "lanbebex.service.action.EVENT_COMPASS";
    public static final String ACTION_EVENT_LIGHT_SENSOR = "lanbebex.service.action.EVENT_LIGHT_SENSOR";
    /**
     * One key is declared next to all four sensor actions, rather than one key per action.
     */
    public static final String EXTRA_EVENT_VALUES = "event.values";

    public static final String ACTION_CONNECTION_STATUS = "lanbebex.service.action.CONNECTION_STATUS";
    public static final String EXTRA_CONNECTION_STATUS = "connection.status.extra";
    /**
     * This key differs from EXTRA_CONNECTION_STATUS only by the ".string" suffix, so the two can
     * be stored side by side in one bundle.
     */
    public static final String EXTRA_CONNECTION_STATUS_STRING = "connection.status.extra.string";
    public static final int CONNECTION_STATUS_UNCONNECTED = 0;
    public static final int CONNECTION_STATUS_CONNECTING = 1;
    public static final int CONNECTION_STATUS_CONNECTED = 2;

    public static final String EXTRA_RESPONSE_STATUS = "response.status.extra";
    public static final String EXTRA_RESPONSE_STATUS_MESSAGE = "response.status.extra.message";
    /**
     * Success is 1 and error is 0, the reverse of a zero-means-success habit, so checks should
     * compare against these constants rather than against 0.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_ERROR = 0;

    public static final String ACTION_START = "lanbebex.service.action.START";
    public static final String ACTION_STOP = "lanbebex.service.action.STOP";

    public static final String ACTION_SEND_LANBEBEX_CONFIGURATION = "lanbebex.service.action.SEND_LANBEBEX_CONFIGURATION";
    public static final String ACTION_SEND_AGENT_CONFIGURATION = "lanbebex.service.action.SEND_AGENT_CONFIGURATION";
    public static final String ACTION_SEND_AGENT_CONTENT = "lanbebex.service.action.SEND_AGENT_CONTENT";

    /**
     * Unlike the action strings, these extra keys are bare names with no package prefix.
     */
    public static final String EXTRA_LANBEBEX_CONFIG_MIN_PERSISTING_TIME_MILLIS = "minPersistingTimeMillis";
    public static final String EXTRA_LANBEBEX_CONFIG_MAX_PERSISTING_TIME_MILLIS = "maxPersistingTimeMillis";

    /**
     * AppStatus is a nested class holding two int codes, unlike the Broadcast interface that holds
     * strings.
     */
    public static class AppStatus {
        public static final int APP_UNREGISTERED = 0;
        public static final int APP_REGISTERED = 1;
    }

    public static final String EXTRA_APP_ID = "appId";
    public static final String EXTRA_CONTENT_ID = "contentId";
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_LAYOUT_ID = "layoutId";
    public static final String EXTRA_PRIORITY = "priority";
    /**
     * "images.id" differs from EXTRA_IMAGES ("images") by its suffix, so both keys can be stored
     * in the same intent.
     */
    public static final String EXTRA_IMAGES_IDS = "images.id";
    public static final String EXTRA_TEXTS = "texts";
}
