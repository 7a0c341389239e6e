/*
 * Connects an app to the LanbeBex service. Requests go out as explicit service-start intents, and
 * replies and sensor data come back as broadcasts that onReceive turns into listener calls.
 * onCreate must run first because it stores the Context used by send, onResume and onPause.
 * Broadcasts are only received between onResume and onPause, and eventMask decides which events
 * reach the EventListener.
 */
package lanbebex.service;

import static lanbebex.service.LanbeBexEvent.*;
import static lanbebex.service.LanbeBexServiceInterface.*;

import android.content.*;
import android.graphics.Bitmap;

/** Agent talking to the LanbeBex service by the names of LanbeBexServiceInterface. */
public class LanbeBexAgent extends BroadcastReceiver implements LanbeBexAgentInterface {

    // The broadcasts followed, and each one's event type.
    private static final String[] ACTIONS = {ACTION_CONNECTION_STATUS, Broadcast.CONFIGURATION_STATUS,
            Broadcast.CONTENT_STATUS, Broadcast.EVENT_BUTTON, ACTION_EVENT_BATTERY, ACTION_EVENT_ACCELEROMETER,
            ACTION_EVENT_COMPASS, ACTION_EVENT_LIGHT_SENSOR};
    /**
     * Each entry matches ACTIONS at the same index. The three status broadcasts get TYPE_NONE, so
     * they pass the event loop in onReceive only if eventMask shares a bit with TYPE_NONE.
     */
    private static final int[] TYPES = {TYPE_NONE, TYPE_NONE, TYPE_NONE, TYPE_BUTTON, TYPE_BATTERY,
            TYPE_ACCELEROMETER, TYPE_COMPASS, TYPE_LIGHT_SENSOR};

    private final ConnectionListener connectionListener;
    private final ContentResultListener contentResultListener;
    private final EventListener eventListener;
    private Context context;
    private int connectionStatus;
    private boolean configured;
    /**
     * This is a bit set of wanted event types. It starts empty, so no event is delivered until
     * registerToEvent is called.
     */
    private int eventMask;

    public LanbeBexAgent(ConnectionListener connectionListener, ContentResultListener contentResultListener,
                         EventListener eventListener) {
        this.connectionListener = connectionListener;
        this.contentResultListener = contentResultListener;
        this.eventListener = eventListener;
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
        // The service answers with connection-status broadcasts, which are only received once
        // onResume has registered this receiver.
        send(new Intent(ACTION_START));
    }

    @Override
    public void onResume() {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onPause() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onDestroy() {
        send(new Intent(ACTION_STOP));
    }

    @Override
    public int getConnectionStatus() {
        return connectionStatus;
    }

    @Override
    public boolean isConnected() {
        return connectionStatus == CONNECTION_STATUS_CONNECTED;
    }

    @Override
    public boolean isConfigured() {
        return configured;
    }

    @Override
    public void sendConfiguration(Bitmap[] bitmaps) {
        send(new Intent(ACTION_SEND_AGENT_CONFIGURATION).putExtra(EXTRA_IMAGES, bitmaps));
    }

    @Override
    public void registerToEvent(int event) {
        // This adds bits without touching the others. For example, registering
        // BATTERY|BUTTON|COMPASS and then unregistering COMPASS leaves BATTERY|BUTTON.
        eventMask |= event;
    }

    @Override
    public void unregisterToEvent(int event) {
        eventMask &= ~event;
    }

    @Override
    public void sendContent(int layout_id, int priority, String[] ids, String[] values) {
        send(new Intent(ACTION_SEND_AGENT_CONTENT).putExtra(EXTRA_LAYOUT_ID, layout_id)
                .putExtra(EXTRA_PRIORITY, priority).putExtra(EXTRA_IMAGES_IDS, ids).putExtra(EXTRA_TEXTS, values));
    }

    private void send(Intent request) {
        // This makes the intent explicit to the lanbebex.service package and tags it with this
        // app's package name as the app id.
        context.startService(request.setPackage("lanbebex.service").putExtra(EXTRA_APP_ID, context.getPackageName()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing status defaults to STATUS_ERROR, so a result broadcast without one counts as a
        // failure.
        int status = intent.getIntExtra(EXTRA_RESPONSE_STATUS, STATUS_ERROR);
        String message = intent.getStringExtra(EXTRA_RESPONSE_STATUS_MESSAGE);
        if (action.equals(ACTION_CONNECTION_STATUS)) {
            connectionStatus = intent.getIntExtra(EXTRA_CONNECTION_STATUS, CONNECTION_STATUS_UNCONNECTED);
            connectionListener.onConnectionChanged(connectionStatus);
        } else if (action.equals(Broadcast.CONFIGURATION_STATUS)) {
            // Any non-success configuration result clears the flag, so a later failed
            // configuration undoes an earlier success.
            configured = status == STATUS_SUCCESS;
            contentResultListener.onContentResult(ContentResultListener.TYPE_CONFIGURATION, status, message);
        } else if (action.equals(Broadcast.CONTENT_STATUS)) {
            contentResultListener.onContentResult(ContentResultListener.TYPE_CONTENT, status, message);
        }
        for (int i = 0; i < ACTIONS.length; i++) {
            if (action.equals(ACTIONS[i]) && (eventMask & TYPES[i]) != 0) {
                LanbeBexEvent event = new LanbeBexEvent(TYPES[i]);
                float[] values = intent.getFloatArrayExtra(EXTRA_EVENT_VALUES);
                // Only as many values are copied as both arrays hold. Extra floats are dropped and
                // missing ones keep the event's initial values, so the button floats 3, 1.257, 0,
                // 0, 9 arrive as [3.00, 1.26, 0.00].
                System.arraycopy(values, 0, event.values, 0, Math.min(values.length, event.values.length));
                if (event.type == TYPE_BUTTON) {
                    // The first value holds the button state, truncated to int, so 3.0 gives 3.
                    eventListener.onButtonEvent(event, (int) event.values[0]);
                } else {
                    eventListener.onEvent(event);
                }
            }
        }
    }
}
