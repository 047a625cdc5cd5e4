/*
 * Direction of a call, with a constant for an unknown direction.
 */
package valnorel;

public enum CallDirection {
	INCOMMING_CALL,
	OUTGOING_CALL,
	UNKNOWN_DIRECTION_CALL
}
