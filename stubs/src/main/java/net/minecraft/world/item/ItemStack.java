// Stand-in for Minecraft 1.20.1: net.minecraft.world.item.ItemStack, an item with a count, damage and NBT tag.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	public static final ItemStack EMPTY = f_41583_;
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public boolean isEmpty() {
		return m_41619_();
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public Item getItem() {
		return m_41720_();
	}

	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	public boolean is(Item other) {
		return m_150930_(other);
	}

	public boolean m_204117_(TagKey<Item> tag) {
		return !m_41619_() && TagKey.contains(tag, ForgeRegistries.ITEMS.getKey(item));
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public int getCount() {
		return m_41613_();
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41769_(int amount) {
		m_41764_(count + amount);
	}

	public void m_41774_(int amount) {
		m_41769_(-amount);
	}

	public void shrink(int amount) {
		m_41774_(amount);
	}

	public int m_41741_() {
		return m_41720_().getMaxStackSize();
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null)
			copy.tag = tag.copy();
		return copy;
	}

	public ItemStack copy() {
		return m_41777_();
	}

	public ItemStack m_255036_(int count) {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = m_41777_();
		copy.m_41764_(count);
		return copy;
	}

	public boolean m_41782_() {
		return !m_41619_() && tag != null && !tag.m_128456_();
	}

	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag getTag() {
		return m_41783_();
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public int m_41776_() {
		return m_41720_().getMaxDamage();
	}

	public boolean m_41763_() {
		return !m_41619_() && item.getMaxDamage() > 0 && (tag == null || !tag.getBoolean("Unbreakable"));
	}

	public int m_41773_() {
		return tag == null ? 0 : tag.getInt("Damage");
	}

	public void m_41721_(int damage) {
		m_41784_().putInt("Damage", Math.max(0, damage));
	}

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (!m_41763_() || entity.m_9236_().m_5776_() || entity instanceof Player player && player.m_150110_().f_35937_)
			return;
		// The full amount is added, while Minecraft first lets Unbreaking cancel some of the
		// points.
		int damage = m_41773_() + amount;
		m_41721_(damage);
		if (damage >= m_41776_()) {
			onBroken.accept(entity);
			m_41774_(1);
			m_41721_(0);
		}
	}

	public boolean m_41614_() {
		return m_41720_().isEdible();
	}

	public static boolean m_41656_(ItemStack a, ItemStack b) {
		return a.m_150930_(b.m_41720_());
	}

	public Component m_41786_() {
		CompoundTag display = tag == null ? null : tag.getCompound("display");
		// The stored name is read as plain text, while Minecraft keeps a JSON text component there
		// and parses it.
		if (display != null && display.contains("Name"))
			return Component.m_237113_(display.getString("Name"));
		return m_41720_().getName(this);
	}

	public Component getHoverName() {
		return m_41786_();
	}

	public ItemStack m_41714_(Component name) {
		// Only the name's plain string is kept, so its style is lost, while Minecraft stores the
		// whole component as JSON.
		CompoundTag display = m_41784_().getCompound("display");
		if (name == null)
			display.remove("Name");
		else
			display.putString("Name", name.getString());
		tag.put("display", display);
		return this;
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return m_41720_().use(level, player, hand);
	}

	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		return m_41720_().finishUsingItem(this, level, entity);
	}

	public int getUseDuration() {
		return m_41720_().getUseDuration(this);
	}

	public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
		if (!m_41619_())
			item.m_6883_(this, level, entity, slot, selected);
	}

	public CompoundTag m_41739_(CompoundTag out) {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
		out.putString("id", id == null ? "minecraft:air" : id.toString());
		// Count is written as an int, while Minecraft writes it as a byte.
		out.putInt("Count", m_41613_());
		if (tag != null)
			out.put("tag", tag.copy());
		return out;
	}

	public CompoundTag save(CompoundTag out) {
		return m_41739_(out);
	}

	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
		if (item == null || item == Items.f_41852_)
			return f_41583_;
		ItemStack stack = new ItemStack(item, in.getInt("Count"));
		if (in.contains("tag"))
			stack.tag = in.getCompound("tag").copy();
		return stack;
	}

	public static ItemStack of(CompoundTag in) {
		return m_41712_(in);
	}

	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
