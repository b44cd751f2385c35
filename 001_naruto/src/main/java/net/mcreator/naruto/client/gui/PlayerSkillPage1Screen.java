/*
 * Client screen for browsing the player's learned jutsu, possessed dōjutsu and known summons, and
 * for filling the nine slots of three jutsu loadouts. Each frame the background pass draws the
 * card textures, the tab highlights, the current page clipped to a scrollable viewport, the
 * scrollbar and the loadout bar. Each page renderer rewrites currentContentHeight, and the scroll
 * clamping and thumb geometry are derived from that value. The mouse handlers rebuild the same row
 * layouts to turn a click position into a list entry, so render geometry and click geometry must
 * change together. Page, selections and scroll position live only in this screen, while slot
 * edits, loadout choice and summoning are sent to the server as packets.
 */
package net.mcreator.naruto.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.naruto.client.JutsuBrowseFilters;
import net.mcreator.naruto.client.UiText;
import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.dojutsu.DojutsuDefinition;
import net.mcreator.naruto.dojutsu.DojutsuRegistry;
import net.mcreator.naruto.init.NarutoModScreens;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuPowerCalculator;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuRequirement;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.JutsuGuiActionPacket;
import net.mcreator.naruto.network.JutsuNetwork;
import net.mcreator.naruto.summon.SummonDefinition;
import net.mcreator.naruto.summon.SummonPowerCalculator;
import net.mcreator.naruto.summon.SummonRegistry;
import net.mcreator.naruto.world.inventory.PlayerSkillPage1Menu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Implements NarutoModScreens.ScreenAccessor, but updateMenuState below ignores every update, so
 * all state shown here is read straight from the player's data each frame.
 */
public class PlayerSkillPage1Screen extends AbstractContainerScreen<PlayerSkillPage1Menu> implements NarutoModScreens.ScreenAccessor {

    /**
     * Both textures are drawn at the same position and card size, with CARD_TEXTURE layered over
     * GENERATED_TEXTURE.
     */
    private static final ResourceLocation GENERATED_TEXTURE =
            new ResourceLocation("naruto:textures/screens/player_skill_page_1.png");
    private static final ResourceLocation CARD_TEXTURE =
            new ResourceLocation("naruto:textures/screens/shinobicard.png");
    /**
     * Used by orFallback whenever a definition returns a null icon location.
     */
    private static final ResourceLocation FALLBACK_ICON =
            new ResourceLocation("minecraft:textures/item/paper.png");

    /**
     * SCREEN_HEIGHT is 26 px taller than the card so the loadout bar fits below it: its slots
     * start at HOTBAR_Y 194 and end at 214, inside 216.
     */
    private static final int CARD_WIDTH = 300;
    private static final int CARD_HEIGHT = 190;
    private static final int SCREEN_HEIGHT = 216;

    /**
     * All CONTENT_* and SCROLLBAR_* values are relative to the screen origin. The content panel
     * spans x 108..284 and y 34..174, and the scrollbar sits 4 px to the right of the panel.
     */
    private static final int CONTENT_X = 108;
    private static final int CONTENT_Y = 34;
    private static final int CONTENT_WIDTH = 176;
    private static final int CONTENT_HEIGHT = 140;
    private static final int SCROLLBAR_X = 288;
    private static final int SCROLLBAR_WIDTH = 4;
    /**
     * ROW_HEIGHT is the row stride. Rows are painted 24 px tall (ROW_HEIGHT - 3), so the click
     * maths, which divides by the full stride, gives the 3 px gap under a row to that row.
     */
    private static final int ROW_HEIGHT = 27;
    private static final int HOTBAR_Y = 194;
    private static final int HOTBAR_SLOT_SIZE = 20;
    private static final int HOTBAR_GAP = 2;
    /**
     * 9 slots of 20 px plus 8 gaps of 2 px make 196 px, so HOTBAR_X centres the bar at (300 - 196)
     * / 2 = 52.
     */
    private static final int HOTBAR_WIDTH = (HOTBAR_SLOT_SIZE * 9) + (HOTBAR_GAP * 8);
    private static final int HOTBAR_X = (CARD_WIDTH - HOTBAR_WIDTH) / 2;

    /**
     * Colours are ARGB. The row and scroll colours have alpha below 0xFF, so the card texture
     * shows through them.
     */
    private static final int TEXT = 0xFFF2E7D5;
    private static final int TEXT_DIM = 0xFFB8AAA0;
    private static final int TEXT_DARK = 0xFF201A18;
    private static final int ROW = 0x55342C29;
    private static final int ROW_HOVER = 0x88504740;
    private static final int ROW_SELECTED = 0xAA6B554B;
    private static final int SLOT = 0xCC171513;
    private static final int SLOT_BORDER = 0xFF51463F;
    private static final int SLOT_SELECTED = 0xFFB89369;
    private static final int SCROLL_TRACK = 0x66332925;
    private static final int SCROLL_THUMB = 0xFF8D7D72;

    private final Level world;
    private final Player entity;

    /**
     * An empty selected id means no detail view is open. hasDetailPage checks only the id that
     * belongs to currentPage.
     */
    private Page currentPage = Page.NINJUTSU;
    private String selectedJutsuId = "";
    private String selectedDojutsuId = "";
    private String selectedSummonId = "";
    /**
     * The jutsu a left click on a hotbar slot will place. It is set from a Loadouts list row or
     * from an unlocked dōjutsu ability row, and cleared by switchPage and by closing a dōjutsu
     * detail.
     */
    private String selectedLoadoutJutsuId = "";
    /**
     * Pixel offset of the content, kept in 0..getMaxScroll by renderCurrentPage and the wheel
     * handler.
     */
    private int scrollOffset = 0;
    /**
     * Written by the page renderer during drawing, so the scroll maths in the input handlers uses
     * the height from the last frame drawn.
     */
    private int currentContentHeight = CONTENT_HEIGHT;
    private boolean scrollbarDragging = false;
    private int scrollbarGrabOffset = 0;
    /**
     * Loadout index 0..2 whose slots the bar shows and edits. It is seeded from the player's
     * selected loadout when the widgets are built.
     */
    private int editingLoadout = 0;
    /**
     * Search text and release filter are stored per Page. Missing entries read as "" and "all".
     * filterOffset is the index of the first of the six filter buttons shown.
     */
    private EditBox searchBox; private Button summonButton; private final Map<Page,String> searches=new EnumMap<>(Page.class); private final Map<Page,String> filters=new EnumMap<>(Page.class); private int filterOffset;
    /**
     * Set while switchPage writes a stored query back into the box, so the box's responder does
     * not treat that write as typing.
     */
    private boolean changingSearch;
    private String query(){return searches.getOrDefault(currentPage,"");}
    private String releaseFilter(){return filters.getOrDefault(currentPage,"all");}
    /**
     * The release filter strip exists only on the Ninjutsu and Loadouts list views and disappears
     * whenever a detail view is open.
     */
    private boolean hasReleaseFilters(){return !hasDetailPage() && (currentPage==Page.NINJUTSU || currentPage==Page.LOADOUTS);}
    /**
     * Choices come from the unfiltered list, so picking one filter does not remove the other
     * choices. On Loadouts the list also includes jutsu from unlocked dōjutsu abilities.
     */
    private java.util.List<JutsuBrowseFilters.Filter> filterChoices(){return JutsuBrowseFilters.choices(currentPage==Page.LOADOUTS?getAllLoadoutDefinitions():getUnfilteredKnownJutsuDefinitions());}
    /**
     * Hides the search box on detail views and drops its focus there. The summon button shows only
     * on the Summons page with a summon selected, and is active only when that id resolves and
     * canSummon passes. It runs each frame and before click handling, so visibility follows state
     * changes made in between.
     */
    private void updateSearch(){if(searchBox!=null){searchBox.f_93624_=!hasDetailPage();searchBox.f_93623_=searchBox.f_93624_;if(!searchBox.f_93624_)searchBox.m_93692_(false);}if(summonButton!=null){summonButton.f_93624_=currentPage==Page.SUMMONS&&!selectedSummonId.isEmpty();SummonDefinition s=SummonRegistry.get(selectedSummonId);summonButton.f_93623_=s!=null&&s.canSummon(entity);}}

