/*
 * A logged and indexed assignment. FileStore answers a get with its value for as long as it
 * remains the key's newest command.
 */
package model.command;

/**
 * Sets a key to a value.
 */
public class SetCommand implements Command {
    private final CommandTypeEnum type = CommandTypeEnum.SET;
    private final String key;
    private final String value;

    public SetCommand(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public CommandTypeEnum getType() {
        return type;
    }

    @Override
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
