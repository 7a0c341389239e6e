package lanbebex.service;

import static lanbebex.service.LanbeBexServiceInterface.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.Intent;
import android.graphics.Bitmap;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Stand-in for the LanbeBex service app and its device: answers the started requests with broadcasts. */
public class LanbeBexService {

    public static void answerRequests() {
        Intent request;
        while ((request = Shadows.shadowOf(getApplication()).getNextStartedService()) != null) {
            String action = request.getAction();
            if (action.equals(ACTION_START)) {
                connection(CONNECTION_STATUS_CONNECTING);
                connection(CONNECTION_STATUS_CONNECTED);
            } else if (action.equals(ACTION_STOP)) {
                connection(CONNECTION_STATUS_UNCONNECTED);
            } else {
                boolean images = action.equals(ACTION_SEND_AGENT_CONFIGURATION);
                Object[] items = images ? request.getParcelableArrayExtra(EXTRA_IMAGES, Bitmap.class)
                        : request.getStringArrayExtra(EXTRA_TEXTS);
                int count = items == null ? 0 : items.length;
                send(new Intent(images ? Broadcast.CONFIGURATION_STATUS : Broadcast.CONTENT_STATUS)
                        .putExtra(EXTRA_RESPONSE_STATUS, count > 0 ? STATUS_SUCCESS : STATUS_ERROR)
                        .putExtra(EXTRA_RESPONSE_STATUS_MESSAGE, count + (images ? " images" : " texts")));
            }
        }
    }

    public static void sendEvent(String action, float... values) {
        send(new Intent(action).putExtra(EXTRA_EVENT_VALUES, values));
    }

    private static void connection(int status) {
        send(new Intent(ACTION_CONNECTION_STATUS).putExtra(EXTRA_CONNECTION_STATUS, status));
    }

    private static void send(Intent broadcast) {
        getApplication().sendBroadcast(broadcast);
        ShadowLooper.idleMainLooper();
    }
}