    /**
     * The world and player come from the menu. f_97726_ and f_97727_ are set to the card width and
     * the taller screen height used for centring.
     */
    public PlayerSkillPage1Screen(PlayerSkillPage1Menu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.entity = container.entity;
        this.f_97726_ = CARD_WIDTH;
        this.f_97727_ = SCREEN_HEIGHT;
    }

    /**
     * Deliberately empty; this screen keeps no menu-driven element state.
     */
    @Override
    public void updateMenuState(int elementType, String name, Object elementState) {
    }

    /**
     * Builds the widgets relative to f_97735_/f_97736_, so they are placed again whenever this
     * runs. The loadout being edited is re-read from the player's data each time.
     */
    @Override
    public void m_7856_() {
        super.m_7856_();
        this.editingLoadout = PlayerJutsuDataAccess.getSelectedLoadout(this.entity);
        // The box sits at the top of the content panel, is limited to 80 characters and is
        // pre-filled with the current page's stored query. Typing stores the text under the
        // current page and resets scrolling to the top.
        this.searchBox=this.m_142416_(new EditBox(this.f_96547_,this.f_97735_+CONTENT_X+3,this.f_97736_+CONTENT_Y,164,17,Component.m_237113_("Search techniques"))); this.searchBox.m_94199_(80); this.searchBox.m_257771_(Component.m_237113_("Search...")); this.searchBox.m_94144_(this.query()); this.searchBox.m_94151_(v->{if(!changingSearch){this.searches.put(this.currentPage,v);this.scrollOffset=0;}});
        // The first call runs before summonButton is assigned on this pass, so the second call
        // below is the one that sets both widgets.
        this.updateSearch();
        // Shares the search box's row. The two do not clash because the box is hidden on detail
        // views and the button shows only on the summon detail. The packet reads selectedSummonId
        // at click time.
        this.summonButton=this.m_142416_(Button.m_253074_(Component.m_237113_("Summon"),b->JutsuNetwork.sendToServer(JutsuGuiActionPacket.summon(this.selectedSummonId))).m_252987_(this.f_97735_+CONTENT_X+110,this.f_97736_+CONTENT_Y+1,57,16).m_253136_());
        this.updateSearch();
    }

    /**
     * The release filter tooltips are drawn last so they sit on top. They use the same button
     * rectangles as renderReleaseFilters: button i is at content x + 16 + (i - filterOffset) * 23,
     * 21 by 20 px, 21 px below the content top.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.renderHotbarTooltip(guiGraphics, mouseX, mouseY);
        this.m_280072_(guiGraphics, mouseX, mouseY);
        if(this.hasReleaseFilters()){java.util.List<JutsuBrowseFilters.Filter>c=this.filterChoices();for(int i=this.filterOffset;i<Math.min(c.size(),this.filterOffset+6);i++)if(this.isInside(mouseX,mouseY,this.f_97735_+CONTENT_X+16+(i-this.filterOffset)*23,this.f_97736_+CONTENT_Y+21,21,20))guiGraphics.m_280557_(this.f_96547_,Component.m_237113_(c.get(i).name()),mouseX,mouseY);}
    }

    /**
     * The scrollbar is drawn after the page so it uses the content height the page just computed.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(GENERATED_TEXTURE, this.f_97735_, this.f_97736_, 0, 0, CARD_WIDTH, CARD_HEIGHT, CARD_WIDTH, CARD_HEIGHT);
        guiGraphics.m_280163_(CARD_TEXTURE, this.f_97735_, this.f_97736_, 0, 0, CARD_WIDTH, CARD_HEIGHT, CARD_WIDTH, CARD_HEIGHT);
        RenderSystem.disableBlend();

        this.renderTabHighlight(guiGraphics, mouseX, mouseY);
        this.renderCurrentPage(guiGraphics, mouseX, mouseY);
        this.renderScrollBar(guiGraphics, mouseX, mouseY);
        this.renderLoadoutBar(guiGraphics, mouseX, mouseY);
    }

    /**
     * Draws the filter strip (renderReleaseFilters, which also clamps filterOffset to 0..size-6)
     * outside the clipped region. It then draws the page inside the viewport rectangle set with
     * m_280588_ and released with m_280618_, so the back button drawn afterwards is not clipped.
     */
    private void renderCurrentPage(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        this.updateSearch();
        this.renderReleaseFilters(guiGraphics); int viewportY = this.getViewportY();
        int viewportHeight = this.getViewportHeight();
        guiGraphics.m_280588_(this.f_97735_ + CONTENT_X, this.f_97736_ + viewportY,
                this.f_97735_ + CONTENT_X + CONTENT_WIDTH, this.f_97736_ + viewportY + viewportHeight);

        switch (this.currentPage) {
            case NINJUTSU -> this.renderNinjutsu(guiGraphics, mouseX, mouseY);
            case DOJUTSU -> this.renderDojutsu(guiGraphics, mouseX, mouseY);
            case SUMMONS -> this.renderSummons(guiGraphics, mouseX, mouseY);
            case LOADOUTS -> this.renderLoadouts(guiGraphics, mouseX, mouseY);
        }

        guiGraphics.m_280618_();
        if (this.hasDetailPage()) {
            this.renderDetailBackButton(guiGraphics, mouseX, mouseY);
        }
        // Clamped after drawing so a list that got shorter, for example after a filter change,
        // never leaves the view scrolled past its end.
        this.scrollOffset = Mth.m_14045_(this.scrollOffset, 0, this.getMaxScroll());
    }

    /**
     * A selected id that no longer resolves is cleared, and the list is drawn in the same frame.
     */
    private void renderNinjutsu(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (!this.selectedJutsuId.isEmpty()) {
            JutsuDefinition selected = JutsuRegistry.get(this.selectedJutsuId);
            if (selected != null) {
                this.renderJutsuDetails(guiGraphics, selected);
                return;
            }
            this.selectedJutsuId = "";
        }

        List<JutsuDefinition> known = this.getKnownJutsuDefinitions();
        // With filters shown the viewport is 96 px. For example, 5 jutsu give 5 * 27 + 6 = 141, so
        // the view can scroll 45 px.
        this.currentContentHeight = Math.max(this.getViewportHeight(), known.size() * ROW_HEIGHT + 6);
        // The list is already filtered, so this message also appears when search or release filter
        // exclude every learned jutsu.
        if (known.isEmpty()) {
            this.drawCentered(guiGraphics, "No learned jutsu", this.f_97735_ + CONTENT_X + 88,
                    this.f_97736_ + this.getViewportY() + 40, TEXT_DIM);
            return;
        }

        for (int i = 0; i < known.size(); i++) {
            JutsuDefinition jutsu = known.get(i);
            // Rows start 3 px below the viewport top. The click handler inverts this formula to
            // find the row index.
            int y = this.f_97736_ + this.getViewportY() + 3 + i * ROW_HEIGHT - this.scrollOffset;
            this.renderJutsuListRow(guiGraphics, jutsu, i, y, mouseX, mouseY, false);
        }
    }

