/*
 * Carries one request from client to server by Java serialization. The client leaves key null for
 * CLOSE and value null for every action except SET.
 */
package dto;

import java.io.Serializable;

/**
 * One request: the action to run, on a key, with a value for SET.
 */
public class ActionDTO implements Serializable {
    private final ActionTypeEnum type;
    private final String key;
    private final String value;

    public ActionDTO(ActionTypeEnum type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public ActionTypeEnum getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
