/*
 * Handles one ActionDTO, writing any response to the given object stream.
 */
package controller;

import dto.ActionDTO;

import java.io.IOException;
import java.io.ObjectOutputStream;

public interface ActionHandler {
    void handleAction(ActionDTO actionDTO, ObjectOutputStream out) throws IOException;
}