    /**
     * y accumulates downward, and each helper returns the height it used, so wrapped names or
     * values push the later blocks down.
     */
    private void renderJutsuDetails(GuiGraphics guiGraphics, JutsuDefinition jutsu) {
        int x = this.f_97735_ + CONTENT_X + 6;
        int width = CONTENT_WIDTH - 16;
        int y = this.f_97736_ + this.getViewportY() + 5 - this.scrollOffset;
        int centerX = this.f_97735_ + CONTENT_X + 88;

        this.drawIcon(guiGraphics, jutsu.getIcon(), centerX - 12, y, 24);
        y += 29;
        y += this.drawWrappedCentered(guiGraphics, jutsu.getName(), centerX, y, width, TEXT);
        y += 4;
        y += this.drawInfoLine(guiGraphics, "Rank", jutsu.getTechniqueRank().getDisplayName(), x, y);
        y += this.drawInfoLine(guiGraphics, "Category", jutsu.getCategory().getDisplayName(), x, y);
        y += this.drawInfoLine(guiGraphics, "Nature", formatNatures(jutsu.getNatures()), x, y);
        y += this.drawInfoLine(guiGraphics, "Hand Signs", formatSigns(jutsu.getHandSigns()), x, y);

        DojutsuAbilityDefinition ocularAbility = DojutsuAbilityRegistry.getByJutsuId(jutsu.getId());
        // Damage is scaled for the player only when the jutsu is linked to an ocular ability whose
        // dōjutsu id is "byakugan". Every other jutsu shows its raw getDamage value.
        double displayedDamage = ocularAbility != null
                && ocularAbility.getDojutsuId().equals("byakugan")
                ? JutsuPowerCalculator.getScaledDamage(this.entity, jutsu)
                : jutsu.getDamage();
        y += this.drawInfoLine(guiGraphics, "Damage", formatNumber(displayedDamage), x, y);
        y += this.drawInfoLine(guiGraphics, "Chakra", formatNumber(jutsu.getChakraCost()), x, y);
        y += this.drawInfoLine(guiGraphics, "Cooldown", formatCooldown(jutsu.getCooldownTicks()), x, y);
        double mastery = PlayerJutsuDataAccess.getMastery(this.entity, jutsu.getId());
        y += this.drawInfoLine(guiGraphics, "Progress", formatNumber(mastery), x, y);

        if (!jutsu.getRequirements().isEmpty()) {
            y += 3;
            guiGraphics.m_280056_(this.f_96547_, "Requirements", x, y, TEXT, false);
            y += 11;
            for (JutsuRequirement requirement : jutsu.getRequirements()) {
                y += this.drawWrapped(guiGraphics, "• " + requirement.getDescription(), x, y, width, TEXT_DIM);
            }
        }

        if (!jutsu.getDescription().isBlank()) {
            y += 4;
            guiGraphics.m_280056_(this.f_96547_, "Description", x, y, TEXT, false);
            y += 11;
            y += this.drawWrapped(guiGraphics, jutsu.getDescription(), x, y, width, TEXT_DIM);
        }

        // The final y already includes the scroll shift, so the offset is added back to get a
        // height that does not depend on scroll. For example, ending 140 px below the viewport top
        // while scrolled 40 px gives 140 + 40 + 6 = 186, and with the 122 px detail viewport that
        // allows 64 px of scroll.
        this.currentContentHeight = Math.max(this.getViewportHeight(),
                y - (this.f_97736_ + this.getViewportY()) + this.scrollOffset + 6);
    }

    /**
     * The detail view opens only while the player still possesses the dōjutsu; otherwise the
     * selection is dropped and the list is shown.
     */
    private void renderDojutsu(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (!this.selectedDojutsuId.isEmpty()) {
            DojutsuDefinition selected = DojutsuRegistry.get(this.selectedDojutsuId);
            if (selected != null && selected.isPossessed(this.entity)) {
                this.renderDojutsuDetails(guiGraphics, selected, mouseX, mouseY);
                return;
            }
            this.selectedDojutsuId = "";
        }

        List<DojutsuDefinition> entries = this.getFilteredDojutsu();
        this.currentContentHeight = Math.max(this.getViewportHeight(), entries.size() * ROW_HEIGHT + 6);
        if (entries.isEmpty()) {
            this.drawCentered(guiGraphics, "No Dōjutsu currently possessed", this.f_97735_ + CONTENT_X + 88,
                    this.f_97736_ + this.getViewportY() + 40, TEXT_DIM);
            return;
        }

        for (int i = 0; i < entries.size(); i++) {
            DojutsuDefinition entry = entries.get(i);
            int y = this.f_97736_ + this.getViewportY() + 3 + i * ROW_HEIGHT - this.scrollOffset;
            int rowX = this.f_97735_ + CONTENT_X + 3;
            int rowWidth = CONTENT_WIDTH - 12;
            // These rows have only hover and plain colours. Unlike jutsu rows they are never drawn
            // as selected.
            boolean hover = this.isInside(mouseX, mouseY, rowX, y, rowWidth, ROW_HEIGHT - 3);

            guiGraphics.m_280509_(rowX, y, rowX + rowWidth, y + ROW_HEIGHT - 3, hover ? ROW_HOVER : ROW);
            this.drawIcon(guiGraphics, entry.getIcon(), rowX + 5, y + 4, 18);
            guiGraphics.m_280056_(this.f_96547_, this.trimToWidth(entry.getName(), rowWidth - 31),
                    rowX + 28, y + 5, TEXT, false);
            String state = entry.isActive(this.entity)
                    ? "Level " + formatNumber(entry.getLevel(this.entity)) + " • Active"
                    : "Level " + formatNumber(entry.getLevel(this.entity));
            guiGraphics.m_280056_(this.f_96547_, this.trimToWidth(state, rowWidth - 31),
                    rowX + 28, y + 15, TEXT_DIM, false);
        }
    }

    /**
     * getDojutsuAbilityListY rebuilds this layout block by block to hit-test ability rows, so any
     * spacing change here must be copied there.
     */
    private void renderDojutsuDetails(GuiGraphics guiGraphics, DojutsuDefinition dojutsu, int mouseX, int mouseY) {
        int x = this.f_97735_ + CONTENT_X + 6;
        int width = CONTENT_WIDTH - 16;
        int y = this.f_97736_ + this.getViewportY() + 5 - this.scrollOffset;
        int centerX = this.f_97735_ + CONTENT_X + 88;

        this.drawIcon(guiGraphics, dojutsu.getIcon(), centerX - 12, y, 24);
        y += 29;
        y += this.drawWrappedCentered(guiGraphics, dojutsu.getName(), centerX, y, width, TEXT);
        y += 4;
        y += this.drawInfoLine(guiGraphics, "Level", formatNumber(dojutsu.getLevel(this.entity)), x, y);
        // That mirror counts the Level and State lines as exactly 10 px each, the height of one
        // unwrapped line.
        y += this.drawInfoLine(guiGraphics, "State", dojutsu.isActive(this.entity) ? "Active" : "Inactive", x, y);

        if (!dojutsu.getDescription().isBlank()) {
            y += 3;
            y += this.drawWrapped(guiGraphics, dojutsu.getDescription(), x, y, width, TEXT_DIM);
        }

        y += 6;
        guiGraphics.m_280056_(this.f_96547_, "Abilities", x, y, TEXT, false);
        y += 12;

        // Only abilities passing isAvailable are listed. The click handler filters the same way,
        // so row indexes match.
        List<DojutsuAbilityDefinition> abilities = DojutsuAbilityRegistry.getByDojutsu(dojutsu.getId()).stream()
                .filter(ability -> ability.isAvailable(this.entity))
                .toList();
        if (abilities.isEmpty()) {
            y += this.drawWrapped(guiGraphics, "No abilities registered for this Dōjutsu.", x, y, width, TEXT_DIM);
        } else {
            for (int i = 0; i < abilities.size(); i++) {
                DojutsuAbilityDefinition ability = abilities.get(i);
                JutsuDefinition jutsu = ability.getJutsu();
                // y already carries the scroll shift, so rows are placed from it without
                // subtracting scrollOffset again.
                int rowY = y + i * ROW_HEIGHT;
                int rowX = this.f_97735_ + CONTENT_X + 3;
                int rowWidth = CONTENT_WIDTH - 12;
                boolean unlocked = ability.isUnlocked(this.entity);
                // Highlights the row whose linked jutsu is the current hotbar pick, set by
                // clicking an unlocked row.
                boolean selected = jutsu != null && jutsu.getId().equals(this.selectedLoadoutJutsuId);
                boolean hover = this.isInside(mouseX, mouseY, rowX, rowY, rowWidth, ROW_HEIGHT - 3);

                guiGraphics.m_280509_(rowX, rowY, rowX + rowWidth, rowY + ROW_HEIGHT - 3,
                        selected ? ROW_SELECTED : hover ? ROW_HOVER : ROW);
                if (jutsu != null) {
                    this.drawIcon(guiGraphics, jutsu.getIcon(), rowX + 5, rowY + 4, 18);
                    guiGraphics.m_280056_(this.f_96547_, this.trimToWidth(jutsu.getName(), rowWidth - 31),
                            rowX + 28, rowY + 5, unlocked ? TEXT : TEXT_DIM, false);
                    // Locked abilities show their unlock text and a dimmed name. The click handler
                    // ignores locked rows, so they cannot be picked for the hotbar.
                    String info = unlocked
                            ? "Loadout ready • " + formatNumber(jutsu.getChakraCost()) + " chakra"
                            : ability.getUnlockDescription();
                    guiGraphics.m_280056_(this.f_96547_, this.trimToWidth(info, rowWidth - 31),
                            rowX + 28, rowY + 15, TEXT_DIM, false);
                } else {
                    // An ability whose linked jutsu does not resolve shows its raw jutsu id
                    // instead of icon and name.
                    guiGraphics.m_280056_(this.f_96547_, "Missing linked jutsu: " + ability.getJutsuId(),
                            rowX + 5, rowY + 8, TEXT_DIM, false);
                }
            }
            y += abilities.size() * ROW_HEIGHT;
        }

        this.currentContentHeight = Math.max(this.getViewportHeight(),
                y - (this.f_97736_ + this.getViewportY()) + this.scrollOffset + 6);
    }

