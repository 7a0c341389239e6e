/*
 * Runs LanbeBexAgent against the LanbeBexService stub under Robolectric and logs each listener
 * call as a string in calls. The stub answers started requests only when answerRequests runs, and
 * it idles the main looper after each broadcast, so every answer is logged before the next line
 * runs.
 */
package lanbebex.service;

import static lanbebex.service.LanbeBexEvent.*;
import static lanbebex.service.LanbeBexService.*;
import static lanbebex.service.LanbeBexServiceInterface.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LanbeBexAgentTest implements LanbeBexAgentInterface.EventListener {

    private final List<String> calls = new ArrayList<>();
    private final LanbeBexAgent agent = new LanbeBexAgent(status -> calls.add("" + status),
            (type, status, message) -> calls.add(type + "/" + status + " " + message), this);

    @Override
    public void onEvent(LanbeBexEvent event) {
        calls.add(event.toString());
    }

    @Override
    public void onButtonEvent(LanbeBexEvent event, int buttons) {
        calls.add(event + " " + buttons);
    }

    @Before
    public void connect() {
        agent.onCreate(RuntimeEnvironment.getApplication());
        agent.onResume();
        answerRequests();
    }

    @Test
    public void describesEvents() {
        for (int type : new int[] {TYPE_NONE, TYPE_BATTERY, TYPE_BUTTON, TYPE_ACCELEROMETER, TYPE_COMPASS,
                TYPE_LIGHT_SENSOR, TYPE_ALL, TYPE_BATTERY | TYPE_BUTTON}) {
            calls.add(new LanbeBexEvent(type).typeString());
        }
        assertEquals("[1, 2, NONE, BATTERY, BUTTON, ACCELEROMETER, COMPASS, LIGHT_SENSOR, ALL, ?]", calls.toString());
    }

    @Test
    public void connects() {
        assertTrue(agent.isConnected());
        // The receiver is still registered here, so the unconnected answer is logged as 0.
        agent.onDestroy();
        answerRequests();
        assertFalse(agent.isConnected());
        assertEquals("[1, 2, 0]", calls.toString());
    }

    @Test
    public void configuresOnlyWithImages() {
        agent.sendConfiguration(new Bitmap[] {Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)});
        answerRequests();
        assertTrue(agent.isConfigured());
        agent.sendConfiguration(new Bitmap[0]);
        answerRequests();
        assertFalse(agent.isConfigured());
        // Each entry is type/status followed by the stub's count. One bitmap succeeds as 0/1,
        // while an empty array fails as 0/0 and clears configured.
        assertEquals("[1, 2, 0/1 1 images, 0/0 0 images]", calls.toString());
    }

    @Test
    public void sendsContent() {
        agent.sendContent(7, 1, new String[] {"icon"}, new String[] {"Hi", "there"});
        answerRequests();
        // The stub counts only the texts, so the single image id does not appear in the message.
        assertEquals("[1, 2, 1/1 2 texts]", calls.toString());
    }

    @Test
    public void deliversRegisteredEventsUntilPaused() {
        agent.registerToEvent(TYPE_BATTERY | TYPE_BUTTON | TYPE_COMPASS);
        agent.unregisterToEvent(TYPE_COMPASS);
        // Compass was unregistered and yields nothing. The battery broadcast sent after onPause is
        // not received.
        sendEvent(ACTION_EVENT_COMPASS, 1);
        sendEvent(ACTION_EVENT_BATTERY, 0.5f);
        sendEvent(Broadcast.EVENT_BUTTON, 3, 1.257f, 0, 0, 9);
        agent.onPause();
        sendEvent(ACTION_EVENT_BATTERY, 0.4f);
        assertEquals("[1, 2, <BATTERY> [0.50, 0.00, 0.00], <BUTTON> [3.00, 1.26, 0.00] 3]", calls.toString());
    }
}
