/*
 * Protocol layers; each named protocol has a local constant declared just before it.
 */
package valnorel;

public enum ProtocolLayer {
	E_LAYER_UNKNOWN,
	E_LAYER_WRAPPER,
	E_LAYER_SIP_LOCAL,
	E_LAYER_SIP,
	E_LAYER_IAX_LOCAL,
	E_LAYER_IAX,
	E_LAYER_UNDEF_LOCAL,
	E_LAYER_UNDEF,
	E_LAYER_RTSP_LOCAL,
	E_LAYER_RTSP
};
