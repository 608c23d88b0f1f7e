/*
 * A single accept thread reads one serialized action per connection and finds that action type's
 * handler, which writes the reply. Data calls pass straight to the Store. The CLOSE handler
 * replies, clears the running flag and closes the store, so the loop stops after that connection
 * and the server socket is released.
 */
package controller;

import dto.ActionDTO;
import dto.ActionTypeEnum;
import dto.RespDTO;
import dto.RespStatusTypeEnum;
import service.Store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.EnumMap;
import java.util.Map;

/**
 * Serves one action per connection, one connection at a time, until a CLOSE.
 */
public class SocketServerController implements Controller {
    private final String host;
    private final int port;
    private final Store store;
    /**
     * Filled once in the constructor with one handler for every action type.
     */
    private final Map<ActionTypeEnum, ActionHandler> actionHandlers = new EnumMap<>(ActionTypeEnum.class);
    private boolean running;

    public SocketServerController(String host, int port, Store store) {
        this.host = host;
        this.port = port;
        this.store = store;
        actionHandlers.put(ActionTypeEnum.SET, (actionDTO, out) -> {
            set(actionDTO.getKey(), actionDTO.getValue());
            out.writeObject(new RespDTO(RespStatusTypeEnum.SUCCESS, null));
        });
        actionHandlers.put(ActionTypeEnum.GET, (actionDTO, out) -> {
            String value = get(actionDTO.getKey());
            // A null from the store means the key was never set or was removed, and it is reported
            // as FAIL with no value.
            out.writeObject(new RespDTO(value == null ? RespStatusTypeEnum.FAIL : RespStatusTypeEnum.SUCCESS, value));
        });
        actionHandlers.put(ActionTypeEnum.RM, (actionDTO, out) -> {
            rm(actionDTO.getKey());
            out.writeObject(new RespDTO(RespStatusTypeEnum.SUCCESS, null));
        });
        actionHandlers.put(ActionTypeEnum.CLOSE, (actionDTO, out) -> {
            out.writeObject(new RespDTO(RespStatusTypeEnum.SUCCESS, null));
            // The flush comes before close() so the reply has gone out before the store shuts.
            out.flush();
            close();
        });
    }

    @Override
    public void set(String key, String value) {
        store.set(key, value);
    }

    @Override
    public String get(String key) {
        return store.get(key);
    }

    @Override
    public void rm(String key) {
        store.rm(key);
    }

    @Override
    public void close() {
        running = false;
        try {
            store.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void startServer() {
        running = true;
        try (ServerSocket serverSocket = new ServerSocket(port, 50, InetAddress.getByName(host))) {
            // close() runs on this same thread from the CLOSE handler, so the flag is seen as
            // false as soon as that connection finishes.
            while (running) {
                try (Socket socket = serverSocket.accept()) {
                    // The request is read before the output stream is created, because the client
                    // sends its stream header and request first and only then waits for the reply
                    // header.
                    ActionDTO actionDTO = (ActionDTO) new ObjectInputStream(socket.getInputStream()).readObject();
                    ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                    actionHandlers.get(actionDTO.getType()).handleAction(actionDTO, out);
                    out.flush();
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
