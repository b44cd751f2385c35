/*
 * Shows a player's stat sheet and lets them spend skill points from the client. Setup builds one
 * PlusButton per StatAllocation.SKILLS entry, an amount box and a mode button. Clicks only send
 * action strings through ShinobiNetwork and change no values locally. The typed amount lives in
 * selectedAmount, and updateButtons combines it with the player variables to enable buttons and
 * set tooltips. It runs after setup, on every edit and from m_181908_, and drawing reads the same
 * variables each frame, so shown numbers follow the capability's current contents.
 */
package net.mcreator.naruto.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.naruto.init.NarutoModScreens;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.progression.ShinobiNetwork;
import net.mcreator.naruto.stats.StatAllocation;
import net.mcreator.naruto.stats.StatFormatting;
import net.mcreator.naruto.stats.StatRules;
import net.mcreator.naruto.world.inventory.StatsheetMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class StatsheetScreen extends AbstractContainerScreen<StatsheetMenu> implements NarutoModScreens.ScreenAccessor {
    private static final ResourceLocation CARD = new ResourceLocation("naruto", "textures/screens/statsheetraw.png");
    private static final ResourceLocation PLUS = new ResourceLocation("naruto", "textures/screens/plus.png");
    /**
     * Y offsets of the left-column rows; the same offsets place both the plus buttons and the
     * level numbers drawn at x=109, so the two stay aligned.
     */
    private static final int[] ROWS = {34, 50, 67, 84, 100, 117, 134, 151, 167};
    private final List<PlusButton> spendButtons = new ArrayList<>();
    private EditBox amount;
    private Button mode;
    /**
     * Raw text of the amount box, kept outside the widget so it survives the widget being rebuilt;
     * it starts at "1".
     */
    private String selectedAmount = "1";

    public StatsheetScreen(StatsheetMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 300 by 190 matches the region and texture size CARD is drawn with, so the card fills the
        // screen area.
        this.f_97726_ = 300;
        this.f_97727_ = 190;
    }

    @Override
    public void updateMenuState(int elementType, String name, Object elementState) {
    }

    /**
     * Falls back to a freshly constructed PlayerVariables when the entity has no capability, so
     * callers always get an object to read.
     */
    private NarutoModVariables.PlayerVariables vars() {
        return this.f_97732_.entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .orElseGet(NarutoModVariables.PlayerVariables::new);
    }

    /**
     * Returns 0 for text that does not parse, such as an empty box; render treats 0 as an invalid
     * amount.
     */
    private int amount() {
        try {
            return Integer.parseInt(selectedAmount);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Prefixes the key, so text("mode_on") looks up "gui.naruto.statsheet.mode_on".
     */
    private Component text(String key, Object... arguments) {
        return Component.m_237110_("gui.naruto.statsheet." + key, arguments);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // Clearing first stops a repeated call from keeping buttons from an earlier layout in
        // spendButtons.
        spendButtons.clear();
        for (int i = 0; i < StatAllocation.SKILLS.length; i++) {
            // Index i below ROWS.length goes to the left column at ROWS[i]; later ones go to
            // x=145, with index 9 at y=34 and any further index at y=53. For example, i=3 lands at
            // (11,84) and i=10 at (145,53), beside the kinjutsu and control lines drawn at y=36
            // and y=55.
            int px = i < ROWS.length ? 11 : 145;
            int py = i < ROWS.length ? ROWS[i] : i == 9 ? 34 : 53;
            PlusButton button = new PlusButton(this.f_97735_ + px, this.f_97736_ + py, i);
            spendButtons.add(button);
            this.m_142416_(button);
        }
        this.amount = new EditBox(this.f_96547_, this.f_97735_ + 239, this.f_97736_ + 94, 43, 18,
                text("points_per_click"));
        this.amount.m_94199_(3);
        // Only all-digit text (the empty string included) passes this check, so amount() never
        // sees a sign or letters.
        this.amount.m_94153_(value -> value.matches("[0-9]*"));
        this.amount.m_94144_(selectedAmount);
        // The responder is attached after the initial value is set, and each edit refreshes every
        // button's enabled state and tooltip.
        this.amount.m_94151_(value -> {
            selectedAmount = value;
            updateButtons();
        });
        this.amount.m_257544_(Tooltip.m_257550_(text("amount_help")));
        this.m_142416_(amount);
        this.mode = this.m_142416_(Button.m_253074_(text("mode_off"),
                button -> ShinobiNetwork.action("chakra_mode", "", "missions"))
                .m_252987_(this.f_97735_ + 145, this.f_97736_ + 129, 139, 18)
                .m_257505_(Tooltip.m_257550_(text("mode_help"))).m_253136_());
        updateButtons();
    }

    private void updateButtons() {
        int count = amount();
        NarutoModVariables.PlayerVariables v = vars();
        for (PlusButton button : spendButtons) {
            // canSpend receives the available points, the skill's current level and the per-click
            // amount, so the same button can be enabled for 1 and disabled for 50.
            button.f_93623_ = StatRules.canSpend(v.ninjaskillpoints,
                    StatAllocation.SKILLS[button.index].getLevel(v), count);
            button.m_257544_(Tooltip.m_257550_(
                    Component.m_237110_("gui.naruto.statsheet.spend", count,
                            Component.m_237115_("stat.naruto." + StatAllocation.SKILLS[button.index]
                                    .name().toLowerCase(Locale.ROOT)))
                            .m_130946_("\n").m_7220_(Component.m_237115_("stat.naruto.description."
                                    + StatAllocation.SKILLS[button.index].name().toLowerCase(Locale.ROOT)))));
        }
        // mode is assigned only near the end of setup, so calls made before that skip the label.
        if (this.mode != null) {
            this.mode.m_93666_(text(
                    this.f_97732_.entity.getPersistentData()
                            .m_128471_("NarutoChakraModeClient") ? "mode_on" : "mode_off"));
        }
    }

@Override
    protected void m_181908_() {
        super.m_181908_();
        this.amount.m_94120_();
        // Re-running here lets enabled states and the mode label follow changes to the player
        // variables without any user input.
        updateButtons();
    }

    @Override
    public boolean m_7933_(int key, int scancode, int modifiers) {
        // Key code 256 is handled here and consumed before the superclass sees it.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // While the amount box reports true and the key matches that key mapping, the press is
        // swallowed so typing does not reach the superclass.
        if (this.amount.m_93696_() && this.f_96541_.f_91066_.f_92092_.m_90832_(key, scancode)) {
            return true;
        }
        return super.m_7933_(key, scancode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The card is drawn one pixel left and one pixel down from the screen origin.
        graphics.m_280163_(CARD, this.f_97735_ - 1, this.f_97736_ + 1, 0, 0, 300, 190, 300, 190);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        NarutoModVariables.PlayerVariables v = vars();
        for (int i = 0; i < ROWS.length; i++) {
            // The level is cast to int, so any fraction is dropped. Only the first ROWS.length
            // skills get a number here.
            graphics.m_280056_(this.f_96547_, Integer.toString((int) StatAllocation.SKILLS[i].getLevel(v)), 109,
                    ROWS[i], 15919061, false);
        }
        graphics.m_280614_(this.f_96547_, text("kinjutsu", (int) v.kinjutsu), 165, 36, 15919061, false);
        graphics.m_280614_(this.f_96547_, text("control", (int) v.chakracontrollevel), 165, 55, 15919061,
                false);
        graphics.m_280614_(this.f_96547_,
                text("health", (int) this.f_97732_.entity.m_21233_()), 145, 77,
                15919061, false);
        graphics.m_280614_(this.f_96547_, text("points_per_click"), 145, 99, 15919061, false);
        int count = amount();
        // Amounts below 1 or above 100 replace the available-points line with the help text in a
        // different colour. For example, typing "150" shows the help line.
        graphics.m_280614_(this.f_96547_,
                count < 1 || count > 100 ? text("amount_help")
                        : text("available", (int) v.ninjaskillpoints),
                145, 117, count < 1 || count > 100 ? 16746632 : 14535865, false);
        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.naruto.statsheet.label_level"), 209, 151,
                15919061, false);
        graphics.m_280056_(this.f_96547_, Integer.toString((int) v.ninjalevel), 241, 151, 15919061, false);
        graphics.m_280056_(this.f_96547_, "SP/JP", 209, 160, 15919061, false);
        // Shows skill and jutsu points as "SP/JP", e.g. "12/3".
        graphics.m_280056_(this.f_96547_, (int) v.ninjaskillpoints + "/" + (int) v.ninjajutsupoints, 241, 160,
                15919061, false);
        graphics.m_280614_(this.f_96547_, Component.m_237115_("gui.naruto.statsheet.label_exp"), 219, 169,
                15919061, false);
        graphics.m_280056_(this.f_96547_, StatFormatting.compact(v.ninjaexpcurrent) + "/"
                + StatFormatting.compact(v.ninjaexpmax), 241, 169, 15919061, false);
    }

    private final class PlusButton extends Button {
        private final int index;

        PlusButton(int x, int y, int index) {
            super(x, y, 12, 12, Component.m_237115_("gui.naruto.statsheet.add_points"),
                    button -> ShinobiNetwork.action("allocate",
                            index + ":" + amount() + ":" + StatsheetScreen.this.f_97732_.f_38840_,
                            "missions"),
                    Button.f_252438_);
            this.index = index;
        }

        @Override
        public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // The fill colour comes from the enabled flag that updateButtons sets, then from
            // m_198029_(); disabled buttons get a third colour.
            graphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + 12, this.m_252907_() + 12,
                    this.f_93623_ ? this.m_198029_() ? -1780033 : -4740457 : -9147550);
            // Blending is turned back off right after the icon so later drawing is unaffected. The
            // 8x8 icon sits 2 pixels in on each side of the 12-pixel square (2+8+2=12).
            RenderSystem.enableBlend();
            graphics.m_280163_(PLUS, this.m_252754_() + 2, this.m_252907_() + 2, 0, 0, 8, 8, 8, 8);
            RenderSystem.disableBlend();
        }
    }
}
