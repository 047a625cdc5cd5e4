package valnorel;

/**
 * Written by AudioEngineBase.setState while holding this object's lock.
 */
public class EngineState {

	final AudioEngineBase owner;

	public int id;

	int bufferSize;
	Protocol audioMode;
	public String name;
	int channels;
	ProtocolLayer deviceType;

	public EngineState(AudioEngineBase owner) {
		this.owner = owner;
	}
}
