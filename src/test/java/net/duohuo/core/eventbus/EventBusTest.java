/*
 * Drives EventBus through pending, replaced, cross-thread and cleared events, and checks a shared
 * log of what each listener received.
 */
package net.duohuo.core.eventbus;

import android.os.Looper;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.testing.AppTest;
import net.duohuo.magapp.testing.Harness;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EventBusTest extends AppTest {

    /**
     * Logs the name plus the first param, or nothing when there is no param, and appends !bg when
     * the call runs off the main looper.
     */
    static OnEventListener into(List<String> log, String name) {
        return new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                Object[] p = event.getParams();
                log.add(name + (p.length > 0 ? p[0] : "") + (Looper.myLooper() == Looper.getMainLooper() ? "" : "!bg"));
                return false;
            }
        };
    }

    @Test
    public void eventsReachEachKeyOnTheUiThreadAndWaitForAListener() throws Exception {
        EventBus bus = Ioc.get(EventBus.class);
        List<String> log = new ArrayList<>();
        // Both events fire before any listener exists. The log ends as [ay], so a gets only y, and
        // b, registered later, gets nothing.
        bus.fireEvent("t1", "x");
        bus.fireEvent("t1", "y");
        bus.registerListener("t1", "a", into(log, "a"));
        Harness.settle();
        bus.registerListener("t1", "b", into(log, "b"));
        Harness.settle();
        assertEquals("[ay]", log.toString());

        // Id a swaps in the new listener at the old one's place. Firing on the main thread
        // delivers at once, A1 before b1, with no settle.
        bus.registerListener("t1", "a", into(log, "A"));
        bus.fireEvent("t1", 1);
        assertEquals("[ay, A1, b1]", log.toString());
        bus.unregisterListener("t1", "b");
        // A2 arrives without !bg, so an event fired from a worker thread is delivered on the main
        // looper.
        Thread worker = new Thread(() -> bus.fireEvent("t1", 2));
        worker.start();
        worker.join();
        assertTrue(Harness.waitFor(() -> log.size() == 4));
        assertEquals("A2", log.get(3));

        // An event cleared before any listener registers never arrives.
        bus.fireEvent("t2");
        bus.clearEvents("t2");
        bus.registerListener("t2", "a", into(log, "t2"));
        Harness.settle();
        assertEquals(4, log.size());
    }
}
