/*
 * The four action kinds a request can name: SET, RM, GET, CLOSE.
 */
package dto;

public enum ActionTypeEnum {
    SET, RM, GET, CLOSE
}
