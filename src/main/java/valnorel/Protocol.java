/*
 * Protocol kinds; PROTO_GSM comes after PROTO_UNKNOWN, so its ordinal is four.
 */
package valnorel;

public enum Protocol {
	PROTO_SIP,
	PROTO_IAX,
	PROTO_MISC,
	PROTO_UNKNOWN,
	PROTO_GSM
}
