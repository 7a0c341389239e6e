package lanbebex.service;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Interface to use for agents.
 */

public interface LanbeBexAgentInterface {

    /**
     * Entry point for the agent.
     * @param context : reference context.
     */
    void onCreate(Context context);

    void onResume();
    void onPause();

    void onDestroy();

    /**
     * Returns an int; LanbeBexServiceInterface defines CONNECTION_STATUS_UNCONNECTED, CONNECTING
     * and CONNECTED as 0, 1 and 2.
     */
    int getConnectionStatus();
    boolean isConnected();

    boolean isConfigured();

    void sendConfiguration(Bitmap[] bitmaps);

    /**
     * LanbeBexEvent TYPE_* constants are distinct bits, so they can be combined by OR, as TYPE_ALL
     * is.
     */
    void registerToEvent(int event);
    void unregisterToEvent(int event);

    void sendContent(int layout_id, int priority,
                     String[] ids, String[] values);


    interface ConnectionListener {
        void onConnectionChanged(int status);
    }

    interface ContentResultListener {
        int TYPE_CONFIGURATION = 0;
        int TYPE_CONTENT = 1;

        void onContentResult(int type, int status, String string);
    }

    interface EventListener {
        void onEvent(LanbeBexEvent event);
        void onButtonEvent(LanbeBexEvent event, int buttons);
    }

}
