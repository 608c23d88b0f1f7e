/*
 * Outcome of a response: SUCCESS or FAIL.
 */
package dto;

public enum  RespStatusTypeEnum {
    SUCCESS, FAIL
}
