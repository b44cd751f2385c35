/*
 * Client screen that draws the 600x380 shinobi card texture scaled to the window and shows either
 * the squad tabs or the mission board tabs. The screen's state comes from a server-supplied
 * CompoundTag. update swaps in a new tag and calls rebuild. rebuild clears every widget and
 * recreates the tab buttons, the entry list for the current tab and the optional search box.
 * rebuildResults then adds the paged list rows, the pager buttons, the tab-specific detail
 * paragraphs and the action buttons, which call ShinobiNetwork.action. The fields tab, selected,
 * search, confirm, offset and detailOffset carry the view state across these rebuilds, and the
 * render method wraps and scrolls the detail text inside a clipped box.
 */
package net.mcreator.naruto.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.naruto.progression.MissionRules;
import net.mcreator.naruto.progression.ShinobiMissions;
import net.mcreator.naruto.progression.ShinobiNetwork;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public abstract class ShinobiPanelScreen extends Screen {
	/**
	 * Snapshot of the state the screen shows; update replaces it as a whole, and rebuild and the
	 * render method read it afresh each time.
	 */
	protected CompoundTag data;
	/**
	 * Picks the Squad/Players tab set rather than Board/Active/Records/Training, and also sets the
	 * title and the channel that send uses.
	 */
	private final boolean squad;
	private String tab;
	private String selected = "";
	private String search = "";
	/**
	 * Names the action waiting for a second click ("accept", "abandon" or "leave"); changing tab
	 * or row clears it.
	 */
	private String confirm = "";
	/**
	 * Index of the first visible row in the filtered list; detailOffset is the first visible
	 * wrapped line of detail text.
	 */
	private int offset;
	private int detailOffset;
	/**
	 * Counts ticks; it drives the periodic refresh and the Board countdown.
	 */
	private int age;
	private int x;
	private int y;
	private int w;
	private int h;
	private int left;
	private int rows;
	private int sideX;
	private int sideWidth;
	private int top;
	private int dx;
	private int dw;
	private int by;
	private int listY;
	private EditBox searchBox;
	/**
	 * Rows for the current tab, refilled by rebuild; filtered() narrows them by the search text.
	 */
	private List<CompoundTag> entries = java.util.List.of();
	/**
	 * Detail paragraphs filled by rebuildResults and word-wrapped only when drawn.
	 */
	private final List<String> detail = new ArrayList<>();
	private static final ResourceLocation CARD = new ResourceLocation("naruto", "textures/screens/shinobi_squad_card.png");

	protected ShinobiPanelScreen(CompoundTag data, boolean squad, String tab) {
		super(UiText.component(squad ? "Shinobi Card" : "Mission Board"));
		this.data = data;
		this.squad = squad;
		this.tab = tab;
	}

	/**
	 * Records focus before rebuild discards the old search box, so focus moves to the new one and
	 * typing is not interrupted by a data refresh.
	 */
	public void update(CompoundTag next) {
		boolean focused = searchBox != null && searchBox.m_93696_();
		data = next;
		rebuild();
		if (focused && searchBox != null) {
			m_7522_(searchBox);
			searchBox.m_93692_(true);
		}
	}

	/**
	 * Maps a coordinate in the 600-wide texture onto the current card width; with w=450,
	 * scaled(216) is 162.
	 */
	private int scaled(int source) {
		return Math.round(source * w / 600f);
	}

	@Override
	protected void m_7856_() {
		// Fit the 600x380 card texture to the window and lay out controls relative to its scaled size.
		w = Math.min(600, Math.min(f_96543_ - 12, Math.round((f_96544_ - 12) * 600f / 380f)));
		// Height keeps the 600:380 ratio; a 500x300 window gives w=min(600, 488,
		// round(288*600/380)=455)=455 and h=round(455*380/600)=288.
		h = Math.round(w * 380f / 600f);
		x = (f_96543_ - w) / 2;
		y = (f_96544_ - h) / 2;
		left = scaled(216);
		sideX = x + scaled(24) + 5;
		sideWidth = scaled(176) - 10;
		top = y + scaled(68);
		dx = x + left + 7;
		dw = scaled(360) - 14;
		by = y + h - scaled(24) - 22;
		listY = top + 28;
		// Number of 24-pixel rows that fit between listY and 10 pixels above the bottom button
		// row, never below 1; at full size with y=0, listY=96 and by=334, so (334-10-96)/24 gives
		// 9.
		rows = Math.max(1, (by - 10 - listY) / 24);
		rebuild();
	}

	/**
	 * The third argument is the channel: "squad" on the squad screen, "training" on the Training
	 * tab, otherwise "missions".
	 */
	private void send(String action, String value) {
		ShinobiNetwork.action(action, value, squad ? "squad" : tab.equals("Training") ? "training" : "missions");
	}

	/**
	 * Adds the button through m_142416_ and returns it so callers can set marked, icon or
	 * f_93623_.
	 */
	private CardButton button(String label, int px, int py, int width, Runnable action) {
		return m_142416_(new CardButton(label, px, py, width, action));
	}

	/**
	 * Button drawn by hand: marked adds a highlight and a left stripe for the current tab or row,
	 * and an icon left-aligns the text after it instead of centring it.
	 */
	private final class CardButton extends Button {
		private boolean marked;
		private ResourceLocation icon;

		CardButton(String label, int px, int py, int width, Runnable action) {
			// Height is fixed at 20; the tooltip repeats the full label because the drawn label
			// may be trimmed.
			super(px, py, width, 20, UiText.component(label), b -> action.run(), Button.f_252438_);
			m_257544_(Tooltip.m_257550_(UiText.component(label)));
		}

		@Override
		public void m_87963_(GuiGraphics g, int mx, int my, float partial) {
			boolean hover = m_198029_();
			// Edge colour is chosen in order: f_93623_ false first, then marked, then hover.
			int edge = f_93623_ ? marked ? -4017512 : hover ? -5662071 : -8358547 : -10002856;
			g.m_280509_(m_252754_(), m_252907_(), m_252754_() + m_5711_(), m_252907_() + m_93694_(), edge);
			g.m_280509_(m_252754_() + 1, m_252907_() + 1, m_252754_() + m_5711_() - 1, m_252907_() + m_93694_() - 1,
					marked ? -9411750 : hover && f_93623_ ? -9805736 : -11318457);
			int textX = m_252754_() + 6;
			if (icon != null) {
				g.m_280163_(icon, m_252754_() + 4, m_252907_() + 2, 0, 0, 16, 16, 16, 16);
				textX = m_252754_() + 24;
			}
			if (marked) {
				g.m_280509_(m_252754_() + 1, m_252907_() + 1, m_252754_() + 3, m_252907_() + m_93694_() - 1, -4017512);
			}
			// Text width is the button width minus the text's left inset and a 5-pixel right
			// margin; trim never goes below 10 pixels.
			String visible = trim(m_6035_().getString(), m_5711_() - (textX - m_252754_()) - 5);
			int color = f_93623_ ? -989739 : -6253173;
			if (icon == null) {
				g.m_280137_(f_96547_, visible, m_252754_() + m_5711_() / 2, m_252907_() + 6, color);
			} else {
				g.m_280056_(f_96547_, visible, textX, m_252907_() + 6, color, false);
			}
		}
	}

	/**
	 * Cuts the string to the pixel width using the font's m_92834_, with a floor of 10 pixels.
	 */
	private String trim(String s, int pixels) {
		return f_96547_.m_92834_(s, Math.max(10, pixels));
	}

	/**
	 * Does nothing until the font exists, which is set before layout. m_169413_ removes every
	 * widget, so all buttons and the search box are recreated here, which is why selection and
	 * paging live in fields.
	 */
	private void rebuild() {
		if (f_96547_ == null)
			return;
		m_169413_();
		searchBox = null;
		detail.clear();
		entries = new ArrayList<>();
		// Each tab gets an equal share of the detail width, less a 3-pixel gap.
		List<String> tabs = squad ? List.of("Squad", "Players") : List.of("Board", "Active", "Records", "Training");
		int tw = dw / tabs.size();
		for (int i = 0; i < tabs.size(); i++) {
			String target = tabs.get(i);
			// The Training tab is labelled "Learn"; switching tab resets selection, paging, any
			// pending confirm and the search text.
			CardButton control = button(target.equals("Training") ? "Learn" : target, dx + i * tw, top, tw - 3, () -> {
				tab = target;
				selected = "";
				offset = 0;
				detailOffset = 0;
				confirm = "";
				search = "";
				rebuild();
			});
			control.marked = tab.equals(target);
		}
		button(squad ? "Missions" : "Squad", x + scaled(24), y + scaled(24), Math.max(45, scaled(80)),
				() -> ShinobiNetwork.action("open", "", squad ? "missions" : "squad"));
		// Board and Training read their own lists, while Active and Records have no entries.
		if (tab.equals("Board"))
			for (Tag raw : data.m_128437_("Board", 10))
				entries.add((CompoundTag) raw);
		if (tab.equals("Training"))
			for (Tag raw : data.m_128437_("Techniques", 10))
				entries.add((CompoundTag) raw);
		// The Players tab lists every peer, the Squad tab only those flagged Member.
		if (squad)
			for (Tag raw : data.m_128437_("Players", 10)) {
				CompoundTag peer = (CompoundTag) raw;
				if (tab.equals("Players") || peer.m_128471_("Member"))
					entries.add(peer);
			}
		// Only Training and Players get a search field; it is refilled from the saved search text
		// because the widget is recreated on every rebuild.
		if (tab.equals("Training") || tab.equals("Players")) {
			searchBox = new EditBox(f_96547_, sideX + 4, top + 5, sideWidth - 8, 16, UiText.component("Search"));
			searchBox.m_94182_(false);
			searchBox.m_94202_(-989739);
			searchBox.m_257771_(UiText.component("Search..."));
			searchBox.m_94199_(80);
			searchBox.m_94144_(search);
			// Each edit resets paging and selection before the results are rebuilt.
			searchBox.m_94151_(value -> {
				search = value;
				offset = 0;
				selected = "";
				rebuildResults();
			});
			m_142416_(searchBox);
		}
		rebuildResults();
	}

	private List<CompoundTag> filtered() {
		return entries.stream()
				.filter(e -> (e.m_128461_("Name") + e.m_128461_("Title") + e.m_128461_("Nature")).toLowerCase(Locale.ROOT)
						.contains(search.toLowerCase(Locale.ROOT)))
				.toList();
	}

	/**
	 * rebuildResults only adds widgets, so while the search box has focus (typing), a full rebuild
	 * clears the old rows first. The nested rebuild creates an unfocused box and so takes the
	 * normal path below; focus is then restored on the new box.
	 */
	private void rebuildResults() {
		if (searchBox != null && searchBox.m_93696_()) {
			// Rebuilding replaces the search field, so focus is handed to the new one.
			searchBox.m_93692_(false);
			rebuild();
			m_7522_(searchBox);
			searchBox.m_93692_(true);
			return;
		}
		List<CompoundTag> filtered = filtered();
		// Clamps paging to the last full page; with 12 results and 9 rows, an offset of 9 becomes
		// 3.
		offset = Math.max(0, Math.min(offset, Math.max(0, filtered.size() - rows)));
		// Keeps the previous selection if it is still among the results, otherwise selects the
		// first result; with no results selected is left as it was.
		CompoundTag entry = filtered.stream().filter(e -> e.m_128461_("Id").equals(selected)).findFirst()
				.orElse(filtered.isEmpty() ? null : filtered.get(0));
		if (entry != null)
			selected = entry.m_128461_("Id");
		for (int i = offset; i < Math.min(filtered.size(), offset + rows); i++) {
			CompoundTag row = filtered.get(i);
			String id = row.m_128461_("Id");
			String name = row.m_128461_(tab.equals("Board") ? "Title" : "Name");
			if (row.m_128471_("Known"))
				name = "+ " + name;
			CardButton control = button(name, sideX, listY + (i - offset) * 24, sideWidth, () -> {
				selected = id;
				detailOffset = 0;
				confirm = "";
				rebuild();
			});
			control.marked = id.equals(selected);
			// Training rows show the parsed "Icon" location; when it yields null the button keeps
			// centred text only.
			if (tab.equals("Training"))
				control.icon = ResourceLocation.m_135820_(row.m_128461_("Icon"));
		}
		// Pager buttons move a whole page; with 12 results and 9 rows, ">" from 0 goes to min(3,
		// 9)=3.
		if (!filtered.isEmpty()) {
			button("<", sideX, by, 28, () -> {
				offset = Math.max(0, offset - rows);
				rebuild();
			});
			button(">", sideX + sideWidth - 28, by, 28, () -> {
				offset = Math.min(Math.max(0, filtered.size() - rows), offset + rows);
				rebuild();
			});
		}

		if (tab.equals("Board")) {
			if (entry == null)
				detail.add("No current contracts.");
			else {
				detail.add(entry.m_128461_("Title"));
				detail.add("Reward per member: " + entry.m_128451_("XP") + " XP / " + entry.m_128451_("Ryo") + " Ryo");
				detail.add("Time limit: " + entry.m_128451_("Minutes") + " minutes");
				detail.add(previewObjective(entry));
				detail.add("Location contracts assign a marked destination when accepted.");
				detail.add("Gather the squad within 64 blocks. Everyone needs rank clearance. Enemy strength and numbers adapt to the participating team; reinforcements arrive in small groups.");
				boolean leader = data.m_128471_("CanLead");
				// With no current mission the first click accepts at once; otherwise the first
				// click only switches the label to the confirm text and a second click sends.
				Button accept = button(confirm.equals("accept") ? "Confirm replacement" : "Accept mission", dx, by, dw, () -> {
					if (!data.m_128469_("Mission").m_128456_() && !confirm.equals("accept")) {
						confirm = "accept";
						rebuild();
					} else {
						send("accept", selected);
						confirm = "";
					}
				});
				// Enabled only for a player with CanLead on a contract not marked Taken.
				accept.f_93623_ = leader && !entry.m_128471_("Taken");
				if (!leader)
					detail.add("Only your squad leader can accept a contract.");
				if (entry.m_128471_("Taken"))
					detail.add("Already taken this rotation.");
			}
		} else if (tab.equals("Active")) {
			CompoundTag m = data.m_128469_("Mission");
			detail.add(m.m_128456_() ? "No active mission" : m.m_128461_("Title"));
			detail.add(data.m_128461_("Objective"));
			if (!m.m_128456_()) {
				// Hold is divided by 20 and shown as seconds.
				detail.add("Progress: " + m.m_128451_("Progress") + " / " + m.m_128451_("Target") + " | Observation/defense: "
						+ m.m_128451_("Hold") / 20 + "s");
				// Remaining time is Deadline minus Time, floored at 0 and shown in whole minutes
				// by /1200; a difference of 3000 shows "2m".
				detail.add("Time left: " + Math.max(0, m.m_128454_("Deadline") - data.m_128454_("Time")) / 1200 + "m");
				detail.add(m.m_128471_("Ready") ? "Objective complete. Gather to claim." : "Objective in progress.");
				// Lives are participants minus the keys in Fallen; 4 participants with 1 fallen
				// shows "3 / 4".
				detail.add("Mission lives: " + (ShinobiMissions.participants(m).size() - m.m_128469_("Fallen").m_128431_().size())
						+ " / " + ShinobiMissions.participants(m).size()
						+ ". The mission fails when every participant has fallen once. Respawning does not reset these lives.");
				detail.add("Abandonment, time expiry or losing the escort also fails the contract.");
				Button claim = button("Claim rewards", dx, by, dw / 2 - 3, () -> send("claim", ""));
				claim.f_93623_ = data.m_128471_("CanLead");
				// Same two-step confirm as accepting; both claim and abandon need CanLead.
				Button abandon = button(confirm.equals("abandon") ? "Confirm failure" : "Abandon", dx + dw / 2 + 3, by, dw / 2 - 3, () -> {
					if (confirm.equals("abandon")) {
						send("abandon", "");
						confirm = "";
					} else {
						confirm = "abandon";
						rebuild();
					}
				});
				abandon.f_93623_ = data.m_128471_("CanLead");
			}
		} else if (tab.equals("Records")) {
			CompoundTag s = data.m_128469_("Stats");
			detail.add(data.m_128461_("Name") + " / " + data.m_128461_("Rank"));
			detail.add("Completed: " + s.m_128451_("Completed") + " | Failed: " + s.m_128451_("Failed"));
			for (String g : MissionRules.GRADES)
				detail.add(g + " rank missions: " + s.m_128451_("Rank_" + g));
			detail.add("Total mission Ryo: " + s.m_128454_("EarnedRyo"));
			detail.add("Total mission XP: " + s.m_128454_("EarnedXP"));
			// Averages the total over completed plus failed, with a divisor of at least 1; a total
			// of 240 over 2 completed and 1 failed gives 80.
			double score = s.m_128459_("PerformanceTotal") / Math.max(1, s.m_128451_("Completed") + s.m_128451_("Failed"));
			detail.add("Performance: " + Math.round(score) + "/100 (" + MissionRules.performanceName(score) + ")");
			detail.add("Completion speed and damage efficiency affect your grade. Failures reduce the overall average.");
			detail.add(data.m_128461_("Promotion"));
			// Always enabled; the outcome depends on the server's reply.
			button("Apply for promotion", dx, by, dw, () -> send("promote", ""));
		} else if (tab.equals("Training")) {
			if (entry != null) {
				detail.add("Rank " + entry.m_128461_("Rank") + " / " + entry.m_128461_("Nature"));
				detail.add(entry.m_128461_("Description"));
				detail.add("Chakra: " + Math.round(entry.m_128459_("Chakra")) + " | Mastery: " + Math.round(entry.m_128459_("Mastery"))
						+ "%");
				detail.add("Hand signs: " + entry.m_128461_("Signs"));
				detail.add(entry.m_128461_("Requirements"));
				detail.add("Learning: 20 Ryo + 1 jutsu point. You have " + data.m_128451_("Ryo") + " Ryo / "
						+ data.m_128451_("Points") + " points.");
				detail.add("Practice casts the actual technique in the direction you are facing. It spends chakra and uses normal cooldowns. Find a safe training area first.");
				boolean known = entry.m_128471_("Known");
				// Practice closes this screen via m_91152_(null) before sending, so the cast
				// happens with the world in view.
				Button learn = button(known ? "Practice technique" : "Learn technique", dx, by, dw, () -> {
					if (known) {
						f_96541_.m_91152_(null);
						send("practice", selected);
					} else
						send("learn", selected);
				});
				// Matches the stated cost: eligible, and either already known or holding at least
				// 20 Ryo and 1 point.
				learn.f_93623_ = entry.m_128471_("Eligible")
						&& (known || data.m_128451_("Ryo") >= 20 && data.m_128451_("Points") >= 1);
			} else
				detail.add("No techniques match. Only releases you possess appear here.");
		} else {
			if (entry != null) {
				detail.add(entry.m_128461_("Name") + " / " + entry.m_128461_("Rank"));
				detail.add(entry.m_128471_("Online") ? "Online" : "Offline");
				detail.add("Completed missions: " + entry.m_128451_("Completed"));
				String grades = "";
				for (String g : MissionRules.GRADES)
					grades += g + ": " + entry.m_128451_(g) + "  ";
				detail.add(grades);
				detail.add("Relationship: " + Math.round(entry.m_128459_("Bond")) + " / 100");
				detail.add(entry.m_128471_("Rival") ? "Mutual rivalry: active" : "No active rivalry");
				detail.add("Friendship grows through missions, protection, medical aid, surviving danger and time together. It adds up to 25% mission XP.");
				if (tab.equals("Players")) {
					Button invite = button("Invite to squad", dx, by, dw / 2 - 3, () -> send("invite", selected));
					// Inviting needs leadership, an existing squad (Leader non-empty) and an
					// online target not already a Member.
					invite.f_93623_ = data.m_128471_("CanLead") && !data.m_128461_("Leader").isEmpty() && entry.m_128471_("Online")
							&& !entry.m_128471_("Member");
					button(entry.m_128471_("Rival") ? "End rivalry" : "Propose rivalry", dx + dw / 2 + 3, by, dw / 2 - 3,
							() -> send(entry.m_128471_("Rival") ? "end_rival" : "rival", selected));
				}
			} else
				detail.add(tab.equals("Squad")
						? "Create a squad, then invite players from the Players tab. Squads contain up to four players."
						: "Other players appear here after joining this world.");
			if (tab.equals("Squad")) {
				detail.add(data.m_128461_("Leader").isEmpty() ? "You are not in a squad."
						: data.m_128471_("CanLead") ? "You are the squad leader." : "Your leader selects the shared mission.");
				detail.add("Leaving as leader disbands the squad. Logging out keeps membership; mission deadlines continue while the server runs.");
				// Label priority: no squad gives "Create squad", then a pending leave confirm,
				// then leader ("Disband") or member ("Leave"); the click sends create directly but
				// needs two clicks to leave.
				button(data.m_128461_("Leader").isEmpty() ? "Create squad" : confirm.equals("leave") ? "Confirm leave" : data.m_128471_("CanLead") ? "Disband squad" : "Leave squad",
						dx, by, dw, () -> {
							if (data.m_128461_("Leader").isEmpty())
								send("create", "");
							else if (confirm.equals("leave")) {
								send("leave", "");
								confirm = "";
							} else {
								confirm = "leave";
								rebuild();
							}
						});
			}
			// Placed where the search field sits on other tabs; the Squad tab has no search box,
			// so the spot is free.
			if (tab.equals("Squad") && !data.m_128461_("Invite").isEmpty()) {
				button("Join " + data.m_128461_("Invite"), sideX, top, sideWidth, () -> send("accept_invite", ""));
			}
			if (!data.m_128461_("RivalInvite").isEmpty()) {
				button("Rival: " + data.m_128461_("RivalInvite"), dx, top + 25, dw, () -> send("accept_rival", ""));
			}
		}
		button("Close", x + scaled(504), y + scaled(24), Math.max(40, scaled(72)), () -> m_7379_());
	}

	/**
	 * Builds the objective sentence from Kind; Variant modulo 6 picks a MATERIALS entry and modulo
	 * 4 one of four enemy words, and any unlisted kind falls to the rogue-camp text.
	 */
	private String previewObjective(CompoundTag e) {
		return switch (e.m_128461_("Kind")) {
			case "recon" -> "Reach an outpost and observe for 15 seconds.";
			case "courier" -> "Carry a sealed dispatch to the marked recipient.";
			case "supply" -> "Bring " + e.m_128451_("Target") + " "
					+ MissionRules.MATERIALS[e.m_128451_("Variant") % 6].replace('_', ' ') + ".";
			case "escort" -> "Find a merchant, defeat the ambush, then escort the merchant home alive.";
			case "defense" -> "Hold a marked location for 90 seconds and defeat the attackers.";
			case "practice" -> "Perform " + e.m_128451_("Target") + " casts using at least 3 different techniques.";
			case "patrol" -> "Reach three distinct checkpoints.";
			case "hunt" -> "Defeat " + e.m_128451_("Target") + " "
					+ new String[] { "hostiles", "zombies", "skeletons", "spiders" }[e.m_128451_("Variant") % 4] + ".";
			case "recovery" -> "Defeat intelligence thieves and bring the recovered documents home.";
			default -> "Travel to a rogue camp and defeat " + e.m_128451_("Target") + " mission ninjas.";
		};
	}

	@Override
	public void m_86600_() {
		super.m_86600_();
		// Every 100th tick asks the server for fresh data.
		if (++age % 100 == 0)
			send("refresh", "");
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	@Override
	public boolean m_6050_(double mx, double my, double amount) {
		// Left of the detail column the wheel scrolls the list by whole rows; to the right it
		// scrolls detail by two lines per step, and the render method caps that offset. The amount
		// is truncated to int, so fractional steps below 1 have no effect.
		if (mx < x + left) {
			offset = Math.max(0, offset - (int) amount);
			rebuild();
		} else
			detailOffset = Math.max(0, detailOffset - (int) amount * 2);
		return true;
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
		m_280273_(g);
		// Stretches the whole 600x380 texture into the w by h card.
		g.m_280411_(CARD, x, y, 0, 0, w, h, 600, 380, 600, 380);
		g.m_280056_(f_96547_, trim(data.m_128461_("Name") + " - " + data.m_128461_("Rank"), w - scaled(48)), x + scaled(24), y + h - scaled(16), -2042685, false);
		if (searchBox != null) {
			g.m_280509_(sideX, top, sideX + sideWidth, top + 21, -8358547);
			g.m_280509_(sideX + 1, top + 1, sideX + sideWidth - 1, top + 20, -11976387);
		} else if (tab.equals("Board")) {
			// Counts down from Reset by ticks since the last 100-tick refresh; 2460 remaining
			// ticks shows "2m 3s" (2460/1200=2, 2460/20%60=3).
			g.m_280056_(f_96547_, trim("Refresh " + Math.max(0, data.m_128454_("Reset") - age % 100) / 1200 + "m "
					+ Math.max(0, data.m_128454_("Reset") - age % 100) / 20 % 60 + "s", sideWidth), sideX, top + 6, -3097443, false);
		} else if (!squad) {
			g.m_280056_(f_96547_, trim("Shinobi records", sideWidth), sideX, top + 6, -3097443, false);
		}
		int dy = top + 49;
		List<FormattedCharSequence> lines = new ArrayList<>();
		// Hidden while a rival invite is pending, because that button covers the same strip at
		// top+25.
		if (data.m_128461_("RivalInvite").isEmpty() && !data.m_128461_("Notice").isEmpty()) {
			g.m_280056_(f_96547_, trim(data.m_128461_("Notice"), dw), dx, top + 28, -1915523, false);
		}
		// Null when the selection is not among the filtered results, which hides the pager label
		// and the bond bar.
		CompoundTag chosen = filtered().stream().filter(e -> e.m_128461_("Id").equals(selected)).findFirst().orElse(null);
		// Training shows a 28-pixel icon and up to two name lines, then moves the detail text down
		// by 37.
		if (tab.equals("Training") && chosen != null) {
			ResourceLocation icon = ResourceLocation.m_135820_(chosen.m_128461_("Icon"));
			if (icon != null)
				g.m_280163_(icon, dx, dy, 0, 0, 28, 28, 28, 28);
			List<FormattedCharSequence> nameLines = f_96547_.m_92923_(Component.m_237113_(chosen.m_128461_("Name")), dw - 38);
			for (int i = 0; i < Math.min(2, nameLines.size()); i++)
				g.m_280649_(f_96547_, nameLines.get(i), dx + 38, dy + 3 + i * 11, -989739, false);
			dy += 37;
		}
		// Each paragraph is wrapped to dw and followed by a blank line; count is how many 11-pixel
		// lines fit.
		int maxHeight = Math.max(10, by - dy - 16);
		for (String text : detail) {
			lines.addAll(f_96547_.m_92923_(Component.m_237113_(text), dw));
			lines.add(FormattedCharSequence.f_13691_);
		}
		int count = Math.max(1, maxHeight / 11);
		// Caps scrolling here, because the scroll handler only bounds it below.
		detailOffset = Math.min(detailOffset, Math.max(0, lines.size() - count));
		// Clips text to the detail box until m_280618_ releases it.
		g.m_280588_(dx, dy, dx + dw, dy + maxHeight);
		for (int i = detailOffset; i < Math.min(lines.size(), detailOffset + count); i++)
			g.m_280649_(f_96547_, lines.get(i), dx, dy + (i - detailOffset) * 11, -858155, false);
		g.m_280618_();
		if (lines.size() > count)
			g.m_280056_(f_96547_, "Scroll for more", dx, by - 12, -3953011, false);
		// A wide column shows a range ("1-9 / 12"); a narrow one shows the page, e.g. offset 0, 9
		// rows, 12 results gives "1/2".
		if (chosen != null && !entries.isEmpty())
			g.m_280137_(f_96547_, sideWidth >= 120
					? (offset + 1) + "-" + Math.min(offset + rows, filtered().size()) + " / " + filtered().size()
					: offset / rows + 1 + "/" + ((filtered().size() + rows - 1) / rows), sideX + sideWidth / 2, by + 6, -3097443);
		if (squad && chosen != null) {
			g.m_280509_(sideX, by - 8, sideX + sideWidth, by - 5, -13423319);
			// Bar fills Bond/100 of the width; Bond 50 on a 160-pixel column fills 80 pixels.
			g.m_280509_(sideX, by - 8, sideX + (int) (sideWidth * chosen.m_128459_("Bond") / 100.0), by - 5, -5004931);
		}
		// Widgets draw after the card text so buttons sit on top; the notice tooltip comes last so
		// it covers them when the mouse is over the notice strip.
		super.m_88315_(g, mouseX, mouseY, partial);
		if (mouseX >= dx && mouseX <= dx + dw && mouseY >= top + 24 && mouseY <= top + 43 && !data.m_128461_("Notice").isEmpty())
			g.m_280245_(f_96547_, f_96547_.m_92923_(Component.m_237113_(data.m_128461_("Notice")), dw), mouseX, mouseY);
	}
}
