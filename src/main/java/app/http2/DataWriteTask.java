/*
 * Named task that writes one frame for its stream through the connection's writer, passing the
 * stored flags and true as the third argument. An IOException fails the whole connection instead
 * of propagating, and execute returns -1 in both cases.
 */
package app.http2;

import app.tasks.NamedTask;

import java.io.IOException;

public final class DataWriteTask extends NamedTask
{
    public final Http2Connection connection;
    public final int flags;
    public final int streamId;

    public DataWriteTask(String name, Http2Connection connection,
                         final int streamId, final int flags) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.flags = flags;
    }

    @Override
    public final long execute()
    {
        Http2Connection connection1 = connection;
        try
        {
            connection1.writer.writeFrame(streamId, flags, true);
        }
        catch (IOException e)
        {
            connection1.failConnection(e);
        }

        return -1L;
    }
}
