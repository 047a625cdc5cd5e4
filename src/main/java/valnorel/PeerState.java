/*
 * Six peer state constants, from trying to terminated, with unknown last.
 */
package valnorel;

public enum PeerState {
	E_PEER_TRYING,
	E_PEER_PROCEEDING,
	E_PEER_EARLY,
	E_PEER_CONFIRMED,
	E_PEER_TERMINATED,
	E_PEER_UNKNOWN
};
