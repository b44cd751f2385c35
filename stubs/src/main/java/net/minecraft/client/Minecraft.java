// Stand-in for Minecraft 1.20.1: net.minecraft.client.Minecraft, the one client the host creates.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.gui.overlay.ForgeGui;

public class Minecraft {
	public static final boolean f_91002_ = false;
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public HitResult f_91077_;
	public final Options f_91066_ = new Options();
	public final Font f_91062_ = new Font();
	public final ForgeGui gui = new ForgeGui(this);
	private final ResourceManager resourceManager = new ReloadableResourceManager();
	private final Window window = new Window(854, 480);
	private final TextureManager textureManager = new TextureManager();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final EntityModelSet entityModels = new EntityModelSet();
	private Entity cameraEntity;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public static Minecraft getInstance() {
		return m_91087_();
	}

	/**
	 * Unlike the real client, a null screen here just clears the current one, where the real
	 * client opens the title screen when there is no level and the death screen when the player is
	 * dying.
	 */
	public void m_91152_(Screen screen) {
		Screen old = f_91080_;
		f_91080_ = screen;
		if (old != null && old != screen)
			old.removed();
		if (screen != null)
			screen.init(this, window.m_85445_(), window.m_85446_());
	}

	public void setScreen(Screen screen) {
		m_91152_(screen);
	}

	/**
	 * Always false here, while the real client reports whether the game is paused.
	 */
	public boolean isPaused() {
		return false;
	}

	public Window m_91268_() {
		return window;
	}

	public Entity m_91288_() {
		return cameraEntity != null ? cameraEntity : f_91074_;
	}

	public void m_91118_(Entity entity) {
		cameraEntity = entity;
	}

	public TextureManager m_91097_() {
		return textureManager;
	}

	public ResourceManager m_91098_() {
		return resourceManager;
	}

	public ItemRenderer m_91291_() {
		return itemRenderer;
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}
}
