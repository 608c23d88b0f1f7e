/*
 * Carries one reply by Java serialization. value is null unless a GET found the key, and the
 * client prints it only when present.
 */
package dto;

import java.io.Serializable;

/**
 * One reply: its status, with the value for a GET.
 */
public class RespDTO implements Serializable {
    private final RespStatusTypeEnum status;
    private final String value;

    public RespDTO(RespStatusTypeEnum status, String value) {
        this.status = status;
        this.value = value;
    }

    public RespStatusTypeEnum getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }
}
