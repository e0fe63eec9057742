/*
 * Named task that checks, under the connection's lock, whether fewer pongs have been received than
 * pings sent. If so, it fails the connection with a null cause and returns -1. Otherwise it counts
 * a new ping, writes a frame outside the lock and returns delayNanos. It still returns delayNanos
 * when the write's IOException fails the connection.
 */
package app.http2;

import app.tasks.NamedTask;

import java.io.IOException;

public final class PingTask extends NamedTask
{
    public final Http2Connection connection;
    public final long delayNanos;

    public PingTask(final String name, final Http2Connection connection,
                    final long delayNanos)
    {
        super(name, true);
        this.connection = connection;
        this.delayNanos = delayNanos;
    }

    @Override
    public final long execute()
    {
        long result;
        boolean shouldExecuteQuietly;
        byte defaultFlags = 0;

        // The check and the increment share one synchronized block, so two concurrent runs cannot
        // both pass the check for the same ping count.
        synchronized(connection)
        {
            Http2Connection connection1 = connection;
            if (connection1.pongsReceived <
                    connection1.pingsSent)
            {
                shouldExecuteQuietly = true;
            }
            else
            {
                ++connection1.pingsSent;
                shouldExecuteQuietly = false;
            }
        }

        Http2Connection connection2 = connection;

        if (shouldExecuteQuietly)
        {
            connection2.failConnection(null);
            result = -1L;
        }
        else
        {
            try
            {
                connection2.writer.writeFrame(1, defaultFlags, false);
            }
            catch (IOException e)
            {
                connection2.failConnection(e);
            }

            result = delayNanos;
        }

        return result;
    }
}