    /**
     * The summon detail opens only while the player still knows that summon; otherwise the
     * selection is cleared.
     */
    private void renderSummons(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (!this.selectedSummonId.isEmpty()) {
            SummonDefinition selected = SummonRegistry.get(this.selectedSummonId);
            if (selected != null && PlayerJutsuDataAccess.knowsSummon(this.entity, selected.getId())) {
                this.renderSummonDetails(guiGraphics, selected);
                return;
            }
            this.selectedSummonId = "";
        }

        List<SummonDefinition> known = this.getKnownSummonDefinitions();
        this.currentContentHeight = Math.max(this.getViewportHeight(), known.size() * ROW_HEIGHT + 6);
        if (known.isEmpty()) {
            this.drawCentered(guiGraphics, "No learned summons", this.f_97735_ + CONTENT_X + 88,
                    this.f_97736_ + this.getViewportY() + 40, TEXT_DIM);
            return;
        }

        for (int i = 0; i < known.size(); i++) {
            SummonDefinition summon = known.get(i);
            int y = this.f_97736_ + this.getViewportY() + 3 + i * ROW_HEIGHT - this.scrollOffset;
            int rowX = this.f_97735_ + CONTENT_X + 3;
            int rowWidth = CONTENT_WIDTH - 12;
            boolean hover = this.isInside(mouseX, mouseY, rowX, y, rowWidth, ROW_HEIGHT - 3);

            guiGraphics.m_280509_(rowX, y, rowX + rowWidth, y + ROW_HEIGHT - 3, hover ? ROW_HOVER : ROW);
            this.drawIcon(guiGraphics, summon.getIcon(), rowX + 5, y + 4, 18);
            guiGraphics.m_280056_(this.f_96547_, this.trimToWidth(summon.getName(), rowWidth - 31),
                    rowX + 28, y + 5, TEXT, false);
            // The second line shows the minimum summoning skill and the health scaled for this
            // player, not the base value.
            String info = "Skill " + formatNumber(summon.getMinimumSummoningSkill())
                    + " • HP " + formatNumber(SummonPowerCalculator.getScaledHealth(this.entity, summon));
            guiGraphics.m_280056_(this.f_96547_, this.trimToWidth(info, rowWidth - 31),
                    rowX + 28, y + 15, TEXT_DIM, false);
        }
    }

    /**
     * Compares the player's summoning skill with the requirement and shows scaled health and
     * attack. The Summon button is a separate widget drawn over this page.
     */
    private void renderSummonDetails(GuiGraphics guiGraphics, SummonDefinition summon) {
        int x = this.f_97735_ + CONTENT_X + 6;
        int width = CONTENT_WIDTH - 16;
        int y = this.f_97736_ + this.getViewportY() + 5 - this.scrollOffset;
        int centerX = this.f_97735_ + CONTENT_X + 88;

        this.drawIcon(guiGraphics, summon.getIcon(), centerX - 12, y, 24);
        y += 29;
        y += this.drawWrappedCentered(guiGraphics, summon.getName(), centerX, y, width, TEXT);
        y += 4;
        y += this.drawInfoLine(guiGraphics, "Your Skill",
                formatNumber(SummonPowerCalculator.getSummoningSkill(this.entity)), x, y);
        y += this.drawInfoLine(guiGraphics, "Required",
                formatNumber(summon.getMinimumSummoningSkill()), x, y);
        y += this.drawInfoLine(guiGraphics, "Health",
                formatNumber(SummonPowerCalculator.getScaledHealth(this.entity, summon)), x, y);
        y += this.drawInfoLine(guiGraphics, "Strength",
                formatNumber(SummonPowerCalculator.getScaledAttack(this.entity, summon)), x, y);

        if (!summon.getDescription().isBlank()) {
            y += 4;
            guiGraphics.m_280056_(this.f_96547_, "Description", x, y, TEXT, false);
            y += 11;
            y += this.drawWrapped(guiGraphics, summon.getDescription(), x, y, width, TEXT_DIM);
        }

        this.currentContentHeight = Math.max(this.getViewportHeight(),
                y - (this.f_97736_ + this.getViewportY()) + this.scrollOffset + 6);
    }

    /**
     * The three loadout buttons sit at baseX + 69 + i * 30, each 25 by 17 px, and scroll with the
     * content. The click handler repeats these positions exactly.
     */
    private void renderLoadouts(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int baseX = this.f_97735_ + CONTENT_X + 6;
        int y = this.f_97736_ + this.getViewportY() + 4 - this.scrollOffset;

        guiGraphics.m_280056_(this.f_96547_, UiText.text("Edit Loadout"), baseX, y + 4, TEXT, false);
        for (int i = 0; i < 3; i++) {
            int buttonX = baseX + 69 + i * 30;
            boolean active = this.editingLoadout == i;
            boolean hover = this.isInside(mouseX, mouseY, buttonX, y, 25, 17);
            guiGraphics.m_280509_(buttonX, y, buttonX + 25, y + 17,
                    active ? ROW_SELECTED : hover ? ROW_HOVER : ROW);
            this.drawCentered(guiGraphics, Integer.toString(i + 1), buttonX + 12, y + 5, TEXT);
        }

        y += 24;
        // This text must match the string the click handler measures, or the two list start
        // positions drift apart.
        String chosen = this.selectedLoadoutJutsuId.isEmpty()
                ? "Select an ability, then click a slot"
                : "Selected: " + this.getJutsuName(this.selectedLoadoutJutsuId);
        y += this.drawWrapped(guiGraphics, chosen, baseX, y, CONTENT_WIDTH - 20, TEXT_DIM);
        y += 4;

        List<JutsuDefinition> known = this.getLoadoutDisplayDefinitions();
        for (int i = 0; i < known.size(); i++) {
            JutsuDefinition jutsu = known.get(i);
            int rowY = y + i * ROW_HEIGHT;
            this.renderJutsuListRow(guiGraphics, jutsu, i, rowY, mouseX, mouseY,
                    jutsu.getId().equals(this.selectedLoadoutJutsuId));
        }

        // Works out to 37 + hint height + rows * 27. For example, a one-line hint and 4 jutsu give
        // 37 + 10 + 108 = 155, so in the 96 px viewport the view can scroll 59 px.
        this.currentContentHeight = Math.max(this.getViewportHeight(),
                y - (this.f_97736_ + this.getViewportY()) + known.size() * ROW_HEIGHT + this.scrollOffset + 5);
    }

    /**
     * Rows are 164 px wide (176 - 12) and 24 px tall. Text starts after the 18 px icon and is
     * trimmed to 133 px.
     */
    private void renderJutsuListRow(GuiGraphics guiGraphics, JutsuDefinition jutsu, int index, int y, int mouseX,
            int mouseY, boolean selected) {
        int rowX = this.f_97735_ + CONTENT_X + 3;
        int rowWidth = CONTENT_WIDTH - 12;
        boolean hover = this.isInside(mouseX, mouseY, rowX, y, rowWidth, ROW_HEIGHT - 3);

        guiGraphics.m_280509_(rowX, y, rowX + rowWidth, y + ROW_HEIGHT - 3, selected ? ROW_SELECTED : hover ? ROW_HOVER : ROW);
        this.drawIcon(guiGraphics, jutsu.getIcon(), rowX + 5, y + 4, 18);
        String name = this.trimToWidth(jutsu.getName(), rowWidth - 31);
        guiGraphics.m_280056_(this.f_96547_, name, rowX + 28, y + 5, TEXT, false);

        String basic = jutsu.getTechniqueRank().getDisplayName() + " • " + formatNatures(jutsu.getNatures());
        guiGraphics.m_280056_(this.f_96547_, this.trimToWidth(basic, rowWidth - 31), rowX + 28, y + 15, TEXT_DIM, false);
    }

