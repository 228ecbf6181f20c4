package net.duohuo.magapp.chat;

import java.net.URI;

import net.duohuo.core.net.Net;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;

/**
 * The chat socket. Its address goes through the host setting like every other request.
 */
public abstract class MagWebSocketClient extends WebSocketClient {

    public MagWebSocketClient(URI serverUri, Draft draft) {
        super(URI.create(Net.route(serverUri.toString())), draft);
    }

    @Override
    public void stopConnectionLostTimer() {
        super.stopConnectionLostTimer();
    }
}
