/*
 * Mutable settings of one engine, tied to the AudioEngineBase that owns them.
 */
package valnorel;

public class EngineState {

	final AudioEngineBase owner;

	public int id;

	int bufferSize;
	Protocol protocol;
	public String name;
	int channels;
	ProtocolLayer protocolLayer;

	public EngineState(AudioEngineBase owner) {
		this.owner = owner;
	}
}
