// Stand-in for Minecraft 1.20.1: net.minecraft.client.Options, the camera, the hide-gui flag and the key mappings (forward and sneak are the movement keys the host holds).
package net.minecraft.client;

public class Options {
	public boolean f_92062_;
	/**
	 * Creates only these keys and the nine hotbar keys; Minecraft's options hold every control.
	 */
	public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, "key.categories.movement");
	public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");
	public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
	public final KeyMapping[] f_92056_ = new KeyMapping[9];
	public KeyMapping[] keyMappings;
	private CameraType cameraType = CameraType.FIRST_PERSON;

	public Options() {
		for (int i = 0; i < 9; i++)
			f_92056_[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory");
		keyMappings = new KeyMapping[12];
		keyMappings[0] = f_92085_;
		keyMappings[1] = f_92090_;
		keyMappings[2] = f_92092_;
		System.arraycopy(f_92056_, 0, keyMappings, 3, 9);
	}

	public CameraType m_92176_() {
		return cameraType;
	}

	public void m_92157_(CameraType type) {
		cameraType = type;
	}
}
