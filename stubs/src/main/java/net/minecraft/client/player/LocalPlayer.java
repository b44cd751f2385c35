// Stand-in for Minecraft 1.20.1: net.minecraft.client.player.LocalPlayer, the client's own player; its messages go to minecraft.gui.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

public class LocalPlayer extends AbstractClientPlayer {
	private final Minecraft minecraft;
	public Input input = new Input();

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.minecraft = minecraft;
	}

	/** Each tick the movement keys are read afresh (forward and sneak), then listeners may change them; the player sneaks as its input says. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		input = new Input();
		input.f_108568_ = minecraft.f_91066_.f_92085_.isDown();
		input.f_108567_ = input.f_108568_ ? 1.0F : 0.0F;
		input.f_108573_ = minecraft.f_91066_.f_92090_.isDown();
		MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, input));
		setShiftKeyDown(input.f_108573_);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		if (actionBar)
			minecraft.gui.setOverlayMessage(message, false);
		else
			minecraft.gui.getChat().addMessage(message);
	}

	@Override
	public void m_213846_(Component message) {
		minecraft.gui.getChat().addMessage(message);
	}

	@Override
	public void m_6915_() {
		super.m_6915_();
		minecraft.m_91152_(null);
	}
}
