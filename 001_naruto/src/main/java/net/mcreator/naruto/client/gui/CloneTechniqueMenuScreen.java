/*
 * A 176 by 90 container screen offering three clone technique choices. Each button is visible only
 * while its display procedure returns true for the player, and this is rechecked every container
 * tick. A click checks the same procedure again, sends a CloneTechniqueMenuButtonMessage with
 * index 0, 1 or 2 and the stored position to the server, and also runs the button action on the
 * client.
 */
package net.mcreator.naruto.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.init.NarutoModScreens;
import net.mcreator.naruto.network.CloneTechniqueMenuButtonMessage;
import net.mcreator.naruto.procedures.DoubleshadowclonedisplaybuttonProcedure;
import net.mcreator.naruto.procedures.MultishadowclonedisplaybuttonProcedure;
import net.mcreator.naruto.procedures.SingleshadowclonedisplaybuttonProcedure;
import net.mcreator.naruto.world.inventory.CloneTechniqueMenuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CloneTechniqueMenuScreen extends AbstractContainerScreen<CloneTechniqueMenuMenu>
		implements NarutoModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_mulit;
	private Button button_double;
	private Button button_single;

	public CloneTechniqueMenuScreen(CloneTechniqueMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background blit reads these as both draw size and texture size, so the whole texture
		// is stretched to exactly 176 by 90.
		this.f_97726_ = 176;
		this.f_97727_ = 90;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("naruto:textures/screens/clone_technique_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the backdrop is drawn first, the container contents through super next,
		// and the tooltip pass last so tooltips sit on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Blending is on only around this blit, so the texture's transparency shows, and it is
		// switched off again for later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_,
				this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is GLFW's Escape key code. The press is consumed here and routed to the player's
		// close call instead of super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Positions are offsets from the panel corner; the three lines stack 9 pixels apart, at y
		// 32, 41 and 50.
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.naruto.clone_technique_menu.label_place_the_type_of_clone_jutsu"), 12,
				32, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.naruto.clone_technique_menu.label_you_wish_to_use_when_using"), 20, 41,
				-12829636, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.naruto.clone_technique_menu.label_clone_technique"), 50, 50, -12829636,
				false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The buttons sit 1 pixel apart in one row. The first spans 5 to 56, the second starts at
		// 57 and ends at 113, and the last starts at 114 and ends at 170, inside the 176-wide
		// panel.
		this.button_mulit = Button
				.m_253074_(Component.m_237115_("gui.naruto.clone_technique_menu.button_mulit"), e -> {
					int x = CloneTechniqueMenuScreen.this.x;
					int y = CloneTechniqueMenuScreen.this.y;
					// The check is repeated at click time, so a click does nothing if the player
					// stopped qualifying since the last visibility tick.
					if (MultishadowclonedisplaybuttonProcedure.execute(entity)) {
						// The server message and the local handler receive the same index, and the
						// index alone tells the three buttons apart.
						NarutoMod.PACKET_HANDLER.sendToServer(new CloneTechniqueMenuButtonMessage(0, x, y, z));
						CloneTechniqueMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 5, this.f_97736_ + 5, 51, 20).m_253136_();
		this.m_142416_(this.button_mulit);
		this.button_double = Button
				.m_253074_(Component.m_237115_("gui.naruto.clone_technique_menu.button_double"), e -> {
					int x = CloneTechniqueMenuScreen.this.x;
					int y = CloneTechniqueMenuScreen.this.y;
					if (DoubleshadowclonedisplaybuttonProcedure.execute(entity)) {
						NarutoMod.PACKET_HANDLER.sendToServer(new CloneTechniqueMenuButtonMessage(1, x, y, z));
						CloneTechniqueMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 57, this.f_97736_ + 5, 56, 20).m_253136_();
		this.m_142416_(this.button_double);
		this.button_single = Button
				.m_253074_(Component.m_237115_("gui.naruto.clone_technique_menu.button_single"), e -> {
					int x = CloneTechniqueMenuScreen.this.x;
					int y = CloneTechniqueMenuScreen.this.y;
					if (SingleshadowclonedisplaybuttonProcedure.execute(entity)) {
						NarutoMod.PACKET_HANDLER.sendToServer(new CloneTechniqueMenuButtonMessage(2, x, y, z));
						CloneTechniqueMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
					}
				}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 5, 56, 20).m_253136_();
		this.m_142416_(this.button_single);
	}

	@Override
	protected void m_181908_() {
		super.m_181908_();
		// This runs every container tick, so visibility catches up with player state within one
		// tick. It relies on init having created the buttons first.
		this.button_mulit.f_93624_ = MultishadowclonedisplaybuttonProcedure.execute(entity);
		this.button_double.f_93624_ = DoubleshadowclonedisplaybuttonProcedure.execute(entity);
		this.button_single.f_93624_ = SingleshadowclonedisplaybuttonProcedure.execute(entity);
	}
}