    /**
     * Tabs are drawn for every Page value. The current tab gets alpha 0x44 and a hovered tab 0x22,
     * and the two states never stack.
     */
    private void renderTabHighlight(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        for (Page page : Page.values()) {
            TabBounds bounds = getTabBounds(page);
            boolean hover = this.isInside(mouseX, mouseY, this.f_97735_ + bounds.x(), this.f_97736_ + bounds.y(),
                    bounds.width(), bounds.height());
            if (this.currentPage == page || hover) {
                guiGraphics.m_280509_(this.f_97735_ + bounds.x(), this.f_97736_ + bounds.y(),
                        this.f_97735_ + bounds.x() + bounds.width(), this.f_97736_ + bounds.y() + bounds.height(),
                        this.currentPage == page ? 0x443D302A : 0x223D302A);
            }
        }
    }

    /**
     * The 38 by 13 px rectangle here is the same one the click handler tests before closing a
     * detail view.
     */
    private void renderDetailBackButton(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int x = this.f_97735_ + CONTENT_X + 4;
        int y = this.f_97736_ + CONTENT_Y + 3;
        boolean hover = this.isInside(mouseX, mouseY, x, y, 38, 13);
        guiGraphics.m_280509_(x, y, x + 38, y + 13, hover ? ROW_HOVER : ROW);
        guiGraphics.m_280056_(this.f_96547_, UiText.text("< Back"), x + 4, y + 3, TEXT, false);
    }

    /**
     * With nothing to scroll, the thumb fills the whole track.
     */
    private void renderScrollBar(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int viewportY = this.getViewportY();
        int viewportHeight = this.getViewportHeight();
        int x = this.f_97735_ + SCROLLBAR_X;
        int y = this.f_97736_ + viewportY;

        guiGraphics.m_280509_(x, y, x + SCROLLBAR_WIDTH, y + viewportHeight, SCROLL_TRACK);
        int maxScroll = this.getMaxScroll();
        if (maxScroll <= 0) {
            guiGraphics.m_280509_(x, y, x + SCROLLBAR_WIDTH, y + viewportHeight, SCROLL_THUMB);
            return;
        }

        int thumbHeight = this.getScrollThumbHeight();
        int thumbY = this.getScrollThumbY();
        guiGraphics.m_280509_(x, thumbY, x + SCROLLBAR_WIDTH, thumbY + thumbHeight, SCROLL_THUMB);
    }

    /**
     * Slot x is 52 + slot * 22 relative to the screen. Slot contents are read from the player's
     * data for editingLoadout each frame, so server updates show up without local bookkeeping.
     */
    private void renderLoadoutBar(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int y = this.f_97736_ + HOTBAR_Y;
        for (int slot = 0; slot < 9; slot++) {
            int x = this.f_97735_ + HOTBAR_X + slot * (HOTBAR_SLOT_SIZE + HOTBAR_GAP);
            boolean hover = this.isInside(mouseX, mouseY, x, y, HOTBAR_SLOT_SIZE, HOTBAR_SLOT_SIZE);

            guiGraphics.m_280509_(x, y, x + HOTBAR_SLOT_SIZE, y + HOTBAR_SLOT_SIZE,
                    hover && this.canEditHotbarHere() ? SLOT_SELECTED : SLOT_BORDER);
            guiGraphics.m_280509_(x + 2, y + 2, x + HOTBAR_SLOT_SIZE - 2, y + HOTBAR_SLOT_SIZE - 2, SLOT);

            String jutsuId = PlayerJutsuDataAccess.getLoadoutSlot(this.entity, this.editingLoadout, slot);
            JutsuDefinition jutsu = JutsuRegistry.get(jutsuId);
            if (jutsu != null) {
                this.drawIcon(guiGraphics, jutsu.getIcon(), x + 2, y + 2, 16);
            } else {
                // An empty slot, or one whose id does not resolve, shows its 1-based number
                // instead of an icon.
                this.drawCentered(guiGraphics, Integer.toString(slot + 1), x + 10, y + 6, TEXT_DIM);
            }
        }
    }

    /**
     * An empty slot gets a tooltip only on the Loadouts page, naming the loadout and slot as
     * 1-based numbers.
     */
    private void renderHotbarTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int slot = this.getHoveredHotbarSlot(mouseX, mouseY);
        if (slot < 0) {
            return;
        }

