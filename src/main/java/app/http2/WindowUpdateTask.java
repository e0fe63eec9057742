/*
 * Named task that uses the connection's writer to send a window update for one stream, carrying
 * the stored unacknowledged byte count. An IOException during the write fails the connection
 * instead of propagating, and execute returns -1 either way.
 */
package app.http2;

import app.tasks.NamedTask;

import java.io.IOException;

public final class WindowUpdateTask extends NamedTask
{
    public final Http2Connection connection;
    public final long unacknowledgedBytesRead;
    public final int streamId;

    public WindowUpdateTask(final String name, final Http2Connection connection,
                            final int streamId, final long unacknowledgedBytesRead)
    {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.unacknowledgedBytesRead = unacknowledgedBytesRead;
    }

    @Override
    public final long execute()
    {
        Http2Connection connection1 = connection;
        try
        {
            connection1.writer.writeWindowUpdate(streamId, unacknowledgedBytesRead);
        }
        catch (IOException e)
        {
            connection1.failConnection(e);
        }

        return -1L;
    }
}
