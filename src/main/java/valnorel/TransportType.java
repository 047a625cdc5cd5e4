/*
 * Transport types; E_TRANSPORT_COUNT has ordinal three, the number of transports declared before
 * it.
 */
package valnorel;

public enum TransportType {
	E_TRANSPORT_UDP,
	E_TRANSPORT_TCP,
	E_TRANSPORT_TLS,
	E_TRANSPORT_COUNT,
	E_TRANSPORT_UNKNOWN
}
