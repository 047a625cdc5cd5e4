/*
 * Abstract engine base that owns one EngineState object and declares the callbacks a concrete
 * engine must supply. setState writes all six state fields while holding that object's monitor.
 * getStateFor calls G8 with the id and returns the same object. None of the notify or request
 * methods has a body here, so every subclass has to implement all of them, using this package's
 * enum types as parameters.
 */
package valnorel;

import java.util.Map;

public abstract class AudioEngineBase extends EngineCore {

	/**
	 * Created once per engine with the engine itself as owner. setState and getStateFor both lock
	 * on this one object.
	 */
	private EngineState state = new EngineState(this);

	/**
	 * Fields are written under the state's lock, so readers that lock the same object see a
	 * complete update. protocol and protocolLayer must name constants of Protocol and
	 * ProtocolLayer. Otherwise valueOf throws, and id and bufferSize are already changed while
	 * name, channels and protocolLayer keep their old values.
	 */
	protected void setState(int id, int bufferSize,
			String protocol,
			String name, int channels,
			String protocolLayer) {
		synchronized(state) {
			state.id = id;
			state.bufferSize = bufferSize;
			// valueOf needs the exact constant name, case included. A null string throws
			// NullPointerException instead of IllegalArgumentException.
			state.protocol = Protocol.valueOf(protocol);
			state.name = name;
			state.channels = channels;
			state.protocolLayer = ProtocolLayer.valueOf(protocolLayer);
		}
	}

	/**
	 * Abstract callback set: a concrete engine must implement each of these, from notifyEvent01
	 * through requestEvent68, before it can be instantiated.
	 */
	public abstract void notifyEvent01(int id);
	public abstract void notifyEvent02(int id, int value);
	public abstract void notifyEvent03(int id, int value, int i);
	public abstract void notifyEvent04(int id, int value, int i, int count, float fraction);
	public abstract void notifyEvent05(int id, int value, int code, int count, int offset, int length, String text);
	public abstract void notifyEvent06(int id, int value, int code, int count, byte[] data);
	public abstract void notifyEvent07(int id, int value, int code, int count, byte[] data, int i);
	public abstract void notifyEvent08(int id, int value, int code, String text, String anyMsg, String displayName);
	public abstract void notifyEvent09(int id, int value, String anyMsg);
	public abstract void notifyEvent10(int id, int value, String anyMsg, int i);
	public abstract void notifyEvent11(int id, int value, String text, String extra, String detail);
	public abstract void notifyEvent12(int id, int value, String text, String extra, String detail, int count, byte[] data);
	public abstract void notifyEvent13(int id, int value, String text, String SIP, String branch, String from, int status);
	public abstract void notifyEvent14(int id, int value, String text, String SIP, boolean enabled, String branch, String from);
	public abstract void notifyEvent15(int id, int value, ContactState eCState, String text);
	public abstract void notifyEvent16(int id, int value, RejectionReason eReason, String anyMsg);
	public abstract void notifyEvent17(int id, long value);
	public abstract void notifyEvent18(int id, long value, int i);
	public abstract void notifyEvent19(int id, long value, int i, int code, byte[] firstData, byte[] secondData, byte[] thirdData, int count, int offset, int length);
	public abstract void notifyEvent20(int id, String text);
	public abstract void notifyEvent21(int id, String text, int i);
	public abstract void notifyEvent22(int id, String text, int i, int count);
	public abstract void notifyEvent23(int id, String text, String extra, String anyMsg);
	public abstract void notifyEvent24(int id, String text, String extra, String detail, String anyMsg);
	public abstract void notifyEvent25(int id, String text, String extra, String detail, String first, String second, String third, byte[] data);
	public abstract void notifyEvent26(int id, String text, boolean firstFlag, boolean secondFlag, boolean thirdFlag, ZrtpSasType eZrtpSasType, String zrtpSasId, ZrtpHashType eZrtpHashType, ZrtpCipherType eZrtpCipherType, ZrtpAuthType eZrtpAuthType, ZrtpKeyAgreement eZrtpKeyAgreement);
    public abstract void notifyEvent27(int i, Map<String, String[]> headers);
    public abstract void notifyEvent28(int i, CodecType codecType);
    public abstract void notifyEvent29(int i, CodecType codecType, CallDirection callDirection);	
	public abstract void notifyEvent30(int id, ChannelType type, int packetsDiff);
	public abstract void notifyEvent31(int id, ChannelType type, long d, long jt, long wl, long rl, long ml, long fl, long tl, long mt, long ar, long pr, int ns, int np);
	public abstract void notifyEvent32(int id, ChannelType type, CallSecurityMode callSecurityMode);
	public abstract void notifyEvent33(int id, ChannelType type, NetQuality netQuality);
	public abstract void notifyEvent34(int id, DtmfKey dtmfKey);
	public abstract void notifyEvent35(int id, LibResult result, int value);
	public abstract void notifyEvent36(int id, NatType eNatType);
	public abstract void notifyEvent37(int id, PeerState pstate);
	public abstract void notifyEvent38(DownloadStatus st, String name, String dir, String module, String target, String type, String anyMsg);
	public abstract void notifyEvent39(LibResult result, int first, int second, int third);
	public abstract void notifyEvent40(short[] audio);
	public abstract void requestEvent41(int id);
	public abstract void requestEvent42(int code, int id);
	public abstract void requestEvent43(int code, int id, int i);
	public abstract void requestEvent44(int id, int value, String text);
	public abstract void requestEvent45(int id, String text);
	public abstract void requestEvent46(int id, String text, String extra, String detail);
	public abstract void requestEvent47(int id, Map<String, String[]> headers);
	public abstract void requestEvent48(int i, CodecType codecType);
	public abstract void requestEvent49(int id);
	public abstract void requestEvent50(int id, int newStatus);
	public abstract void requestEvent51(int id, String text, String displayName, String from);
	public abstract void requestEvent52(int id, CodecType codecType);
	public abstract void requestEvent53(int id);
	public abstract void requestEvent54(int id, int value);
	public abstract void requestEvent55(int id, int value, int i);
	public abstract void requestEvent56();
	public abstract void requestEvent57(int id);
	public abstract void requestEvent58(int id, int accountId);
	public abstract void requestEvent59(int id);
	public abstract void requestEvent60(int id, int dest);
	public abstract void requestEvent61(int id);
	public abstract void requestEvent62(int accountId, int id);
	public abstract void requestEvent63(int id, int callId);
	public abstract void requestEvent64(int id);
	public abstract void requestEvent65(int callId);
	public abstract void requestEvent66(int callId);
	public abstract void requestEvent67(int id);
	public abstract void requestEvent68(int callId);
	
	/**
	 * Returns the single shared state object for any id. The lock only orders this read after a
	 * complete setState. It does not guard the caller's later reads of the fields, which setState
	 * may change at any time.
	 */
	public EngineState getStateFor(int id) {
		G8(id);
		synchronized(state) {
			return state;
		}
	}

}
