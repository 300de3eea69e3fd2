// Stand-in for Zendesk Chat (zendesk.chat): the connection to the chat service.
package zendesk.chat;

/**
 * Connection state of the chat. connect() is safe to call again while connected.
 */
public final class ConnectionProvider {

    private volatile boolean connected;

    public void connect() {
        this.connected = true;
    }

    public void disconnect() {
        this.connected = false;
    }

    public boolean isConnected() {
        return this.connected;
    }
}
