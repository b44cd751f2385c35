// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.player.Inventory, only what the naruto mod uses.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final List<ItemStack> f_35974_ = emptyList(36);
	public final List<ItemStack> f_35975_ = emptyList(4);
	public final List<ItemStack> f_35976_ = emptyList(1);
	private final List<List<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	private static List<ItemStack> emptyList(int size) {
		ItemStack[] stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.f_41583_);
		return Arrays.asList(stacks);
	}

	public static int getSelectionSize() {
		return 9;
	}

	public ItemStack getSelected() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	public int getContainerSize() {
		return 41;
	}

	/** Slots 0-35 main, 36-39 armour (feet first), 40 offhand. */
	public ItemStack getItem(int slot) {
		for (List<ItemStack> list : compartments) {
			if (slot < list.size())
				return list.get(slot);
			slot -= list.size();
		}
		return ItemStack.f_41583_;
	}

	public void setItem(int slot, ItemStack stack) {
		for (List<ItemStack> list : compartments) {
			if (slot < list.size()) {
				list.set(slot, stack == null ? ItemStack.f_41583_ : stack);
				return;
			}
			slot -= list.size();
		}
	}

	public boolean isEmpty() {
		for (List<ItemStack> list : compartments)
			for (ItemStack s : list)
				if (!s.isEmpty())
					return false;
		return true;
	}

	public void clearContent() {
		for (List<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				list.set(i, ItemStack.f_41583_);
	}

	public int m_36062_() {
		for (int i = 0; i < f_35974_.size(); i++)
			if (f_35974_.get(i).isEmpty())
				return i;
		return -1;
	}

	public int getFreeSlot() {
		return m_36062_();
	}

	private static boolean sameItemSameTags(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && Objects.equals(a.getTag(), b.getTag());
	}

	private boolean hasRoom(ItemStack in, ItemStack with) {
		return !in.isEmpty() && sameItemSameTags(in, with) && in.m_41741_() > 1 && in.getCount() < in.m_41741_();
	}

	/** Merges into matching stacks (selected, offhand, then the main slots), then free slots; the passed stack shrinks by what was taken. */
	public boolean m_36054_(ItemStack stack) {
		if (stack == null || stack.isEmpty())
			return false;
		ItemStack[] order = new ItemStack[f_35974_.size() + 2];
		order[0] = getSelected();
		order[1] = f_35976_.get(0);
		for (int i = 0; i < f_35974_.size(); i++)
			order[i + 2] = f_35974_.get(i);
		for (ItemStack in : order) {
			if (stack.isEmpty())
				break;
			if (hasRoom(in, stack)) {
				int moved = Math.min(stack.getCount(), in.m_41741_() - in.getCount());
				in.m_41769_(moved);
				stack.shrink(moved);
			}
		}
		while (!stack.isEmpty()) {
			int free = getFreeSlot();
			if (free < 0)
				break;
			int moved = Math.min(stack.getCount(), stack.m_41741_());
			f_35974_.set(free, stack.m_255036_(moved));
			stack.shrink(moved);
		}
		return stack.isEmpty();
	}

	public boolean add(ItemStack stack) {
		return m_36054_(stack);
	}

	/** Removes up to max matching items (max 0 only counts, -1 removes all) and returns how many matched. */
	public int m_36022_(Predicate<ItemStack> filter, int max, Container craftSlots) {
		// craftSlots is ignored here; the real method also clears or counts matches in those slots
		// and in the stack held on the cursor.
		int count = 0;
		boolean countOnly = max == 0;
		for (List<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++) {
				ItemStack s = list.get(i);
				if (s.isEmpty() || !filter.test(s))
					continue;
				int take = max < 0 ? s.getCount() : Math.min(max - count, s.getCount());
				count += countOnly ? s.getCount() : take;
				if (!countOnly) {
					s.shrink(take);
					if (s.isEmpty())
						list.set(i, ItemStack.f_41583_);
					if (max > 0 && count >= max)
						return count;
				}
			}
		return count;
	}

	public int m_18947_(Item item) {
		int count = 0;
		for (List<ItemStack> list : compartments)
			for (ItemStack s : list)
				if (s.getItem() == item)
					count += s.getCount();
		return count;
	}

	public int countItem(Item item) {
		return m_18947_(item);
	}

	/** Each stack's inventory tick (Item.inventoryTick), as the player's tick does. */
	public void tick() {
		// Only a main slot is flagged selected here; the real tick flags the slot with the
		// selected index in every compartment.
		for (List<ItemStack> list : compartments)
			for (int i = 0; i < list.size(); i++)
				if (!list.get(i).isEmpty())
					list.get(i).inventoryTick(f_35978_.level(), f_35978_, i, f_35977_ == i && list == f_35974_);
	}

	public ListTag save(ListTag out) {
		for (int slot = 0; slot < getContainerSize(); slot++) {
			ItemStack s = getItem(slot);
			if (!s.isEmpty()) {
				CompoundTag tag = s.save(new CompoundTag());
				// Slots are written as an int from 0 to 40 here; the real Inventory writes a byte,
				// with armour from 100 and offhand from 150.
				tag.putInt("Slot", slot);
				out.add(tag);
			}
		}
		return out;
	}

	public void load(ListTag in) {
		clearContent();
		for (Tag t : in)
			if (t instanceof CompoundTag tag)
				setItem(tag.getInt("Slot"), ItemStack.of(tag));
	}
}
