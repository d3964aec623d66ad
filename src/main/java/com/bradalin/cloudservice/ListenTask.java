/*
 * Listens on UDP port 8689 on a background thread for up to timeout_ms, turning each received
 * datagram into a LocalMessage for the receiver. Each receive call blocks for at most interval_ms,
 * so the loop regularly rechecks both the deadline and the cancel flag. When the loop ends, the
 * callback gets success if cancel() was called, otherwise a timeout error.
 */
package com.bradalin.cloudservice;

import com.bradalin.service.ACException;
import com.bradalin.service.Receiver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

class ListenTask {
    private final Receiver<LocalMessage> listener;
    private boolean cancel;
    private final int timeout_ms;
    private final int interval_ms;

    public ListenTask(int timeout_ms, int interval_ms, Receiver<LocalMessage> listener) {
        this.timeout_ms = timeout_ms;
        this.interval_ms = interval_ms;
        this.listener = listener;
    }

    public void execute(final VoidCallback callback) {
        new Thread() {
            @Override
            public void run() {
                // Datagrams longer than 84 bytes are cut to 84 by the receive call.
                byte[] data = new byte[84];
                DatagramPacket pack = new DatagramPacket(data, data.length);
                DatagramSocket socket = null;
                try {
                    socket = new DatagramSocket(8689);
                    socket.setSoTimeout(interval_ms);
                    long startTime = System.currentTimeMillis();
                    while ((System.currentTimeMillis() - startTime) < timeout_ms & !cancel) {
                        try {
                            socket.receive(pack);
                            // Copies only the received bytes, because the shared buffer may still
                            // hold bytes from an earlier, longer packet.
                            byte[] bb = ByteBuffer.allocate(pack.getLength()).put(pack.getData(), 0, pack.getLength()).array();
                            listener.onReceive(LocalMessage.fromBytes(bb));
                        } catch (SocketTimeoutException | ACException ignored) {
                        }
                    }
                } catch (IOException e) {
                    // A socket error such as the port being in use ends the loop, and the callback
                    // below then reports a timeout unless cancel was set.
                    e.printStackTrace();
                } finally {
                    if (socket != null) socket.close();
                }
                if (cancel) {
                    callback.success();
                } else {
                    callback.error(new ACException(ACException.TIMEOUT, "Listen local message timeout"));
                }
            }
        }.start();
    }

    public void cancel() {
        this.cancel = true;
    }
}
