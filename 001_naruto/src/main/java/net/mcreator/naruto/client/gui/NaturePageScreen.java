/*
 * A 300 by 190 shinobi card page. It draws a background and a nature overlay, places text from
 * stat procedures at fixed spots, and lists every nature or release the player has above level 0
 * with an icon and level. The list is rebuilt from the player capability on every label pass and
 * laid out in columns of 11 rows; when the list is empty it shows "None". Icons come from matching
 * a label against NatureRelease display names, with a paper texture when nothing matches.
 */
package net.mcreator.naruto.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.naruto.client.JutsuBrowseFilters;
import net.mcreator.naruto.init.NarutoModScreens;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.NaturePageReturnAgeProcedure;
import net.mcreator.naruto.procedures.NaturePageReturnKillsProcedure;
import net.mcreator.naruto.procedures.NaturePageReturnNameProcedure;
import net.mcreator.naruto.procedures.NaturePageReturnVillageProcedure;
import net.mcreator.naruto.procedures.StatsheetreturnexpProcedure;
import net.mcreator.naruto.procedures.StatsheetreturnlevelProcedure;
import net.mcreator.naruto.procedures.StatsheetreturnspjpProcedure;
import net.mcreator.naruto.procedures.TestRankRegistryProcedure;
import net.mcreator.naruto.world.inventory.NaturePageMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class NaturePageScreen extends AbstractContainerScreen<NaturePageMenu> implements NarutoModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	public NaturePageScreen(NaturePageMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 300;
		this.f_97727_ = 190;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	private static final ResourceLocation texture = new ResourceLocation("naruto:textures/screens/nature_page.png");

	private static final ResourceLocation natureTexture = new ResourceLocation("naruto:textures/screens/shinobi_card_natures.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The overlay sits 1 pixel below the base texture at a fixed 300 by 190, not tied to the
		// panel size fields above.
		guiGraphics.m_280163_(natureTexture, this.f_97735_, this.f_97736_ + 1, 0, 0, 300, 190, 300, 190);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label-pass coordinates are offsets from the panel corner. Each procedure's string is
		// drawn as returned, at its own fixed spot.
		guiGraphics.m_280056_(this.f_96547_, NaturePageReturnNameProcedure.execute(entity), 48, 37, -16777216, false);
		guiGraphics.m_280056_(this.f_96547_, TestRankRegistryProcedure.execute(entity), 46, 57, -16777216, false);
		guiGraphics.m_280056_(this.f_96547_, StatsheetreturnlevelProcedure.execute(entity), 45, 137, -16777216, false);
		guiGraphics.m_280056_(this.f_96547_, StatsheetreturnexpProcedure.execute(entity), 39, 147, -16777216, false);
		guiGraphics.m_280056_(this.f_96547_, StatsheetreturnspjpProcedure.execute(entity), 46, 157, -16777216, false);
		guiGraphics.m_280056_(this.f_96547_, NaturePageReturnKillsProcedure.execute(entity), 43, 167, -16777216, false);
		guiGraphics.m_280056_(this.f_96547_, NaturePageReturnVillageProcedure.execute(entity), 54, 67, -16777216, false);
		guiGraphics.m_280056_(this.f_96547_, NaturePageReturnAgeProcedure.execute(entity), 40, 47, -16777216, false);

		this.renderKnownNatureReleases(guiGraphics);
	}

	private void renderKnownNatureReleases(GuiGraphics guiGraphics) {

		List<NatureEntry> releases = new ArrayList<>();
		// Without the capability a fresh PlayerVariables is used, so the page shows its default
		// levels instead of failing.
		NarutoModVariables.PlayerVariables vars =
				entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new);
		// The order of these calls is the display order. A label gets a real icon only if it
		// equals a NatureRelease display name with " Release" removed.
		addRelease(releases, "Fire", vars.naturefire);
		addRelease(releases, "Wind", vars.naturewind);
		addRelease(releases, "Lightning", vars.naturelightning);
		addRelease(releases, "Earth", vars.natureearth);
		addRelease(releases, "Water", vars.naturewater);
		addRelease(releases, "Yin", vars.releaseyin);
		addRelease(releases, "Yang", vars.releaseyang);
		addRelease(releases, "Yin-Yang", vars.releaseyinyang);
		addRelease(releases, "Ice", vars.transformationreleaseice);
		addRelease(releases, "Wood", vars.transformationreleasewood);
		addRelease(releases, "Lava", vars.transformationreleaselava);
		addRelease(releases, "Storm", vars.transformationreleasestorm);
		addRelease(releases, "Boil", vars.transformationreleaseboil);
		addRelease(releases, "Dust", vars.transformationreleasedust);
		addRelease(releases, "Explosion", vars.transformationreleaseexplosion);
		addRelease(releases, "Scorch", vars.transformationreleasescorch);
		addRelease(releases, "Magnet", vars.transformationreleasemagnet);
		addRelease(releases, "Crystal", vars.transformationreleasecrystal);
		addRelease(releases, "Steel", vars.transformationreleasesteel);
		addRelease(releases, "Mud", vars.transformationreleasemud);
		addRelease(releases, "Dark", vars.transformationreleasedark);
		addRelease(releases, "Swift", vars.transformationreleaseswift);

		// This branch is reached when no level is above 0; "None" is drawn near where the first
		// entry would start, at 140, 54.
		if (releases.isEmpty()) {
			guiGraphics.m_280056_(this.f_96547_, "None", 143, 58, -15265005, false);
			return;
		}

		int rowsPerColumn = 11;
		int startX = 140;
		int startY = 54;
		int columnWidth = 91;
		int rowHeight = 11;
		int iconSize = 10;
		float textScale = 0.7f;

		for (int i = 0; i < releases.size(); i++) {
			NatureEntry entry = releases.get(i);

			// Entries fill a column top to bottom before moving right. For example, index 13 gives
			// column 1, row 2, so it draws at x 140+91=231 and y 54+22=76. With all 22 entries,
			// the second column holds indices 11 to 21.
			int column = i / rowsPerColumn;
			int row = i % rowsPerColumn;
			int drawX = startX + column * columnWidth;
			int drawY = startY + row * rowHeight;

			RenderSystem.setShaderColor(1, 1, 1, 1);
			RenderSystem.enableBlend();
			RenderSystem.defaultBlendFunc();
			// Draws the whole 32 by 32 icon texture shrunk to a 10 by 10 square.
			guiGraphics.m_280411_(entry.icon, drawX, drawY, iconSize, iconSize, 0.0f, 0.0f, 32, 32, 32, 32);
			RenderSystem.disableBlend();

			// The pose moves 2 pixels right of the icon and 2 down, then scales to 0.7, so text
			// drawn at 0, 0 lands beside the icon at reduced size. Popping restores the pose for
			// the next entry.
			guiGraphics.m_280168_().m_85836_();
			guiGraphics.m_280168_().m_252880_(drawX + iconSize + 2, drawY + 2, 0.0f);
			guiGraphics.m_280168_().m_85841_(textScale, textScale, 1.0f);
			guiGraphics.m_280056_(this.f_96547_, entry.name + " Lv." + formatLevel(entry.level), 0, 0, -15265005, false);
			guiGraphics.m_280168_().m_85849_();
		}
	}

	private static void addRelease(List<NatureEntry> list, String name, double level) {
		// Levels of 0 or below are left out of the list.
		if (level <= 0) return;
		list.add(new NatureEntry(name, level, getReleaseIcon(name)));
	}

	private static ResourceLocation getReleaseIcon(String releaseName) {
		for (NatureRelease nature : NatureRelease.values()) {
			// Example: a display name "Fire Release" becomes "Fire" and matches. The scan runs
			// over all values for each entry on every draw.
			if (nature.getDisplayName().replace(" Release", "").equals(releaseName)) {
				return JutsuBrowseFilters.natureIcon(nature);
			}
		}
		// A name with no matching release gets the vanilla paper item texture.
		return new ResourceLocation("minecraft", "textures/item/paper.png");
	}

	private static String formatLevel(double level) {
		// Whole values print without decimals, so 3.0 shows as "3"; other values get one decimal,
		// so 2.46 shows as "2.5". Locale.ROOT keeps the dot separator in any player locale.
		if (level == Math.rint(level)) return Long.toString((long) level);
		return String.format(Locale.ROOT, "%.1f", level);
	}

	/**
	 * An immutable name, level and icon triple, built once per listed release on each draw.
	 */
	private static class NatureEntry {
		private final String name;
		private final double level;
		private final ResourceLocation icon;

		private NatureEntry(String name, double level, ResourceLocation icon) {
			this.name = name;
			this.level = level;
			this.icon = icon;
		}
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
