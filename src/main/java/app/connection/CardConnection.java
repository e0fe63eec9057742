package app.connection;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import reader.CardTransport;

/**
 * A card found in the field (a "PO"), known by its poId, with the transport that reaches it. After
 * each exchange an idle timer is restarted; when it runs out the link is dropped.
 */
public abstract class CardConnection {
    /** How long the link stays up after the last exchange. */
    public static final long IDLE_TIMEOUT_MS = 30_000L;

    public final String poId;
    public final int targetType;
    public final CardTransport transport;
    public Timer timer;
    public boolean busy;

    public CardConnection(String name, int targetType, CardTransport transport) {
        this.poId = name;
        this.targetType = targetType;
        this.transport = transport;
    }

    public abstract String getSerialNumber();

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void connect() throws IOException {
        transport.connect();
    }

    public void close() throws IOException {
        cancelTimer();
        transport.close();
    }

    public void disconnect() throws IOException {
        cancelTimer();
        transport.disconnect();
    }

    public final void restartTimer() {
        cancelTimer();
        Timer idle = new Timer(true);
        idle.schedule(new TimerTask() {
            @Override
            public void run() {
                // A card still being worked on keeps its link.
                if (busy) {
                    return;
                }
                try {
                    transport.disconnect();
                } catch (IOException ignored) {
                    // the card already left the field
                }
            }
        }, IDLE_TIMEOUT_MS);
        timer = idle;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