        String jutsuId = PlayerJutsuDataAccess.getLoadoutSlot(this.entity, this.editingLoadout, slot);
        JutsuDefinition jutsu = JutsuRegistry.get(jutsuId);
        if (jutsu != null) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237113_(jutsu.getName()), mouseX, mouseY);
        } else if (this.currentPage == Page.LOADOUTS) {
            guiGraphics.m_280557_(this.f_96547_, Component.m_237113_("Loadout " + (this.editingLoadout + 1)
                    + ", Slot " + (slot + 1)), mouseX, mouseY);
        }
    }

    /**
     * Clicks are tried in this priority order: search box, filter strip, tabs, back button,
     * scrollbar, hotbar, then rows inside the viewport. Anything unclaimed goes to the superclass.
     * A click that misses a focused search box removes its focus.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        this.updateSearch(); if(this.searchBox!=null&&this.searchBox.f_93624_&&this.searchBox.m_6375_(mouseX,mouseY,button)){this.m_7522_(this.searchBox);return true;} if(this.searchBox!=null&&this.searchBox.m_93696_()){this.searchBox.m_93692_(false);this.m_7522_(null);}
        // The strip is the 20 px band 21..41 below the content top, and rx is relative to the
        // content left. rx 0..15 pages back by six, and rx 155..175 pages forward, clamped to size
        // - 6. rx 16..153 maps to (rx - 16) / 23 + filterOffset, so rx 62 gives 46 / 23 = 2, the
        // third visible button. Clicks in the 2 px gaps still pick the button to their left.
        if(this.hasReleaseFilters()&&mouseY>=this.f_97736_+CONTENT_Y+21&&mouseY<this.f_97736_+CONTENT_Y+41){int rx=(int)mouseX-this.f_97735_-CONTENT_X;java.util.List<JutsuBrowseFilters.Filter>c=this.filterChoices();if(rx>=0&&rx<16){this.filterOffset=Math.max(0,this.filterOffset-6);return true;}if(rx>=155&&rx<176){this.filterOffset=Math.min(Math.max(0,c.size()-6),this.filterOffset+6);return true;}int ix=(rx-16)/23+this.filterOffset;if(rx>=16&&rx<154&&ix<c.size()){this.filters.put(this.currentPage,c.get(ix).id());this.scrollOffset=0;return true;}}
        for (Page page : Page.values()) {
            TabBounds bounds = getTabBounds(page);
            if (this.isInside(mouseX, mouseY, this.f_97735_ + bounds.x(), this.f_97736_ + bounds.y(),
                    bounds.width(), bounds.height())) {
                this.switchPage(page);
                return true;
            }
        }

        if (this.hasDetailPage() && this.isInside(mouseX, mouseY, this.f_97735_ + CONTENT_X + 4,
                this.f_97736_ + CONTENT_Y + 3, 38, 13)) {
            this.closeCurrentDetail();
            return true;
        }

        if (this.handleScrollBarClick(mouseX, mouseY)) {
            return true;
        }

        // A right click (button 1) clears the slot by sending an empty id. A left click (button 0)
        // places the current pick only when one exists; otherwise the click falls through.
        int hotbarSlot = this.getHoveredHotbarSlot(mouseX, mouseY);
        if (hotbarSlot >= 0 && this.canEditHotbarHere()) {
            if (button == 1) {
                this.sendLoadoutSlotChange(hotbarSlot, "");
                return true;
            }
            if (button == 0 && !this.selectedLoadoutJutsuId.isEmpty()) {
                this.sendLoadoutSlotChange(hotbarSlot, this.selectedLoadoutJutsuId);
                return true;
            }
        }

        // Page row clicks are only accepted inside the visible viewport, so rows scrolled out of
        // view cannot be hit.
        if (!this.isInside(mouseX, mouseY, this.f_97735_ + CONTENT_X, this.f_97736_ + this.getViewportY(),
                CONTENT_WIDTH, this.getViewportHeight())) {
            return super.m_6375_(mouseX, mouseY, button);
        }

        if (this.currentPage == Page.NINJUTSU && this.selectedJutsuId.isEmpty()) {
            List<JutsuDefinition> known = this.getKnownJutsuDefinitions();
            // Inverts the row y formula. With filters shown the viewport starts 78 px down, so a
            // click 140 px down at scroll 0 gives (140 - 81) / 27 = 2, the third row. The int cast
            // truncates toward zero, so the 3 px above the first row also give index 0.
            int index = (int) ((mouseY - (this.f_97736_ + this.getViewportY() + 3) + this.scrollOffset) / ROW_HEIGHT);
            if (index >= 0 && index < known.size()) {
                this.selectedJutsuId = known.get(index).getId();
                this.scrollOffset = 0;
                return true;
            }
        }

        if (this.currentPage == Page.DOJUTSU) {
            if (this.selectedDojutsuId.isEmpty()) {
                List<DojutsuDefinition> entries = this.getFilteredDojutsu();
                int index = (int) ((mouseY - (this.f_97736_ + this.getViewportY() + 3) + this.scrollOffset) / ROW_HEIGHT);
                if (index >= 0 && index < entries.size()) {
                    this.selectedDojutsuId = entries.get(index).getId();
                    // Opening a dōjutsu detail drops any earlier hotbar pick, so only abilities of
                    // the shown dōjutsu can be placed from here.
                    this.selectedLoadoutJutsuId = "";
                    this.scrollOffset = 0;
                    return true;
                }
            } else {
                DojutsuDefinition dojutsu = DojutsuRegistry.get(this.selectedDojutsuId);
                if (dojutsu != null) {
                    List<DojutsuAbilityDefinition> abilities = DojutsuAbilityRegistry.getByDojutsu(dojutsu.getId())
                            .stream().filter((DojutsuAbilityDefinition ability) -> ability.isAvailable(this.entity)).toList();
                    // The list start already includes scroll, so the index needs no scroll term.
                    // Only unlocked abilities with a resolvable jutsu become the pick; other
                    // clicks fall through to the superclass.
                    int listY = this.getDojutsuAbilityListY(dojutsu);
                    // Clicks above the ability list must not round toward the first row.
                    int index = mouseY < listY ? -1 : (int) ((mouseY - listY) / ROW_HEIGHT);
                    if (index >= 0 && index < abilities.size()) {
                        DojutsuAbilityDefinition ability = abilities.get(index);
                        if (ability.isUnlocked(this.entity) && ability.getJutsu() != null) {
                            this.selectedLoadoutJutsuId = ability.getJutsuId();
                            return true;
                        }
                    }
                }
            }
        }

        if (this.currentPage == Page.SUMMONS && this.selectedSummonId.isEmpty()) {
            List<SummonDefinition> known = this.getKnownSummonDefinitions();
            int index = (int) ((mouseY - (this.f_97736_ + this.getViewportY() + 3) + this.scrollOffset) / ROW_HEIGHT);
            if (index >= 0 && index < known.size()) {
                this.selectedSummonId = known.get(index).getId();
                this.scrollOffset = 0;
                return true;
            }
        }

        if (this.currentPage == Page.LOADOUTS) {
            int baseX = this.f_97735_ + CONTENT_X + 6;
            int topY = this.f_97736_ + this.getViewportY() + 4 - this.scrollOffset;
            for (int loadout = 0; loadout < 3; loadout++) {
                int buttonX = baseX + 69 + loadout * 30;
                // Changes the local editing index and sends selectLoadout, so the server's
                // selected loadout follows the button.
                if (this.isInside(mouseX, mouseY, buttonX, topY, 25, 17)) {
                    this.editingLoadout = loadout;
                    this.scrollOffset = 0;
                    JutsuNetwork.sendToServer(JutsuGuiActionPacket.selectLoadout(loadout));
                    return true;
                }
            }

            // Rebuilds renderLoadouts' list start: 24 px for the button row, the wrapped hint
            // height, then 4 px.
            int listY = topY + 24;
            String chosen = this.selectedLoadoutJutsuId.isEmpty()
                    ? "Select an ability, then click a slot"
                    : "Selected: " + this.getJutsuName(this.selectedLoadoutJutsuId);
            listY += this.getWrappedHeight(chosen, CONTENT_WIDTH - 20);
            listY += 4;
            List<JutsuDefinition> known = this.getLoadoutDisplayDefinitions();
            // Clicks on the hint text between the buttons and the list are consumed without
            // effect.
            if (mouseY < listY) {
                return true;
            }
            int index = (int) ((mouseY - listY) / ROW_HEIGHT);
            if (index >= 0 && index < known.size()) {
                this.selectedLoadoutJutsuId = known.get(index).getId();
                return true;
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Only a primary-button release ends a thumb drag.
     */
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            this.scrollbarDragging = false;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Each drag event recomputes the scroll from the absolute mouse position, not from dragY,
        // so the thumb stays under the grab point.
        if (this.scrollbarDragging && button == 0) {
            this.updateScrollFromMouse(mouseY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // The wheel area spans from the content left edge to the scrollbar's right edge (288 - 108
        // + 4 = 184 px). Each wheel unit moves 18 px, and positive delta scrolls toward the top.
        if (this.isInside(mouseX, mouseY, this.f_97735_ + CONTENT_X, this.f_97736_ + this.getViewportY(),
                SCROLLBAR_X - CONTENT_X + SCROLLBAR_WIDTH, this.getViewportHeight())) {
            this.scrollOffset = Mth.m_14045_(this.scrollOffset - (int) Math.round(delta * 18), 0, this.getMaxScroll());
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // A visible, focused search box takes every key. Key code 256 only removes its focus, so
        // it does not also close a detail view or the screen.
        if (this.searchBox != null && this.searchBox.f_93624_ && this.searchBox.m_93696_()) {
            if (key == 256) {
                this.searchBox.m_93692_(false);
                this.m_7522_(null);
                return true;
            }
            this.searchBox.m_7933_(key, scanCode, modifiers);
            return true;
        }
        // F with m_96637_ true focuses the box and sets its positions to 0 and the text length,
        // spanning the whole query.
        if (key == org.lwjgl.glfw.GLFW.GLFW_KEY_F && this.m_96637_() && this.searchBox != null && this.searchBox.f_93624_) {
            this.m_7522_(this.searchBox);
            this.searchBox.m_93692_(true);
            this.searchBox.m_94208_(0);
            this.searchBox.m_94196_(this.searchBox.m_94155_().length());
            return true;
        }
        // Key code 256 first closes an open detail view. Only without one does it call m_6915_ on
        // f_96541_.f_91074_.
        if (key == 256) {
            if (this.hasDetailPage()) {
                this.closeCurrentDetail();
                return true;
            }
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_6915_();
                return true;
            }
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // No title or inventory labels are drawn.
    }

    /**
     * Clears every selection, the scroll state, the drag and the filter paging. The new page's
     * stored query is written into the box with changingSearch set so the responder ignores it.
     * The Loadouts page then focuses the search box straight away.
     */
    private void switchPage(Page page) {
        this.currentPage = page;
        this.selectedJutsuId = "";
        this.selectedDojutsuId = "";
        this.selectedSummonId = "";
        this.selectedLoadoutJutsuId = "";
        this.scrollOffset = 0;
        this.scrollbarDragging = false; this.filterOffset=0; if(this.searchBox!=null){this.changingSearch=true;this.searchBox.m_94144_(this.query());this.changingSearch=false;this.searchBox.m_93692_(false);this.m_7522_(null);}this.updateSearch(); if(page==Page.LOADOUTS&&this.searchBox!=null){this.m_7522_(this.searchBox);this.searchBox.m_93692_(true);}
    }private void renderReleaseFilters(GuiGraphics g){if(!this.hasReleaseFilters())return;java.util.List<JutsuBrowseFilters.Filter>c=this.filterChoices();this.filterOffset=Mth.m_14045_(this.filterOffset,0,Math.max(0,c.size()-6));int x=this.f_97735_+CONTENT_X,y=this.f_97736_+CONTENT_Y+21;g.m_280056_(this.f_96547_,"<",x+3,y+6,TEXT,false);g.m_280056_(this.f_96547_,">",x+160,y+6,TEXT,false);for(int i=this.filterOffset;i<Math.min(c.size(),this.filterOffset+6);i++){int fx=x+16+(i-this.filterOffset)*23;var f=c.get(i);g.m_280509_(fx,y,fx+21,y+20,f.id().equals(this.releaseFilter())?ROW_SELECTED:ROW);this.drawIcon(g,f.icon(),fx+2,y+2,16);}}

    /**
     * The hit area reaches 2 px left and 3 px right of the 4 px bar. Clicks there are consumed
     * even when there is nothing to scroll.
     */
    private boolean handleScrollBarClick(double mouseX, double mouseY) {
        int viewportY = this.getViewportY();
        int viewportHeight = this.getViewportHeight();
        int x = this.f_97735_ + SCROLLBAR_X;
        int y = this.f_97736_ + viewportY;
        if (!this.isInside(mouseX, mouseY, x - 2, y, SCROLLBAR_WIDTH + 5, viewportHeight)) {
            return false;
        }

        int maxScroll = this.getMaxScroll();
        if (maxScroll <= 0) {
            return true;
        }

        int thumbY = this.getScrollThumbY();
        int thumbHeight = this.getScrollThumbHeight();
        // Grabbing the thumb keeps the cursor's offset within it. A track click centres the thumb
        // on the cursor and jumps there at once, and both start a drag.
        if (mouseY >= thumbY && mouseY <= thumbY + thumbHeight) {
            this.scrollbarDragging = true;
            this.scrollbarGrabOffset = (int) mouseY - thumbY;
        } else {
            this.scrollbarDragging = true;
            this.scrollbarGrabOffset = thumbHeight / 2;
            this.updateScrollFromMouse(mouseY);
        }
        return true;
    }

    /**
     * Maps the thumb top to a 0..1 fraction of its travel. For example, a 96 px viewport with a 40
     * px thumb has 56 px of travel, so a thumb top of 28 px gives 0.5 and half the maximum scroll.
     * The floor of 1 avoids dividing by zero when the thumb fills the track.
     */
    private void updateScrollFromMouse(double mouseY) {
        int viewportY = this.getViewportY();
        int viewportHeight = this.getViewportHeight();
        int thumbHeight = this.getScrollThumbHeight();
        int trackTravel = Math.max(1, viewportHeight - thumbHeight);
        double thumbTop = mouseY - this.scrollbarGrabOffset - (this.f_97736_ + viewportY);
        double progress = Mth.m_14008_(thumbTop / trackTravel, 0.0D, 1.0D);
        this.scrollOffset = (int) Math.round(progress * this.getMaxScroll());
    }

    /**
     * The thumb is viewport² / content tall, but at least 18 px. For example, 96 * 96 / 155 =
     * 59.46 rounds to 59.
     */
    private int getScrollThumbHeight() {
        int viewportHeight = this.getViewportHeight();
        if (this.currentContentHeight <= viewportHeight) {
            return viewportHeight;
        }
        return Math.max(18, (int) Math.round((double) viewportHeight
                * (double) viewportHeight / (double) this.currentContentHeight));
    }

    /**
     * The inverse of updateScrollFromMouse: the scroll fraction times the travel, placed below the
     * viewport top.
     */
    private int getScrollThumbY() {
        int viewportY = this.getViewportY();
        int viewportHeight = this.getViewportHeight();
        int thumbHeight = this.getScrollThumbHeight();
        int maxScroll = this.getMaxScroll();
        if (maxScroll <= 0) {
            return this.f_97736_ + viewportY;
        }
        double progress = (double) this.scrollOffset / maxScroll;
        return this.f_97736_ + viewportY + (int) Math.round(progress * (viewportHeight - thumbHeight));
    }

    private int getMaxScroll() {
        return Math.max(0, this.currentContentHeight - this.getViewportHeight());
    }

    /**
     * All three layouts end at 174, the bottom of the content panel. Detail views start at 52 (122
     * tall). Lists with filters start at 78 (96 tall), below the search row and filter strip.
     * Lists without filters start at 55 (119 tall), below the search row only.
     */
    private int getViewportY() {
        if (this.hasDetailPage()) {
            return 52;
        }
        return CONTENT_Y + (this.hasReleaseFilters() ? 44 : 21);
    }

    private int getViewportHeight() {
        if (this.hasDetailPage()) {
            return 122;
        }
        return CONTENT_HEIGHT - (this.hasReleaseFilters() ? 44 : 21);
    }

    /**
     * The Loadouts page never has a detail view. A selected id left over from another page does
     * not count.
     */
    private boolean hasDetailPage() {
        return (this.currentPage == Page.NINJUTSU && !this.selectedJutsuId.isEmpty())
                || (this.currentPage == Page.DOJUTSU && !this.selectedDojutsuId.isEmpty())
                || (this.currentPage == Page.SUMMONS && !this.selectedSummonId.isEmpty());
    }

    private void closeCurrentDetail() {
        if (this.currentPage == Page.NINJUTSU) {
            this.selectedJutsuId = "";
        }
        if (this.currentPage == Page.DOJUTSU) {
            this.selectedDojutsuId = "";
            // The hotbar pick on this page can only come from the detail's ability rows, so it is
            // dropped along with the detail.
            this.selectedLoadoutJutsuId = "";
        }
        if (this.currentPage == Page.SUMMONS) {
            this.selectedSummonId = "";
        }
        this.scrollOffset = 0;
        this.scrollbarDragging = false;
    }

    /**
     * Slots can be edited on the Loadouts page and on an open dōjutsu detail, the two places that
     * can set a pick.
     */
    private boolean canEditHotbarHere() {
        if (this.currentPage == Page.LOADOUTS) {
            return true;
        }
        return this.currentPage == Page.DOJUTSU && !this.selectedDojutsuId.isEmpty();
    }

    /**
     * Applies the current page's release filter and query through JutsuBrowseFilters.matches.
     */
    private List<JutsuDefinition> getKnownJutsuDefinitions() {
        return this.getUnfilteredKnownJutsuDefinitions().stream()
                .filter(jutsu -> JutsuBrowseFilters.matches(jutsu,this.releaseFilter(),this.query()))
                .toList();
    }

    /**
     * Ids that no longer resolve are skipped. The rest are sorted by name, ignoring case, so the
     * list order is stable between frames.
     */
    private List<JutsuDefinition> getUnfilteredKnownJutsuDefinitions() {
        List<JutsuDefinition> result = new ArrayList<>();
        for (String id : PlayerJutsuDataAccess.getKnownJutsuIds(this.entity)) {
            JutsuDefinition jutsu = JutsuRegistry.get(id);
            if (jutsu != null) {
                result.add(jutsu);
            }
        }
        result.sort(Comparator.comparing(JutsuDefinition::getName, String.CASE_INSENSITIVE_ORDER));
        return result;
    }

    private List<JutsuDefinition> getLoadoutDisplayDefinitions() {
        return this.getAllLoadoutDefinitions().stream()
                .filter(jutsu -> JutsuBrowseFilters.matches(jutsu,this.releaseFilter(),this.query())).toList();
    }

    /**
     * Merges learned jutsu with the jutsu of unlocked dōjutsu abilities, drops duplicate ids with
     * a linear containsJutsu scan, and sorts by name ignoring case.
     */
    private List<JutsuDefinition> getAllLoadoutDefinitions() {
        List<JutsuDefinition> result = new ArrayList<>();
        for (JutsuDefinition jutsu : this.getUnfilteredKnownJutsuDefinitions()) {
            if (!this.containsJutsu(result, jutsu.getId())) {
                result.add(jutsu);
            }
        }
        for (DojutsuAbilityDefinition ability : DojutsuAbilityRegistry.getUnlocked(this.entity)) {
            JutsuDefinition jutsu = ability.getJutsu();
            if (jutsu != null && !this.containsJutsu(result, jutsu.getId())) {
                result.add(jutsu);
            }
        }
        result.sort(Comparator.comparing(JutsuDefinition::getName, String.CASE_INSENSITIVE_ORDER));
        return result;
    }

    /**
     * Summons and dōjutsu use only the query, matched case-insensitively under Locale.ROOT against
     * name, a space and description. No release filter applies. An empty query keeps every entry,
     * because any string contains "".
     */
    private List<SummonDefinition> getKnownSummonDefinitions() {
        List<SummonDefinition> result = new ArrayList<>();
        for (String id : PlayerJutsuDataAccess.getKnownSummonIds(this.entity)) {
            SummonDefinition summon = SummonRegistry.get(id);
            if (summon != null) {
                result.add(summon);
            }
        }
        result.sort(Comparator.comparing(SummonDefinition::getName, String.CASE_INSENSITIVE_ORDER));
        return result.stream().filter(s->(s.getName()+" "+s.getDescription()).toLowerCase(java.util.Locale.ROOT).contains(this.query().toLowerCase(java.util.Locale.ROOT))).toList();
    }private List<DojutsuDefinition> getFilteredDojutsu(){return DojutsuRegistry.getPossessed(this.entity).stream().filter(d->(d.getName()+" "+d.getDescription()).toLowerCase(java.util.Locale.ROOT).contains(this.query().toLowerCase(java.util.Locale.ROOT))).toList();}

    /**
     * Typed characters go to the search box only while it is visible and focused.
     */
    @Override
    public boolean m_5534_(char codePoint, int modifiers) { if (this.searchBox!=null&&this.searchBox.f_93624_&&this.searchBox.m_93696_()) return this.searchBox.m_5534_(codePoint,modifiers); return super.m_5534_(codePoint,modifiers); }

    private boolean containsJutsu(List<JutsuDefinition> list, String jutsuId) {
        for (JutsuDefinition jutsu : list) {
            if (jutsu.getId().equals(jutsuId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors renderDojutsuDetails' offsets: 29 px icon, wrapped name, 4 px, two 10 px info lines,
     * optional 3 px plus wrapped description, 6 px, and a 12 px heading. The result is the screen
     * y of the first ability row.
     */
    private int getDojutsuAbilityListY(DojutsuDefinition dojutsu) {
        int width = CONTENT_WIDTH - 16;
        int y = this.f_97736_ + this.getViewportY() + 5 - this.scrollOffset;
        y += 29;
        y += this.getWrappedHeight(dojutsu.getName(), width);
        y += 4;
        y += 10;
        y += 10;
        if (!dojutsu.getDescription().isBlank()) {
            y += 3;
            y += this.getWrappedHeight(dojutsu.getDescription(), width);
        }
        y += 6;
        y += 12;
        return y;
    }

    /**
     * Always targets the loadout being edited. An empty id clears the slot.
     */
    private void sendLoadoutSlotChange(int slot, String jutsuId) {
        JutsuNetwork.sendToServer(JutsuGuiActionPacket.setSlot(this.editingLoadout, slot, jutsuId));
    }

    /**
     * Returns -1 when the cursor is over no slot, including the 2 px gaps between slots.
     */
    private int getHoveredHotbarSlot(double mouseX, double mouseY) {
        int y = this.f_97736_ + HOTBAR_Y;
        for (int slot = 0; slot < 9; slot++) {
            int x = this.f_97735_ + HOTBAR_X + slot * (HOTBAR_SLOT_SIZE + HOTBAR_GAP);
            if (this.isInside(mouseX, mouseY, x, y, HOTBAR_SLOT_SIZE, HOTBAR_SLOT_SIZE)) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * The label is drawn at x and the value 58 px to its right, wrapped to 96 px. Only the value's
     * height is returned, so a long value makes the line taller.
     */
    private int drawInfoLine(GuiGraphics guiGraphics, String label, String value, int x, int y) {
        guiGraphics.m_280056_(this.f_96547_, label + ":", x, y, TEXT, false);
        int valueX = x + 58;
        return this.drawWrapped(guiGraphics, value, valueX, y, 96, TEXT_DIM);
    }

    /**
     * Lines are 10 px apart. The result is at least 10, so empty text still advances the layout by
     * one line.
     */
    private int drawWrapped(GuiGraphics guiGraphics, String text, int x, int y, int width, int color) {
        List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(text), width);
        for (int index = 0; index < lines.size(); index++) {
            guiGraphics.m_280649_(this.f_96547_, lines.get(index), x, y + index * 10, color, false);
        }
        return Math.max(10, lines.size() * 10);
    }

    private int drawWrappedCentered(GuiGraphics guiGraphics, String text, int centerX, int y, int width, int color) {
        List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(text), width);
        for (int index = 0; index < lines.size(); index++) {
            FormattedCharSequence line = lines.get(index);
            guiGraphics.m_280649_(this.f_96547_, line,
                    centerX - this.f_96547_.m_92724_(line) / 2, y + index * 10, color, false);
        }
        return Math.max(10, lines.size() * 10);
    }

    /**
     * Measures like drawWrapped without drawing, so hit-test mirrors stay equal to the drawn
     * heights.
     */
    private int getWrappedHeight(String text, int width) {
        return Math.max(10, this.f_96547_.m_92923_(Component.m_237113_(text), width).size() * 10);
    }

    /**
     * Draws the whole texture scaled into a square of the given size, with blending on just for
     * the icon.
     */
    private void drawIcon(GuiGraphics guiGraphics, ResourceLocation icon, int x, int y, int size) {
        ResourceLocation actual = orFallback(icon);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.enableBlend();
        guiGraphics.m_280163_(actual, x, y, 0, 0, size, size, size, size);
        RenderSystem.disableBlend();
    }

    private void drawCentered(GuiGraphics guiGraphics, String text, int centerX, int y, int color) {
        this.drawCentered(guiGraphics, text, centerX, y, color, false);
    }

    private void drawCentered(GuiGraphics guiGraphics, String text, int centerX, int y, int color, boolean shadow) {
        guiGraphics.m_280056_(this.f_96547_, text, centerX - this.f_96547_.m_92895_(text) / 2, y, color, shadow);
    }

    /**
     * Text that fits is returned unchanged. Otherwise the width of "..." is reserved and the
     * longest prefix that fits in the rest is kept; for a 133 px row the prefix fits in 133 minus
     * that width.
     */
    private String trimToWidth(String value, int width) {
        if (this.f_96547_.m_92895_(value) <= width) {
            return value;
        }
        String suffix = "...";
        int target = Math.max(0, width - this.f_96547_.m_92895_(suffix));
        return this.f_96547_.m_92834_(value, target) + suffix;
    }

    /**
     * An unresolvable id is shown as the raw id instead of being hidden.
     */
    private String getJutsuName(String jutsuId) {
        JutsuDefinition jutsu = JutsuRegistry.get(jutsuId);
        return jutsu == null ? jutsuId : jutsu.getName();
    }

    /**
     * Null or empty sets show "None". Otherwise display names are joined with ", " in the set's
     * iteration order.
     */
    private static String formatNatures(Set<NatureRelease> natures) {
        if (natures == null || natures.isEmpty()) {
            return "None";
        }
        StringBuilder result = new StringBuilder();
        for (NatureRelease nature : natures) {
            if (result.length() > 0) {
                result.append(", ");
            }
            result.append(nature.getDisplayName());
        }
        return result.toString();
    }

    /**
     * Each character counts as one sign and is separated by a space, so "ABC" becomes "A B C".
     * Null or blank input shows "None".
     */
    private static String formatSigns(String signs) {
        if (signs == null || signs.isBlank()) {
            return "None";
        }
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < signs.length(); index++) {
            if (index > 0) {
                result.append(' ');
            }
            result.append(signs.charAt(index));
        }
        return result.toString();
    }

    /**
     * Ticks are divided by 20: 40 ticks show "2s", 30 ticks show "1.50s", and zero or negative
     * values show "None".
     */
    private static String formatCooldown(int ticks) {
        if (ticks <= 0) {
            return "None";
        }
        return formatNumber(ticks / 20.0) + "s";
    }

    /**
     * Whole values print without decimals (3.0 gives "3"). Others print with two decimals under
     * Locale.ROOT, so 1.5 gives "1.50" with a dot separator.
     */
    private static String formatNumber(double value) {
        if (value == Math.rint(value)) {
            return Long.toString((long) value);
        }
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    private static ResourceLocation orFallback(ResourceLocation location) {
        return location == null ? FALLBACK_ICON : location;
    }

    /**
     * Half-open rectangle test: the left and top edges are inside, the right and bottom edges are
     * not.
     */
    private static boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /**
     * Tab rectangles are relative to the screen origin, in a left column 90 px wide. Drawing and
     * click handling both read them from here.
     */
    private static TabBounds getTabBounds(Page page) {
        return switch (page) {
            case NINJUTSU -> new TabBounds(10, 51, 90, 22);
            case DOJUTSU -> new TabBounds(10, 78, 90, 22);
            case SUMMONS -> new TabBounds(10, 106, 90, 22);
            case LOADOUTS -> new TabBounds(10, 134, 90, 22);
        };
    }

    /**
     * Declaration order sets the order in which tabs are drawn and hit-tested.
     */
    private enum Page {
        NINJUTSU,
        DOJUTSU,
        SUMMONS,
        LOADOUTS
    }

    /**
     * Coordinates are relative to the screen origin and are offset by f_97735_/f_97736_ at each
     * use.
     */
    private record TabBounds(int x, int y, int width, int height) {
    }
}
