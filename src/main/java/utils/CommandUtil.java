/*
 * Turns a parsed JSON object back into a SetCommand or RmCommand. It reads the object's type field
 * and compares it with the CommandTypeEnum names.
 */
package utils;

import com.alibaba.fastjson.JSONObject;

import model.command.Command;
import model.command.CommandTypeEnum;
import model.command.RmCommand;
import model.command.SetCommand;

public class CommandUtil {
    public static final String TYPE = "type";


    public static Command jsonToCommand(JSONObject value) {
        if (value.getString(TYPE).equals(CommandTypeEnum.SET.name())) {
            return value.toJavaObject(SetCommand.class);
        }
        if (value.getString(TYPE).equals(CommandTypeEnum.RM.name())) {
            return value.toJavaObject(RmCommand.class);
        }
        // Any other type value yields null.
        return null;
    }

}
