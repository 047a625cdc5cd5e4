/*
 * State of a contact: offline, online or unknown.
 */
package valnorel;

// Contact states
public enum ContactState {
	CONTACT_STATE_OFFLINE,
	CONTACT_STATE_ONLINE,
	CONTACT_STATE_UNKNOWN
}
